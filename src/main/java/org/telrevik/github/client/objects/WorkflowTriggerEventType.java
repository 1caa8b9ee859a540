package org.telrevik.github.client.objects;

/**
 * The events that trigger a workflow run. Constant names are sent verbatim through name() as the
 * event filter, so they match the API's event names exactly. The API's "public" event has no
 * constant, since public is a Java keyword.
 */
public enum WorkflowTriggerEventType {
    /**
     * Keep names exactly as the API spells them: name() is sent as is, so renaming a constant
     * changes the filter that is sent.
     */
    branch_protection_rule,
    check_run,
    check_suite,
    create,
    delete,
    deployment,
    deployment_status,
    discussion,
    discussion_comment,
    fork,
    gollum,
    issue_comment,
    issues,
    label,
    merge_group,
    milestone,
    page_build,
    project,
    project_card,
    project_column,
    pull_request,
    pull_request_review,
    pull_request_review_comment,
    pull_request_target,
    push,
    registry_package,
    release,
    repository_dispatch,
    schedule,
    status,
    watch,
    workflow_call,
    workflow_dispatch,
    workflow_run
}
