/*
 * Job outcomes; Jackson binds each JSON string to the identically named constant.
 */
package org.telrevik.github.client.objects;

public enum WorkflowJobConclusion {
    success,
    failure,
    neutral,
    cancelled,
    skipped,
    timed_out,
    action_required
}
