package org.telrevik.github.client.request;

/**
 * Options for re-running a workflow run, made by RerunWorkflowOptionsBuilder.
 */
public class RerunWorkflowOptions {
    private final String owner;
    private final String repo;
    /**
     * A long, so ids beyond the int range fit.
     */
    private final long runId;
    /**
     * Null when the builder was not given a value, so the request leaves the parameter out.
     */
    private final Boolean enableDebugLogging;

    /**
     * Constructor.
     * @param owner Owner of repo.
     * @param repo Repo name.
     * @param runId The run id.
     * @param enableDebugLogging Whether to enable debug logging for the re-run, or null to leave it unset.
     */
    public RerunWorkflowOptions(
        final String owner,
        final String repo,
        final long runId,
        final Boolean enableDebugLogging) {
        // Stores the values as given; none is checked for null or range here.
        this.owner = owner;
        this.repo = repo;
        this.runId = runId;
        this.enableDebugLogging = enableDebugLogging;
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

    /**
     * Can return null. Unboxing it into a boolean throws a NullPointerException, so test for null
     * first.
     */
    public Boolean getEnableDebugLogging() {
        return enableDebugLogging;
    }

    @Override
    public String toString() {
        return "RerunWorkflowOptions{"
            + "\n\towner='" + owner + '\''
            + "\n\trepo='" + repo + '\''
            + "\n\trunId=" + runId
            + "\n\tenableDebugLogging=" + enableDebugLogging
            + "\n}";
    }
}
