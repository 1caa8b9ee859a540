package org.telrevik.github.client.request;

/**
 * Options for building request to fetch workflows for a given repo.
 */
public class WorkflowFilterCriteria {

    /**
     * Neither this class nor its builder checks owner or repo, so either may be null.
     */
    private final String owner;
    private final String repo;
    private final PageOptions pageOptions;

    /**
     * Factory method to obtain a WorkflowFilterCriteriaBuilder instance for creating WorkflowFilterCriteria objects.
     * @return Instance of a WorkflowFilterCriteriaBuilder
     */
    public static WorkflowFilterCriteriaBuilder newBuilder() {
        return new WorkflowFilterCriteriaBuilder();
    }

    /**
     * Constructor.
     * @param owner Owner of repo.
     * @param repo Repo name.
     * @param pageOptions Configure paging of results.
     */
    public WorkflowFilterCriteria(
        final String owner,
        final String repo,
        final PageOptions pageOptions) {
        this.owner = owner;
        this.repo = repo;
        this.pageOptions = pageOptions;
    }

    public String getOwner() {
        return owner;
    }

    public String getRepo() {
        return repo;
    }

    /**
     * Holds the builder's default PageOptions unless withPageOptions replaced it. It is null if
     * withPageOptions was given null.
     */
    public PageOptions getPageOptions() {
        return pageOptions;
    }

    @Override
    public String toString() {
        return "WorkflowFilterCriteria{"
            + "\n\towner='" + owner + '\''
            + "\n\trepo='" + repo + '\''
            + "\n\tpageOptions=" + pageOptions
            + "\n}";
    }
}
