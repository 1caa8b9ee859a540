/*
 * Read-only snapshot of one workflow run read from JSON by Jackson. It combines identifiers, the
 * trigger event, status and conclusion, related API links and timestamps with several nested
 * objects: the head commit, the repository, the pull requests and two actors. The constructor
 * normalizes only the pull request list; every other value is stored exactly as Jackson supplies
 * it. The getters return the fields, and toString prints them one per line, showing nested objects
 * through their own toString.
 */
package org.telrevik.github.client.objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents a Workflow Run.
 */
public class WorkflowRun {
    private final long id;
    private final String name;
    private final long checkSuiteId;
    private final String headBranch;
    private final String headSha;
    /**
     * run_number and id are distinct JSON values; the primitive longs here, including workflowId
     * and runAttempt, default to 0 when absent.
     */
    private final long runNumber;
    /**
     * Kept as a raw string rather than an enum, so any event name the JSON carries is accepted.
     */
    private final String event;
    /**
     * Status and conclusion use separate enums; under Jackson's defaults an unrecognized string in
     * either fails deserialization, while a null conclusion stays null.
     */
    private final WorkflowRunStatus status;
    private final WorkflowRunConclusion conclusion;
    private final long workflowId;
    /**
     * These links are stored as the given strings; nothing here builds or checks them.
     */
    private final String htmlUrl;
    private final String jobsUrl;
    private final String cancelUrl;
    private final String rerunUrl;
    private final long runAttempt;
    private final ZonedDateTime createdAt;
    private final ZonedDateTime updatedAt;
    private final ZonedDateTime runStartedAt;
    /**
     * head_commit arrives as a nested object that Jackson builds through HeadCommit's creator; it
     * is null if absent.
     */
    private final HeadCommit headCommit;
    private final Repository repository;
    private final List<PullRequest> pullRequests;
    /**
     * actor and triggering_actor are read into separate Actor instances, and either may be null on
     * its own.
     */
    private final Actor actor;
    private final Actor triggeringActor;


    /**
     * Constructor.
     */
    @JsonCreator
    public WorkflowRun(
            @JsonProperty("id") final long id,
            @JsonProperty("name") final String name,
            @JsonProperty("check_suite_id") final long checkSuiteId,
            @JsonProperty("head_branch") final String headBranch,
            @JsonProperty("head_sha") final String headSha,
            @JsonProperty("run_number") final long runNumber,
            @JsonProperty("event") final String event,
            @JsonProperty("status") final WorkflowRunStatus status,
            @JsonProperty("conclusion") final WorkflowRunConclusion conclusion,
            @JsonProperty("workflow_id") final long workflowId,
            @JsonProperty("html_url") final String htmlUrl,
            @JsonProperty("jobs_url") final String jobsUrl,
            @JsonProperty("cancel_url") final String cancelUrl,
            @JsonProperty("rerun_url") final String rerunUrl,
            @JsonProperty("run_attempt") final long runAttempt,
            @JsonProperty("created_at") final ZonedDateTime createdAt,
            @JsonProperty("updated_at") final ZonedDateTime updatedAt,
            @JsonProperty("run_started_at") final ZonedDateTime runStartedAt,
            @JsonProperty("head_commit") final HeadCommit headCommit,
            @JsonProperty("repository") final Repository repository,
            @JsonProperty("pull_requests") final List<PullRequest> pullRequests,
            @JsonProperty("actor") final Actor actor,
            @JsonProperty("triggering_actor") final Actor triggeringActor
    ) {
        this.id = id;
        this.name = name;
        this.checkSuiteId = checkSuiteId;
        this.headBranch = headBranch;
        this.headSha = headSha;
        this.runNumber = runNumber;
        this.event = event;
        this.status = status;
        this.conclusion = conclusion;
        this.workflowId = workflowId;
        this.htmlUrl = htmlUrl;
        this.jobsUrl = jobsUrl;
        this.cancelUrl = cancelUrl;
        this.rerunUrl = rerunUrl;
        this.runAttempt = runAttempt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.runStartedAt = runStartedAt;
        this.headCommit = headCommit;
        this.repository = repository;
        // A null or absent pull_requests becomes an empty list, and any supplied list is copied
        // and then wrapped read-only. getPullRequests therefore never returns null, later changes
        // to the source list do not show here, and add on the result throws
        // UnsupportedOperationException. Example: JSON with no pull_requests gives size 0, and a
        // two-entry array gives an independent two-element view.
        this.pullRequests = Collections.unmodifiableList(new ArrayList<>(pullRequests == null ? Collections.emptyList() : pullRequests));
        this.actor = actor;
        this.triggeringActor = triggeringActor;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEvent() {
        return event;
    }

    public long getCheckSuiteId() {
        return checkSuiteId;
    }

    public String getHeadBranch() {
        return headBranch;
    }

    public String getHeadSha() {
        return headSha;
    }

    public long getRunNumber() {
        return runNumber;
    }

    public WorkflowRunStatus getStatus() {
        return status;
    }

    public long getWorkflowId() {
        return workflowId;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getJobsUrl() {
        return jobsUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getRerunUrl() {
        return rerunUrl;
    }

    public long getRunAttempt() {
        return runAttempt;
    }

    public ZonedDateTime getRunStartedAt() {
        return runStartedAt;
    }

    public ZonedDateTime getCreatedAt() {
        return createdAt;
    }

    public ZonedDateTime getUpdatedAt() {
        return updatedAt;
    }

    public HeadCommit getHeadCommit() {
        return headCommit;
    }

    public WorkflowRunConclusion getConclusion() {
        return conclusion;
    }

    public Repository getRepository() {
        return repository;
    }

    /**
     * Returns the read-only copy made in the constructor; unlike the other reference getters it is
     * never null.
     */
    public List<PullRequest> getPullRequests() {
        return pullRequests;
    }

    public Actor getActor() {
        return actor;
    }

    public Actor getTriggeringActor() {
        return triggeringActor;
    }

    @Override
    public String toString() {
        // The full dump grows long because headCommit, repository, each pull request and both
        // actors print their own multi-line text in place.
        return "WorkflowRun{" + "\n"
            + "\tid=" + id + "\n"
            + "\tname='" + name + '\'' + "\n"
            + "\tcheckSuiteId=" + checkSuiteId + "\n"
            + "\theadBranch='" + headBranch + '\'' + "\n"
            + "\theadSha='" + headSha + '\'' + "\n"
            + "\trunNumber=" + runNumber + "\n"
            + "\tevent='" + event + '\'' + "\n"
            + "\tstatus=" + status + "\n"
            + "\tconclusion=" + conclusion + "\n"
            + "\tworkflowId=" + workflowId + "\n"
            + "\thtmlUrl='" + htmlUrl + '\'' + "\n"
            + "\tjobsUrl='" + jobsUrl + '\'' + "\n"
            + "\tcancelUrl='" + cancelUrl + '\'' + "\n"
            + "\trerunUrl='" + rerunUrl + '\'' + "\n"
            + "\trunAttempt=" + runAttempt + "\n"
            + "\tcreatedAt=" + createdAt + "\n"
            + "\tupdatedAt=" + updatedAt + "\n"
            + "\trunStartedAt=" + runStartedAt + "\n"
            + "\theadCommit=" + headCommit + "\n"
            + "\trepository=" + repository + "\n"
            + "\tpullRequests=" + pullRequests + "\n"
            + "\tactor=" + actor + "\n"
            + "\ttriggeringActor=" + triggeringActor + "\n"
            + '}';
    }
}
