package org.telrevik.github.client.request;

/**
 * Which page of a listing to fetch, and how many items a page holds: the API's page and per_page.
 */
public class PageOptions {
    /**
     * Immutable: paging makes a new PageOptions instead of changing this one, so a response's
     * saved copy stays correct.
     */
    private final int page;
    private final int perPage;

    /**
     * Page 1 of 30 items, the API's defaults.
     */
    public PageOptions() {
        this(1, 30);
    }

    /**
     * Constructor.
     * @param page The page number, starting at 1.
     * @param perPage How many items a page holds.
     */
    public PageOptions(final int page, final int perPage) {
        // Neither value is checked here; both are sent as given.
        this.page = page;
        this.perPage = perPage;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    @Override
    public String toString() {
        return "PageOptions{"
            + "\n\tpage=" + page
            + "\n\tperPage=" + perPage
            + "\n}";
    }
}
