/*
 * Job and step progress states, matched to JSON strings by exact name.
 */
package org.telrevik.github.client.objects;

public enum WorkflowJobStatus {
    queued,
    in_progress,
    completed
}
