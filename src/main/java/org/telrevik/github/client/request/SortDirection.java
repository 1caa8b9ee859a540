package org.telrevik.github.client.request;

/**
 * The direction to sort the results by.
 */
public enum SortDirection {
    /**
     * UserReposRequest sends these names verbatim through name(), so renaming a constant changes
     * the value sent.
     */
    asc,
    desc
}
