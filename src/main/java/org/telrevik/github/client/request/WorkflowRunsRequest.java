/*
 * Builds the GET that lists workflow runs, either for a whole repository or for one workflow when
 * the criteria hold a workflow id. Paging state sits in PageableGetRequest while the criteria stay
 * fixed. The parser receives this request, so a response can send it again for its next page.
 */
package org.telrevik.github.client.request;

import org.telrevik.github.client.response.WorkflowRunsResponse;
import org.telrevik.github.client.response.parser.ResponseParser;
import org.telrevik.github.client.response.parser.WorkflowRunsResponseParser;

/**
 * GET of /repos/{owner}/{repo}/actions/runs, or of /repos/{owner}/{repo}/actions/workflows/{workflowId}/runs
 * when the criteria name a workflow. Each filter that is set becomes its query parameter.
 */
public class WorkflowRunsRequest extends PageableGetRequest<WorkflowRunsResponse> {

    private final WorkflowRunFilterCriteria options;

    /**
     * Creates a request.
     * @param options The criteria used to filter workflow runs.
     */
    public WorkflowRunsRequest(final WorkflowRunFilterCriteria options) {
        super(options.getPageOptions());
        this.options = options;
    }

    @Override
    public String getPath() {
        final String repository = "/repos/" + options.getOwner() + "/" + options.getRepo() + "/actions";
        // With owner "o", repo "r" and workflow id 7, the path is
        // /repos/o/r/actions/workflows/7/runs; with no id, it is /repos/o/r/actions/runs.
        return (options.getWorkflowId() == null) ? repository + "/runs" : repository + "/workflows/" + options.getWorkflowId() + "/runs";
    }

    @Override
    public RequestParameters getRequestParameters() {
        // page and per_page come first and are taken from the request's current page options, so a
        // page moved by nextPage replaces the one in the criteria. Each non-null filter then
        // follows in this fixed order; a null filter leaves its parameter out.
        final RequestParametersBuilder builder = RequestParameters.newBuilder().withPageOptions(getPageOptions());
        if (options.getActor() != null) {
            builder.withParameter("actor", options.getActor());
        }
        if (options.getBranch() != null) {
            builder.withParameter("branch", options.getBranch());
        }
        if (options.getEvent() != null) {
            // Enum values are sent through name(), so the constant names are what the API
            // receives.
            builder.withParameter("event", options.getEvent().name());
        }
        if (options.getStatus() != null) {
            builder.withParameter("status", options.getStatus().name());
        }
        if (options.getExcludePullRequests() != null) {
            builder.withParameter("exclude_pull_requests", options.getExcludePullRequests().toString());
        }
        if (options.getCheckSuiteId() != null) {
            builder.withParameter("check_suite_id", options.getCheckSuiteId().toString());
        }
        if (options.getHeadSha() != null) {
            builder.withParameter("head_sha", options.getHeadSha());
        }
        if (options.getCreated() != null) {
            builder.withParameter("created", options.getCreated());
        }
        return builder.build();
    }

    @Override
    public ResponseParser<WorkflowRunsResponse> getResponseParser() {
        return new WorkflowRunsResponseParser(this);
    }
}
