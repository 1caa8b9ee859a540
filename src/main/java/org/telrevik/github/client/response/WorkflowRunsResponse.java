package org.telrevik.github.client.response;

import java.util.List;

import org.telrevik.github.client.objects.WorkflowRun;
import org.telrevik.github.client.request.WorkflowRunsRequest;

/**
 * One page of workflow runs, from GET /repos/{owner}/{repo}/actions/runs or a workflow's runs.
 */
public class WorkflowRunsResponse extends PageableResponse<WorkflowRunsResponse> {
    /**
     * Counts all pages, so it can exceed workflowRuns.size(). Example: 75 runs at 30 per page give
     * 30 runs here and a total of 75.
     */
    private final long totalCount;
    private final List<WorkflowRun> workflowRuns;

    /**
     * Constructor.
     * @param request The request that fetched this page.
     * @param hasNextPage Whether the API's Link header names a next page.
     * @param totalCount How many workflow runs the listing holds over all its pages.
     * @param workflowRuns The workflow runs of this page.
     */
    public WorkflowRunsResponse(final WorkflowRunsRequest request, final boolean hasNextPage, final long totalCount, final List<WorkflowRun> workflowRuns) {
        super(request, hasNextPage);
        // 0 when the answer had no total_count.
        this.totalCount = totalCount;
        // Stored as given, not copied.
        this.workflowRuns = workflowRuns;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public List<WorkflowRun> getWorkflowRuns() {
        return workflowRuns;
    }

    @Override
    public String toString() {
        return "WorkflowRunsResponse{" + "\n"
            + "\thasNextPage=" + hasNextPage() + "\n"
            + "\ttotalCount=" + totalCount + "\n"
            + "\tworkflowRuns=" + workflowRuns + "\n"
            + '}';
    }
}
