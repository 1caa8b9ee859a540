package org.telrevik.github.client.request;

/**
 * Criteria for a listing that carry its page options.
 */
public interface Filters {

    /**
     * Listing requests read this in their constructor; null gives the default page.
     */
    PageOptions getPageOptions();
}
