package org.telrevik.github.client.response.parser;

import java.io.IOException;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Turns the API's answer to a request into what the request returns.
 * @param <T> What the response is parsed into.
 */
public interface ResponseParser<T> {

    /**
     * @param objectMapper The client's JSON mapper.
     * @param statusCode The HTTP status.
     * @param body The response body.
     * @param linkHeader The Link header, or null when the API sent none.
     * @return The parsed response.
     * @throws IOException When the body cannot be read, or the status says the request failed.
     */
    T parseResponse(ObjectMapper objectMapper, int statusCode, String body, String linkHeader) throws IOException;
}
