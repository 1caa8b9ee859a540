package org.telrevik.github.client.request;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.telrevik.github.client.exception.BuilderValidationException;
import org.telrevik.github.client.objects.WorkflowRunStatus;
import org.telrevik.github.client.objects.WorkflowTriggerEventType;

/**
 * Builder for WorkflowRunFilterCriteria. Only owner and repo are required, and the rest are
 * optional filters.
 */
public final class WorkflowRunFilterCriteriaBuilder {

    private String owner = null;
    private String repo = null;
    private Long workflowId = null;
    private String actor = null;
    private String branch = null;
    private WorkflowTriggerEventType event = null;
    private WorkflowRunStatus status = null;
    private Boolean excludePullRequests = null;
    private Long checkSuiteId = null;
    private String headSha = null;
    private String created = null;
    /**
     * Default page options, so the built criteria carry a value unless withPageOptions replaces
     * it.
     */
    private PageOptions pageOptions = new PageOptions();

    public WorkflowRunFilterCriteriaBuilder withOwner(final String owner) {
        this.owner = owner;
        return this;
    }
    public WorkflowRunFilterCriteriaBuilder withRepo(final String repo) {
        this.repo = repo;
        return this;
    }
    /**
     * Takes a primitive, so once set the workflow id cannot be cleared back to null through this
     * builder.
     */
    public WorkflowRunFilterCriteriaBuilder withWorkflowId(final long workflowId) {
        this.workflowId = workflowId;
        return this;
    }
    public WorkflowRunFilterCriteriaBuilder withActor(final String actor) {
        this.actor = actor;
        return this;
    }
    public WorkflowRunFilterCriteriaBuilder withBranch(final String branch) {
        this.branch = branch;
        return this;
    }
    public WorkflowRunFilterCriteriaBuilder withEvent(final WorkflowTriggerEventType event) {
        this.event = event;
        return this;
    }
    public WorkflowRunFilterCriteriaBuilder withStatus(final WorkflowRunStatus status) {
        this.status = status;
        return this;
    }
    /**
     * Boxed parameter, so passing null clears a value set earlier.
     */
    public WorkflowRunFilterCriteriaBuilder withExcludePullRequests(final Boolean excludePullRequests) {
        this.excludePullRequests = excludePullRequests;
        return this;
    }
    /**
     * Boxed parameter, so null clears an earlier check suite id.
     */
    public WorkflowRunFilterCriteriaBuilder withCheckSuiteId(final Long checkSuiteId) {
        this.checkSuiteId = checkSuiteId;
        return this;
    }
    public WorkflowRunFilterCriteriaBuilder withHeadSha(final String headSha) {
        this.headSha = headSha;
        return this;
    }
    public WorkflowRunFilterCriteriaBuilder withPageOptions(final PageOptions pageOptions) {
        this.pageOptions = pageOptions;
        return this;
    }

    /**
     * Advanced usage.  If you wish to provide a custom string to include as the 'created' filter parameter
     * this method allows you to do just that.
     *
     * You must provide a properly formatted string.
     *
     * For simple use cases, try the built in helper methods 'withCreatedNewerThan' or 'withCreatedNewerOrEqualThan'
     * @param createdSearchStr Custom string to be included as the 'created' filter parameter.
     * @return WorkflowRunFilterCriteriaBuilder instance.
     */
    public WorkflowRunFilterCriteriaBuilder withCreated(final String createdSearchStr) {
        // Stored verbatim. withCreatedNewerThan and withCreatedNewerOrEqualThan write the same
        // field, so whichever is called last wins.
        this.created = createdSearchStr;
        return this;
    }

    /**
     * Filter to Newer than given timestamp.
     * @param zonedDateTime The time/date serving as the filter.
     * @return WorkflowRunFilterCriteriaBuilder instance.
     */
    public WorkflowRunFilterCriteriaBuilder withCreatedNewerThan(final ZonedDateTime zonedDateTime) {
        // Produces "created:>" followed by yyyy-MM-ddTHH:mm:ss and the offset, for example ending
        // in +02:00, or Z for UTC. A null argument throws NullPointerException.
        return withCreated("created:>" + zonedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
    }

    /**
     * Filter to Newer than or equal too given timestamp.
     * @param zonedDateTime The time/date serving as the filter.
     * @return WorkflowRunFilterCriteriaBuilder instance.
     */
    public WorkflowRunFilterCriteriaBuilder withCreatedNewerOrEqualThan(final ZonedDateTime zonedDateTime) {
        // Same format with ">=" in place of ">", so a run created exactly at the given instant
        // also matches.
        return withCreated("created:>=" + zonedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
    }

    public WorkflowRunFilterCriteria build() {
        // Validate required properties are set.
        if (owner == null) {
            throw new BuilderValidationException("owner property must be supplied.");
        }
        if (repo == null) {
            throw new BuilderValidationException("repo property must be supplied.");
        }

        return new WorkflowRunFilterCriteria(
            owner,
            repo,
            workflowId,
            actor,
            branch,
            event,
            status,
            excludePullRequests,
            checkSuiteId,
            headSha,
            created,
            pageOptions
        );
    }
}
