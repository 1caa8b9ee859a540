package org.telrevik.github.client.response;

import java.util.List;

import org.telrevik.github.client.objects.Workflow;
import org.telrevik.github.client.request.WorkflowsRequest;

/**
 * One page of a repository's workflows, from GET /repos/{owner}/{repo}/actions/workflows.
 */
public class WorkflowsResponse extends PageableResponse<WorkflowsResponse> {
    /**
     * Counts all pages, so it can exceed workflows.size(). Example: 40 workflows at 30 per page
     * give 30 here and a total of 40.
     */
    private final long totalCount;
    private final List<Workflow> workflows;

    /**
     * Constructor.
     * @param request The request that fetched this page.
     * @param hasNextPage Whether the API's Link header names a next page.
     * @param totalCount How many workflows the listing holds over all its pages.
     * @param workflows The workflows of this page.
     */
    public WorkflowsResponse(final WorkflowsRequest request, final boolean hasNextPage, final long totalCount, final List<Workflow> workflows) {
        super(request, hasNextPage);
        // 0 when the answer had no total_count.
        this.totalCount = totalCount;
        // Stored as given, not copied.
        this.workflows = workflows;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public List<Workflow> getWorkflows() {
        return workflows;
    }

    @Override
    public String toString() {
        return "WorkflowsResponse{" + "\n"
            + "\thasNextPage=" + hasNextPage() + "\n"
            + "\ttotalCount=" + totalCount + "\n"
            + "\tworkflows=" + workflows + "\n"
            + '}';
    }
}
