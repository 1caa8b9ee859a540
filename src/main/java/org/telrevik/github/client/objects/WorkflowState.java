package org.telrevik.github.client.objects;

/**
 * State of a repo workflow configuration.
 */
public enum WorkflowState {
    /**
     * Names must match the API strings exactly, underscores included, for Jackson to bind them.
     */
    active,
    deleted,
    disabled_fork,
    disabled_inactivity,
    disabled_manually
}
