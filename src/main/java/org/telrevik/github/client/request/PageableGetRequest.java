package org.telrevik.github.client.request;

import java.util.Objects;

/**
 * A GET listing that keeps its page options apart from its criteria, so that paging can replace
 * them without rebuilding the filters.
 * @param <T> What the response is parsed into.
 */
public abstract class PageableGetRequest<T> extends GetRequest<T> implements PageableRequest<T> {

    /**
     * Not final, because nextPage replaces it. Every getRequestParameters call reads the current
     * value.
     */
    private PageOptions pageOptions;

    /**
     * Constructor.
     * @param pageOptions The criteria's page options; null gives page 1 of 30.
     */
    protected PageableGetRequest(final PageOptions pageOptions) {
        this.pageOptions = (pageOptions == null) ? new PageOptions() : pageOptions;
    }

    @Override
    public PageOptions getPageOptions() {
        return pageOptions;
    }

    @Override
    public void updatePageOptions(final PageOptions pageOptions) {
        // Null is refused, so getPageOptions never returns null.
        this.pageOptions = Objects.requireNonNull(pageOptions);
    }
}
