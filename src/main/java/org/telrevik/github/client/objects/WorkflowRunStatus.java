/*
 * Run status values; Jackson picks the constant whose name equals the JSON string exactly.
 */
package org.telrevik.github.client.objects;

public enum WorkflowRunStatus {
    completed,
    action_required,
    cancelled,
    failure,
    neutral,
    skipped,
    stale,
    success,
    timed_out,
    in_progress,
    queued,
    requested,
    waiting,
    pending
}
