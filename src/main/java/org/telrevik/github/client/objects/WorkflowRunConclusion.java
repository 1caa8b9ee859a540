/*
 * Run outcomes; JSON strings bind to the identically named constants.
 */
package org.telrevik.github.client.objects;

public enum WorkflowRunConclusion {
    success,
    failure,
    neutral,
    cancelled,
    skipped,
    timed_out,
    action_required
}
