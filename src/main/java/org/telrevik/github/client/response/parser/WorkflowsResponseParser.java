/*
 * Builds a WorkflowsResponse from one page of a workflows listing body. It keeps the originating
 * request and the caller's next-page flag alongside the count and the parsed workflows.
 */
package org.telrevik.github.client.response.parser;

import java.io.IOException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.telrevik.github.client.objects.Workflow;
import org.telrevik.github.client.request.WorkflowsRequest;
import org.telrevik.github.client.response.WorkflowsResponse;

/**
 * Reads {"total_count": N, "workflows": [...]} into a WorkflowsResponse.
 */
public class WorkflowsResponseParser extends JsonResponseParser<WorkflowsResponse> {

    /**
     * Stored so that every built response carries the request it answers.
     */
    private final WorkflowsRequest request;

    public WorkflowsResponseParser(final WorkflowsRequest request) {
        this.request = request;
    }

    @Override
    protected WorkflowsResponse parseJson(final ObjectMapper objectMapper, final JsonNode json, final boolean hasNextPage) throws IOException {
        // The count is the server's total_count, not the size of the parsed list; an absent key
        // reads as 0 because path() returns a missing node.
        return new WorkflowsResponse(request, hasNextPage, json.path("total_count").asLong(),
            objectMapper.readerForListOf(Workflow.class).readValue(json.path("workflows")));
    }
}
