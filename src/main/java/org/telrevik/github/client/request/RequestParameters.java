package org.telrevik.github.client.request;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named values a request sends: a query string for a GET, a JSON object body for a POST.
 */
public class RequestParameters {
    private final Map<String, String> parameters;

    /**
     * Factory method to obtain a RequestParametersBuilder instance for creating RequestParameters objects.
     * @return Instance of a RequestParametersBuilder
     */
    public static RequestParametersBuilder newBuilder() {
        return new RequestParametersBuilder();
    }

    /**
     * Constructor.
     * @param parameters The values by name, in the order they are sent.
     */
    public RequestParameters(final Map<String, String> parameters) {
        // Copied into a LinkedHashMap to keep the given order, and wrapped so that neither later
        // changes to the caller's map nor callers of getParameters can alter it.
        this.parameters = Collections.unmodifiableMap(new LinkedHashMap<>(parameters));
    }

    /**
     * Read-only: putting into it throws UnsupportedOperationException.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return "RequestParameters{"
            + "\n\tparameters=" + parameters
            + "\n}";
    }
}
