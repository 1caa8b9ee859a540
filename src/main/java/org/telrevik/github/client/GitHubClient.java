package org.telrevik.github.client;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import org.telrevik.github.client.request.GetRequest;
import org.telrevik.github.client.request.PageOptions;
import org.telrevik.github.client.request.PageableRequest;
import org.telrevik.github.client.request.PostRequest;
import org.telrevik.github.client.response.PageableResponse;
import org.telrevik.github.client.response.parser.ResponseParser;

/**
 * Sends requests to the GitHub REST API with a token, and hands each answer to the request's
 * parser.
 */
public class GitHubClient {
    private final String apiUrl;
    private final String token;
    /**
     * One client serves every request, so its connections can be reused between them.
     */
    private final HttpClient httpClient = HttpClient.newHttpClient();
    /**
     * Knows java.time, and ignores the many fields that the API sends and objects/ don't hold.
     */
    private final ObjectMapper objectMapper = new ObjectMapper()
        .registerModule(new JavaTimeModule())
        .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    /**
     * Constructor.
     * @param apiUrl The API's base URL, such as https://api.github.com.
     * @param token The token sent as "Authorization: Bearer" with every request.
     */
    public GitHubClient(final String apiUrl, final String token) {
        // Both are required up front, so a missing one fails here and not on the first request.
        this.apiUrl = Objects.requireNonNull(apiUrl);
        this.token = Objects.requireNonNull(token);
    }

    /**
     * Sends a GET with the request's parameters as a URL-encoded query string.
     * @param request The request to send.
     * @param <T> What the response is parsed into.
     * @return What the request's parser makes of the answer.
     * @throws IOException When sending fails, or the parser refuses the answer.
     * @throws InterruptedException When interrupted while waiting for the answer.
     */
    public <T> T executeRequest(final GetRequest<T> request) throws IOException, InterruptedException {
        // Parameters keep the builder's order. Only values are URL-encoded; names are sent as
        // given. With no parameters, no "?" is added.
        final String query = request.getRequestParameters().getParameters().entrySet().stream()
            .map(parameter -> parameter.getKey() + "=" + URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8))
            .collect(Collectors.joining("&"));
        return send(newRequest(request.getPath() + (query.isEmpty() ? "" : "?" + query)).GET(), request.getResponseParser());
    }

    /**
     * Sends a POST with the request's parameters as a JSON object body.
     * @param request The request to send.
     * @param <T> What the response is parsed into.
     * @return What the request's parser makes of the answer.
     * @throws IOException When sending fails, or the parser refuses the answer.
     * @throws InterruptedException When interrupted while waiting for the answer.
     */
    public <T> T executeRequest(final PostRequest<T> request) throws IOException, InterruptedException {
        // Every value becomes a JSON string, since parameters are held as strings.
        final String body = objectMapper.writeValueAsString(request.getRequestParameters().getParameters());
        return send(newRequest(request.getPath())
            .header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(body)), request.getResponseParser());
    }

    /**
     * Sends the request that fetched the given page again, for the page after it, with the same
     * filters and page size.
     * @param response A page of a listing.
     * @param <T> The listing's response type.
     * @return The next page.
     * @throws IOException When sending fails, or the parser refuses the answer.
     * @throws InterruptedException When interrupted while waiting for the answer.
     */
    public <T extends PageableResponse<T>> T nextPage(final T response) throws IOException, InterruptedException {
        // Reads the page options saved in the response, not the request's, since an earlier call
        // may already have moved the request on. Example: page 2 of 50 gives page 3 of 50.
        final PageOptions current = response.getPageOptions();
        // Every PageableResponse is made from a request that is also a PageableRequest.
        ((PageableRequest<?>) response.getRequest()).updatePageOptions(new PageOptions(current.getPage() + 1, current.getPerPage()));
        // The request is changed in place, so the earlier response's getRequest() now fetches the
        // new page, while its getPageOptions() still names its own page.
        return executeRequest(response.getRequest());
    }

    /**
     * Every request carries the token and asks for GitHub's JSON media type. pathAndQuery is
     * joined to apiUrl as is, so it must start with a slash.
     */
    private HttpRequest.Builder newRequest(final String pathAndQuery) {
        return HttpRequest.newBuilder(URI.create(apiUrl + pathAndQuery))
            .header("Authorization", "Bearer " + token)
            .header("Accept", "application/vnd.github+json");
    }

    /**
     * The whole body is read as a string. The status is left to the parser, so a failing status
     * does not throw here. The Link header is null when absent.
     */
    private <T> T send(final HttpRequest.Builder request, final ResponseParser<T> parser) throws IOException, InterruptedException {
        final HttpResponse<String> response = httpClient.send(request.build(), HttpResponse.BodyHandlers.ofString());
        return parser.parseResponse(objectMapper, response.statusCode(), response.body(),
            response.headers().firstValue("Link").orElse(null));
    }
}
