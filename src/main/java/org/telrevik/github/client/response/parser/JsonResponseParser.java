package org.telrevik.github.client.response.parser;

import java.io.IOException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Reads a JSON answer of 200 OK. Any other status throws an IOException that names the status and
 * the API's message.
 * @param <T> What the response is parsed into.
 */
public abstract class JsonResponseParser<T> implements ResponseParser<T> {

    @Override
    public T parseResponse(final ObjectMapper objectMapper, final int statusCode, final String body, final String linkHeader) throws IOException {
        // The body is read before the status check so the error can quote its message. A body that
        // is not JSON throws Jackson's exception instead.
        final JsonNode json = objectMapper.readTree(body);
        if (statusCode != 200) {
            // path() never returns null, so a missing message field gives empty text, not an
            // exception.
            throw new IOException("GitHub API answered " + statusCode + ": " + json.path("message").asText());
        }
        // Only the next relation counts: a Link header with only prev or last links gives false.
        return parseJson(objectMapper, json, linkHeader != null && linkHeader.contains("rel=\"next\""));
    }

    /**
     * @param objectMapper The client's JSON mapper.
     * @param json The response body.
     * @param hasNextPage Whether the Link header names a next page.
     * @return The parsed response.
     * @throws IOException When the body does not hold what the response needs.
     */
    protected abstract T parseJson(ObjectMapper objectMapper, JsonNode json, boolean hasNextPage) throws IOException;
}
