/*
 * Builds the GET that lists a repository's workflows: the criteria's owner and repo give the path,
 * and page and per_page are the only query parameters.
 */
package org.telrevik.github.client.request;

import org.telrevik.github.client.response.WorkflowsResponse;
import org.telrevik.github.client.response.parser.ResponseParser;
import org.telrevik.github.client.response.parser.WorkflowsResponseParser;

/**
 * GET of /repos/{owner}/{repo}/actions/workflows.
 */
public class WorkflowsRequest extends PageableGetRequest<WorkflowsResponse> {

    private final WorkflowFilterCriteria options;

    /**
     * Creates a request.
     * @param options The repository whose workflows to list.
     */
    public WorkflowsRequest(final WorkflowFilterCriteria options) {
        super(options.getPageOptions());
        this.options = options;
    }

    @Override
    public String getPath() {
        return "/repos/" + options.getOwner() + "/" + options.getRepo() + "/actions/workflows";
    }

    @Override
    public RequestParameters getRequestParameters() {
        // Uses the request's own page options rather than the criteria's, since nextPage replaces
        // them before sending the request again.
        return RequestParameters.newBuilder().withPageOptions(getPageOptions()).build();
    }

    @Override
    public ResponseParser<WorkflowsResponse> getResponseParser() {
        // Passing this request lets each response keep it for nextPage.
        return new WorkflowsResponseParser(this);
    }
}
