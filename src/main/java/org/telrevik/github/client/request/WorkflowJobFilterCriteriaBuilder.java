/*
 * Gathers what is needed to list the jobs of one workflow run, set one by one or pulled from a
 * jobs URL via UrlParser, and builds a WorkflowJobFilterCriteria. build() rejects a missing owner,
 * repo or run id, while filter and paging stay optional.
 */
package org.telrevik.github.client.request;

import org.telrevik.github.client.exception.BuilderValidationException;
import org.telrevik.github.client.utils.UrlParser;

public final class WorkflowJobFilterCriteriaBuilder {
    private String owner = null;
    private String repo = null;
    /**
     * Boxed so that null marks a run id that was never set; the primitive setter cannot clear it
     * back to null.
     */
    private Long runId = null;
    private WorkflowJobFilterCriteria.Filter filter = null;
    private PageOptions pageOptions = new PageOptions();

    public WorkflowJobFilterCriteriaBuilder withOwner(final String owner) {
        this.owner = owner;
        return this;
    }

    public WorkflowJobFilterCriteriaBuilder withRepo(final String repo) {
        this.repo = repo;
        return this;
    }
    public WorkflowJobFilterCriteriaBuilder withRunId(final long runId) {
        this.runId = runId;
        return this;
    }

    /**
     * Used to pass in a workflow jobs URI from a response to pull out of the useful bits for the builder.
     * @param jobsUrl The job URL to parse.
     * @return Instance of this builder.
     */
    public WorkflowJobFilterCriteriaBuilder fromJobsUrl(final String jobsUrl) {
        UrlParser.JobsUrlBits bits = null;

        // Attempt to parse
        try {
            // Any exception from parsing is wrapped, so callers see only
            // BuilderValidationException, with the cause kept.
            bits = UrlParser.parseJobsUrl(jobsUrl);
        } catch (final Exception exception) {
            throw new BuilderValidationException("Unable to parse jobsUrl: " + jobsUrl, exception);
        }

        // A null result is reported like a thrown one; past this check the parsed values overwrite
        // any owner, repo and run id set earlier, and later setter calls can override them again.
        if (bits == null) {
            throw new BuilderValidationException("Unable to parse jobsUrl: " + jobsUrl);
        }

        // Set properties
        withOwner(bits.getOwner())
            .withRepo(bits.getRepo())
            .withRunId(bits.getRunId());

        return this;
    }

    public WorkflowJobFilterCriteriaBuilder withFilter(final WorkflowJobFilterCriteria.Filter filter) {
        this.filter = filter;
        return this;
    }

    public WorkflowJobFilterCriteriaBuilder withPageOptions(final PageOptions pageOptions) {
        this.pageOptions = pageOptions;
        return this;
    }

    /**
     * Checks owner, then repo, then run id, so only the first missing one is named; a null filter
     * passes through as is.
     */
    public WorkflowJobFilterCriteria build() {
        // Validate required properties are set.
        if (owner == null) {
            throw new BuilderValidationException("owner property is required.");
        }
        if (repo == null) {
            throw new BuilderValidationException("repo property is required.");
        }
        if (runId == null) {
            throw new BuilderValidationException("runId property is required.");
        }
        return new WorkflowJobFilterCriteria(
            owner,
            repo,
            runId,
            filter,
            pageOptions
        );
    }
}
