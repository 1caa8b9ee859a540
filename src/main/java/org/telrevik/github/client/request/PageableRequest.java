package org.telrevik.github.client.request;

/**
 * A listing request whose page can be changed, so that GitHubClient.nextPage can send it again for
 * the next page.
 * @param <T> What the response is parsed into.
 */
public interface PageableRequest<T> {

    /**
     * @return The page options the request is sent with.
     */
    PageOptions getPageOptions();

    /**
     * Replaces the page options, keeping every filter.
     * @param pageOptions The page options to send from now on.
     */
    void updatePageOptions(PageOptions pageOptions);
}
