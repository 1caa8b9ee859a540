/*
 * Read-only snapshot of one job within a workflow run, read from JSON by Jackson. It points back
 * to the run through runId and runAttempt, tracks progress with a WorkflowJobStatus and a
 * WorkflowJobConclusion, and carries the WorkflowJobStep list for its steps. toString prints every
 * field and shows each step through its own toString.
 */
package org.telrevik.github.client.objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;
import java.util.List;

public class WorkflowJob {
    private final long id;
    private final String name;
    private final long runId;
    /**
     * Together with runId this identifies one attempt of a run; like every long here it reads as 0
     * when its key is absent.
     */
    private final long runAttempt;
    private final String headSha;
    private final String htmlUrl;
    private final WorkflowJobStatus status;
    /**
     * Null whenever the JSON conclusion is null or absent, so check it before switching on it.
     */
    private final WorkflowJobConclusion conclusion;
    private final ZonedDateTime startedAt;
    /**
     * Null when completed_at is null or absent in the JSON.
     */
    private final ZonedDateTime completedAt;
    private final List<WorkflowJobStep> steps;

    /**
     * Constructor.
     */
    @JsonCreator
    public WorkflowJob(
        @JsonProperty("id") final long id,
        @JsonProperty("name") final String name,
        @JsonProperty("run_id") final long runId,
        @JsonProperty("run_attempt") final long runAttempt,
        @JsonProperty("head_sha") final String headSha,
        @JsonProperty("html_url") final String htmlUrl,

        @JsonProperty("status") final WorkflowJobStatus status,
        @JsonProperty("conclusion") final WorkflowJobConclusion conclusion,

        @JsonProperty("started_at") final ZonedDateTime startedAt,
        @JsonProperty("completed_at") final ZonedDateTime completedAt,

        @JsonProperty("steps") final List<WorkflowJobStep> steps
    ) {
        this.id = id;
        this.name = name;
        this.runId = runId;
        this.runAttempt = runAttempt;
        this.headSha = headSha;
        this.htmlUrl = htmlUrl;
        this.status = status;
        this.conclusion = conclusion;
        this.startedAt = startedAt;
        this.completedAt = completedAt;
        // The list is stored as passed, with no copy and no null check, so getSteps can return
        // null and shares the list Jackson built.
        this.steps = steps;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getRunId() {
        return runId;
    }

    public long getRunAttempt() {
        return runAttempt;
    }

    public String getHeadSha() {
        return headSha;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public WorkflowJobStatus getStatus() {
        return status;
    }

    public WorkflowJobConclusion getConclusion() {
        return conclusion;
    }

    public ZonedDateTime getStartedAt() {
        return startedAt;
    }

    public ZonedDateTime getCompletedAt() {
        return completedAt;
    }

    public List<WorkflowJobStep> getSteps() {
        return steps;
    }

    @Override
    public String toString() {
        // Steps print through List's own toString: each element uses WorkflowJobStep's multi-line
        // form, joined by commas inside brackets.
        return "WorkflowJob{" + "\n"
            + "\tid=" + id + "\n"
            + "\tname='" + name + '\'' + "\n"
            + "\trunId=" + runId + "\n"
            + "\trunAttempt=" + runAttempt + "\n"
            + "\theadSha='" + headSha + '\'' + "\n"
            + "\thtmlUrl='" + htmlUrl + '\'' + "\n"
            + "\tstatus=" + status + "\n"
            + "\tconclusion=" + conclusion + "\n"
            + "\tstartedAt=" + startedAt + "\n"
            + "\tcompletedAt=" + completedAt + "\n"
            + "\tsteps=" + steps + "\n"
            + '}';
    }
}
