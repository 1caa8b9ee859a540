/*
 * Gathers owner, repo and paging for a WorkflowFilterCriteria. build() does no checks, so owner
 * and repo pass through as null when never set, and paging starts as a fresh PageOptions unless
 * replaced.
 */
package org.telrevik.github.client.request;

public final class WorkflowFilterCriteriaBuilder {
    private String owner = null;
    private String repo = null;
    private PageOptions pageOptions = new PageOptions();

    public WorkflowFilterCriteriaBuilder withOwner(final String owner) {
        this.owner = owner;
        return this;
    }

    public WorkflowFilterCriteriaBuilder withRepo(final String repo) {
        this.repo = repo;
        return this;
    }

    public WorkflowFilterCriteriaBuilder withPageOptions(final PageOptions pageOptions) {
        this.pageOptions = pageOptions;
        return this;
    }

    public WorkflowFilterCriteria build() {
        return new WorkflowFilterCriteria(
            owner,
            repo,
            pageOptions
        );
    }
}
