/*
 * Builds the GET that lists one workflow run's jobs. The path comes from the criteria's owner,
 * repo and run id, and the query holds the current page options plus an optional filter. Page
 * options live in PageableGetRequest, so nextPage can move them while the criteria stay fixed.
 */
package org.telrevik.github.client.request;

import org.telrevik.github.client.response.WorkflowJobsResponse;
import org.telrevik.github.client.response.parser.ResponseParser;
import org.telrevik.github.client.response.parser.WorkflowJobsResponseParser;

/**
 * GET of /repos/{owner}/{repo}/actions/runs/{runId}/jobs.
 */
public class WorkflowJobsRequest extends PageableGetRequest<WorkflowJobsResponse> {

    private final WorkflowJobFilterCriteria options;

    /**
     * Creates a request.
     * @param options The run whose jobs to list, and which of its attempts.
     */
    public WorkflowJobsRequest(final WorkflowJobFilterCriteria options) {
        // If the criteria hold null page options, the superclass uses page 1 of 30 instead.
        super(options.getPageOptions());
        this.options = options;
    }

    @Override
    public String getPath() {
        return "/repos/" + options.getOwner() + "/" + options.getRepo() + "/actions/runs/" + options.getRunId() + "/jobs";
    }

    @Override
    public RequestParameters getRequestParameters() {
        // Reads getPageOptions() rather than the criteria's, so after nextPage the updated page is
        // sent while the criteria still hold the first one.
        final RequestParametersBuilder builder = RequestParameters.newBuilder().withPageOptions(getPageOptions());
        if (options.getFilter() != null) {
            builder.withParameter("filter", options.getFilter().name());
        }
        return builder.build();
    }

    @Override
    public ResponseParser<WorkflowJobsResponse> getResponseParser() {
        // The parser gets this request so that the response can point back to it for nextPage.
        return new WorkflowJobsResponseParser(this);
    }
}
