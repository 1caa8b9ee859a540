/*
 * Maps the /user answer straight onto AuthenticatedUser once JsonResponseParser has accepted
 * status 200; the next-page flag goes unused because the answer is a single object.
 */
package org.telrevik.github.client.response.parser;

import java.io.IOException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.telrevik.github.client.objects.AuthenticatedUser;

/**
 * Reads the JSON object of GET /user into an AuthenticatedUser.
 */
public class AuthenticatedUserResponseParser extends JsonResponseParser<AuthenticatedUser> {

    @Override
    protected AuthenticatedUser parseJson(final ObjectMapper objectMapper, final JsonNode json, final boolean hasNextPage) throws IOException {
        return objectMapper.treeToValue(json, AuthenticatedUser.class);
    }
}
