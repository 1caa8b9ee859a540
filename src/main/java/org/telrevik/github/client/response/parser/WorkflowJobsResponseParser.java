/*
 * Turns a 200 answer listing a run's jobs into one page, keeping the request that fetched it so
 * nextPage can send it again for the following page.
 */
package org.telrevik.github.client.response.parser;

import java.io.IOException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.telrevik.github.client.objects.WorkflowJob;
import org.telrevik.github.client.request.WorkflowJobsRequest;
import org.telrevik.github.client.response.WorkflowJobsResponse;

/**
 * Reads {"total_count": N, "jobs": [...]} into a WorkflowJobsResponse.
 */
public class WorkflowJobsResponseParser extends JsonResponseParser<WorkflowJobsResponse> {

    private final WorkflowJobsRequest request;

    public WorkflowJobsResponseParser(final WorkflowJobsRequest request) {
        this.request = request;
    }

    @Override
    protected WorkflowJobsResponse parseJson(final ObjectMapper objectMapper, final JsonNode json, final boolean hasNextPage) throws IOException {
        // A missing total_count reads as 0, because path() gives a missing node whose asLong() is
        // 0 rather than throwing.
        return new WorkflowJobsResponse(request, hasNextPage, json.path("total_count").asLong(),
            objectMapper.readerForListOf(WorkflowJob.class).readValue(json.path("jobs")));
    }
}
