/*
 * Describes the GET that fetches the token's own user: a fixed path, no query parameters, and a
 * new AuthenticatedUserResponseParser that turns the answer into an AuthenticatedUser.
 */
package org.telrevik.github.client.request;

import org.telrevik.github.client.objects.AuthenticatedUser;
import org.telrevik.github.client.response.parser.AuthenticatedUserResponseParser;
import org.telrevik.github.client.response.parser.ResponseParser;

/**
 * GET of /user: the user the token belongs to.
 */
public class AuthenticatedUserRequest extends GetRequest<AuthenticatedUser> {

    @Override
    public String getPath() {
        return "/user";
    }

    @Override
    public RequestParameters getRequestParameters() {
        // The parameter set is empty, so GitHubClient sends the bare path with no "?" after it.
        return RequestParameters.newBuilder().build();
    }

    @Override
    public ResponseParser<AuthenticatedUser> getResponseParser() {
        return new AuthenticatedUserResponseParser();
    }
}
