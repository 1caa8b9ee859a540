package org.telrevik.github.client.response;

import org.telrevik.github.client.request.GetRequest;
import org.telrevik.github.client.request.PageOptions;
import org.telrevik.github.client.request.PageableRequest;

/**
 * One page of a listing. It keeps the request that fetched it and that request's page options,
 * which GitHubClient.nextPage reads to ask for the next page.
 * @param <T> The concrete response type.
 */
public abstract class PageableResponse<T extends PageableResponse<T>> {
    private final GetRequest<T> request;
    /**
     * A copy taken at construction, because nextPage later replaces the request's page options.
     * This keeps naming the page this response holds.
     */
    private final PageOptions pageOptions;
    private final boolean hasNextPage;

    /**
     * Constructor.
     * @param request The request that fetched this page.
     * @param hasNextPage Whether the API's Link header names a next page.
     */
    protected <R extends GetRequest<T> & PageableRequest<T>> PageableResponse(final R request, final boolean hasNextPage) {
        // The request is kept, not copied, and is shared with every later page fetched through it.
        this.request = request;
        this.pageOptions = request.getPageOptions();
        this.hasNextPage = hasNextPage;
    }

    public GetRequest<T> getRequest() {
        return request;
    }

    public PageOptions getPageOptions() {
        return pageOptions;
    }

    /**
     * From the Link header; false on the last page, or when the listing fits on one page.
     */
    public boolean hasNextPage() {
        return hasNextPage;
    }
}
