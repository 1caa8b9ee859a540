package org.telrevik.github.client.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builder for RequestParameters. A name given twice keeps its last value.
 */
public final class RequestParametersBuilder {
    /**
     * LinkedHashMap keeps the order parameters were added in, which is the order they are sent in.
     */
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public RequestParametersBuilder withParameter(final String name, final String value) {
        this.parameters.put(name, value);
        return this;
    }

    /**
     * Adds the page and per_page parameters.
     * @param pageOptions The page to ask for.
     * @return Instance of this builder.
     */
    public RequestParametersBuilder withPageOptions(final PageOptions pageOptions) {
        // Example: page 3 of 50 adds page=3 and per_page=50.
        return withParameter("page", String.valueOf(pageOptions.getPage()))
            .withParameter("per_page", String.valueOf(pageOptions.getPerPage()));
    }

    public RequestParameters build() {
        // The map is copied, so later calls on this builder do not change what it built.
        return new RequestParameters(parameters);
    }
}
