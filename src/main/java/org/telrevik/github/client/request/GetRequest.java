package org.telrevik.github.client.request;

import org.telrevik.github.client.response.parser.ResponseParser;

/**
 * A request sent with HTTP GET: GitHubClient sends its parameters as the URL's query string.
 * @param <T> What the response is parsed into.
 */
public abstract class GetRequest<T> {

    /**
     * @return The path below the API's base URL, starting with a slash.
     */
    public abstract String getPath();

    /**
     * Sent as the URL's query string; only the values are encoded.
     */
    public abstract RequestParameters getRequestParameters();

    /**
     * Given the status, body and Link header of the answer.
     */
    public abstract ResponseParser<T> getResponseParser();
}
