package org.telrevik.github.client.response.parser;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Reads only the status: true when the API answered 201 Created, false otherwise.
 */
public class Http201ResponseParser implements ResponseParser<Boolean> {

    @Override
    public Boolean parseResponse(final ObjectMapper objectMapper, final int statusCode, final String body, final String linkHeader) {
        // The body is never read, so any message the API sends is dropped.
        return statusCode == 201;
    }
}
