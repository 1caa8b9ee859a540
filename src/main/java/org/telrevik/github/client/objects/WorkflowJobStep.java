/*
 * Read-only record of a single step inside a WorkflowJob, built by Jackson from each element of
 * the job's steps array. It reuses the job's status and conclusion enums and adds the step's
 * number and its start and end times.
 */
package org.telrevik.github.client.objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;

public class WorkflowJobStep {
    private final String name;
    private final WorkflowJobStatus status;
    private final WorkflowJobConclusion conclusion;
    /**
     * Taken from the JSON number key; reads as 0 when absent.
     */
    private final long number;
    private final ZonedDateTime startedAt;
    private final ZonedDateTime completedAt;

    /**
     * Status and conclusion bind by exact constant name; a null or absent conclusion, or a missing
     * timestamp, leaves that field null.
     */
    @JsonCreator
    public WorkflowJobStep(
        @JsonProperty("name") final String name,

        @JsonProperty("status") final WorkflowJobStatus status,
        @JsonProperty("conclusion") final WorkflowJobConclusion conclusion,
        @JsonProperty("number") final long number,

        @JsonProperty("started_at") final ZonedDateTime startedAt,
        @JsonProperty("completed_at") final ZonedDateTime completedAt
    ) {
        this.name = name;
        this.status = status;
        this.conclusion = conclusion;
        this.number = number;
        this.startedAt = startedAt;
        this.completedAt = completedAt;
    }

    public String getName() {
        return name;
    }

    public WorkflowJobStatus getStatus() {
        return status;
    }

    public WorkflowJobConclusion getConclusion() {
        return conclusion;
    }

    public long getNumber() {
        return number;
    }

    public ZonedDateTime getStartedAt() {
        return startedAt;
    }

    public ZonedDateTime getCompletedAt() {
        return completedAt;
    }

    @Override
    public String toString() {
        // Status and conclusion print unquoted, so a null conclusion appears as the bare word
        // null.
        return "WorkflowJobStep{" + "\n"
            + "\tname='" + name + '\'' + "\n"
            + "\tstatus=" + status + "\n"
            + "\tconclusion=" + conclusion + "\n"
            + "\tnumber=" + number + "\n"
            + "\tstartedAt=" + startedAt + "\n"
            + "\tcompletedAt=" + completedAt + "\n"
            + '}';
    }
}
