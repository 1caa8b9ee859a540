package org.telrevik.github.client.response;

import java.util.List;

import org.telrevik.github.client.objects.WorkflowJob;
import org.telrevik.github.client.request.WorkflowJobsRequest;

/**
 * One page of a workflow run's jobs, from GET /repos/{owner}/{repo}/actions/runs/{runId}/jobs.
 */
public class WorkflowJobsResponse extends PageableResponse<WorkflowJobsResponse> {
    /**
     * Counts all pages, so it can exceed jobs.size(). Example: 75 jobs at 30 per page give 30 jobs
     * here and a total of 75.
     */
    private final long totalCount;
    private final List<WorkflowJob> jobs;

    /**
     * Constructor.
     * @param request The request that fetched this page.
     * @param hasNextPage Whether the API's Link header names a next page.
     * @param totalCount How many jobs the listing holds over all its pages.
     * @param jobs The jobs of this page.
     */
    public WorkflowJobsResponse(final WorkflowJobsRequest request, final boolean hasNextPage, final long totalCount, final List<WorkflowJob> jobs) {
        super(request, hasNextPage);
        // 0 when the answer had no total_count.
        this.totalCount = totalCount;
        // Stored as given, not copied.
        this.jobs = jobs;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public List<WorkflowJob> getJobs() {
        return jobs;
    }

    @Override
    public String toString() {
        return "WorkflowJobsResponse{" + "\n"
            + "\thasNextPage=" + hasNextPage() + "\n"
            + "\ttotalCount=" + totalCount + "\n"
            + "\tjobs=" + jobs + "\n"
            + '}';
    }
}
