package org.telrevik.github.client.request;

/**
 * Options for building request to fetch the jobs of a workflow run for a given repo.
 */
public class WorkflowJobFilterCriteria {

    /**
     * latest: Returns only jobs from the most recent attempt.
     * all: Returns all jobs from all attempts.
     */
    public enum Filter {
        /**
         * latest limits jobs to the most recent attempt, all returns every attempt. These are kept
         * as lowercase constant names.
         */
        latest,
        all
    }

    private final String owner;
    private final String repo;
    /**
     * A primitive long. The builder guarantees it was set explicitly, because it rejects a null
     * boxed run id before constructing this.
     */
    private final long runId;
    /**
     * Null when no filter was chosen, since the builder sets no default.
     */
    private final Filter filter;
    /**
     * Non-null by default through the builder, but null if withPageOptions was given null.
     */
    private final PageOptions pageOptions;

    /**
     * Factory method to obtain a WorkflowJobFilterCriteriaBuilder instance for creating WorkflowJobFilterCriteria objects.
     * @return Instance of a WorkflowJobFilterCriteriaBuilder
     */
    public static WorkflowJobFilterCriteriaBuilder newBuilder() {
        return new WorkflowJobFilterCriteriaBuilder();
    }

    /**
     * Constructor.
     * @param owner Owner of repo.
     * @param repo Repo name.
     * @param runId The run id.
     * @param filter Which attempts to return jobs from.
     * @param pageOptions Configure paging of results.
     */
    public WorkflowJobFilterCriteria(
        final String owner,
        final String repo,
        final long runId,
        final Filter filter,
        final PageOptions pageOptions) {
        this.owner = owner;
        this.repo = repo;
        this.runId = runId;
        this.filter = filter;
        this.pageOptions = pageOptions;
    }

    public String getOwner() {
        return owner;
    }

    public String getRepo() {
        return repo;
    }

    public long getRunId() {
        return runId;
    }

    public Filter getFilter() {
        return filter;
    }

    public PageOptions getPageOptions() {
        return pageOptions;
    }

    @Override
    public String toString() {
        return "WorkflowJobFilterCriteria{"
            + "\n\towner='" + owner + '\''
            + "\n\trepo='" + repo + '\''
            + "\n\trunId=" + runId
            + "\n\tfilter=" + filter
            + "\n\tpageOptions=" + pageOptions
            + "\n}";
    }
}
