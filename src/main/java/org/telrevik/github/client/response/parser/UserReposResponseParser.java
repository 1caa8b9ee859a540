/*
 * Turns a 200 answer for the user's repositories into one page. The body's top-level array becomes
 * a list of Repository, and the request is kept in the response so nextPage can send it again.
 */
package org.telrevik.github.client.response.parser;

import java.io.IOException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.telrevik.github.client.objects.Repository;
import org.telrevik.github.client.request.UserReposRequest;
import org.telrevik.github.client.response.UserReposResponse;

/**
 * Reads the JSON array of GET /user/repos into a UserReposResponse.
 */
public class UserReposResponseParser extends JsonResponseParser<UserReposResponse> {

    private final UserReposRequest request;

    public UserReposResponseParser(final UserReposRequest request) {
        this.request = request;
    }

    @Override
    protected UserReposResponse parseJson(final ObjectMapper objectMapper, final JsonNode json, final boolean hasNextPage) throws IOException {
        // The body must be a JSON array; fields of each repository that Repository lacks are
        // skipped by the client's mapper.
        return new UserReposResponse(request, hasNextPage, objectMapper.readerForListOf(Repository.class).readValue(json));
    }
}
