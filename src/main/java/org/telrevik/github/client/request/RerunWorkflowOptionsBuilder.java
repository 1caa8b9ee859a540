package org.telrevik.github.client.request;

import org.telrevik.github.client.exception.BuilderValidationException;
import org.telrevik.github.client.utils.UrlParser;

/**
 * Collects the owner, repo and run id needed to re-run a workflow run. build() refuses to produce
 * options while any of these three is still unset.
 */
public final class RerunWorkflowOptionsBuilder {
    private String owner = null;
    private String repo = null;
    /**
     * Boxed so that null means the run id was never set, which build() checks for.
     */
    private Long runId = null;
    /**
     * Stays null unless set. The request then leaves the debug parameter out entirely rather than
     * sending false.
     */
    private Boolean enableDebugLogging;

    /**
     * Used to pass in a workflow run's rerun URI from a response to pull out of the useful bits for the builder.
     * @param rerunUrl The rerun URL to parse.
     * @return Instance of this builder.
     */
    public RerunWorkflowOptionsBuilder fromRerunUrl(final String rerunUrl) {
        // A thrown parse error and a null result both end up as a BuilderValidationException that
        // carries the URL. Only owner, repo and run id are taken from it.
        UrlParser.JobsUrlBits bits = null;

        // Attempt to parse
        try {
            bits = UrlParser.parseJobsRerunUrl(rerunUrl);
        } catch (final Exception exception) {
            throw new BuilderValidationException("Unable to parse jobsUrl: " + rerunUrl, exception);
        }

        if (bits == null) {
            throw new BuilderValidationException("Unable to parse jobsUrl: " + rerunUrl);
        }

        // Set properties
        withOwner(bits.getOwner())
            .withRepo(bits.getRepo())
            .withRunId(bits.getRunId());

        return this;
    }

    public RerunWorkflowOptionsBuilder withOwner(final String owner) {
        this.owner = owner;
        return this;
    }

    public RerunWorkflowOptionsBuilder withRepo(final String repo) {
        this.repo = repo;
        return this;
    }

    public RerunWorkflowOptionsBuilder withRunId(final long runId) {
        this.runId = runId;
        return this;
    }

    public RerunWorkflowOptionsBuilder withEnableDebugLogging(final boolean enableDebugLogging) {
        this.enableDebugLogging = enableDebugLogging;
        return this;
    }

    public RerunWorkflowOptions build() {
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
        return new RerunWorkflowOptions(
            owner,
            repo,
            runId,
            enableDebugLogging
        );
    }
}
