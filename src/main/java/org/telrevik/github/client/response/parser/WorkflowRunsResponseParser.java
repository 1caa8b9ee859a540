/*
 * Builds a WorkflowRunsResponse from one page of a workflow-runs listing body. It pairs the parsed
 * runs and the total count with the request that produced them and the next-page flag the caller
 * hands in.
 */
package org.telrevik.github.client.response.parser;

import java.io.IOException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.telrevik.github.client.objects.WorkflowRun;
import org.telrevik.github.client.request.WorkflowRunsRequest;
import org.telrevik.github.client.response.WorkflowRunsResponse;

/**
 * Reads {"total_count": N, "workflow_runs": [...]} into a WorkflowRunsResponse.
 */
public class WorkflowRunsResponseParser extends JsonResponseParser<WorkflowRunsResponse> {

    /**
     * Kept so that each response built here refers back to the request it answers.
     */
    private final WorkflowRunsRequest request;

    public WorkflowRunsResponseParser(final WorkflowRunsRequest request) {
        this.request = request;
    }

    @Override
    protected WorkflowRunsResponse parseJson(final ObjectMapper objectMapper, final JsonNode json, final boolean hasNextPage) throws IOException {
        // path() gives a missing node rather than null for an absent key, so an absent total_count
        // reads as 0 instead of throwing.
        return new WorkflowRunsResponse(request, hasNextPage, json.path("total_count").asLong(),
            objectMapper.readerForListOf(WorkflowRun.class).readValue(json.path("workflow_runs")));
    }
}
