package org.telrevik.github.client.request;

import org.telrevik.github.client.objects.WorkflowRunStatus;
import org.telrevik.github.client.objects.WorkflowTriggerEventType;

/**
 * Options for building request to fetch workflow runs for a given repo.
 */
public class WorkflowRunFilterCriteria {

    /**
     * When built through the builder, owner and repo are non-null. Every other field is an
     * optional filter that stays null when unset.
     */
    private final String owner;
    private final String repo;
    /**
     * Boxed so null can mean no workflow id was given.
     */
    private final Long workflowId;
    private final String actor;
    private final String branch;
    private final WorkflowTriggerEventType event;
    private final WorkflowRunStatus status;
    /**
     * Three states: null means not specified, which is distinct from false.
     */
    private final Boolean excludePullRequests;
    /**
     * Boxed, so null means no check suite filter was given.
     */
    private final Long checkSuiteId;
    private final String headSha;
    /**
     * A raw search expression, such as "created:>" followed by an ISO offset timestamp. It is
     * neither parsed nor validated here.
     */
    private final String created;
    /**
     * Defaults to a new PageOptions through the builder. It is null only if the builder was given
     * null.
     */
    private final PageOptions pageOptions;

    /**
     * Factory method to obtain a WorkflowRunFilterCriteriaBuilder instance for creating WorkflowRunFilterCriteria objects.
     * @return Instance of a WorkflowRunFilterCriteriaBuilder
     */
    public static WorkflowRunFilterCriteriaBuilder newBuilder() {
        return new WorkflowRunFilterCriteriaBuilder();
    }

    /**
     * Constructor.
     * @param owner Owner of repo.
     * @param repo Repo name.
     * @param workflowId If specified, filter to a specific workflowId.
     * @param actor Filter to a specific actor.
     * @param branch Filter to a specific branch.
     * @param event Filter to a specific event.
     * @param status Filter to a specific status.
     * @param excludePullRequests Filter out pull requests.
     * @param checkSuiteId Filter to a specific checkSuiteId.
     * @param headSha Filter to a specific head SHA.
     * @param created Filter to a range of created dates/times.
     * @param pageOptions Configure paging of results.
     */
    public WorkflowRunFilterCriteria(
        final String owner,
        final String repo,
        final Long workflowId,
        final String actor,
        final String branch,
        final WorkflowTriggerEventType event,
        final WorkflowRunStatus status,
        final Boolean excludePullRequests,
        final Long checkSuiteId,
        final String headSha,
        final String created,
        final PageOptions pageOptions) {
        this.owner = owner;
        this.repo = repo;
        this.workflowId = workflowId;
        this.actor = actor;
        this.branch = branch;
        this.event = event;
        this.status = status;
        this.excludePullRequests = excludePullRequests;
        this.checkSuiteId = checkSuiteId;
        this.headSha = headSha;
        this.created = created;
        this.pageOptions = pageOptions;
    }

    public String getOwner() {
        return owner;
    }

    public String getRepo() {
        return repo;
    }

    public Long getWorkflowId() {
        return workflowId;
    }

    public String getActor() {
        return actor;
    }

    public String getBranch() {
        return branch;
    }

    public WorkflowTriggerEventType getEvent() {
        return event;
    }

    public WorkflowRunStatus getStatus() {
        return status;
    }

    public Boolean getExcludePullRequests() {
        return excludePullRequests;
    }

    public Long getCheckSuiteId() {
        return checkSuiteId;
    }

    public String getHeadSha() {
        return headSha;
    }

    public String getCreated() {
        return created;
    }

    public PageOptions getPageOptions() {
        return pageOptions;
    }

    @Override
    public String toString() {
        // Null string fields print as 'null' inside quotes, the same as a literal "null" value.
        return "WorkflowRunFilterCriteria{"
            + "\n\towner='" + owner + '\''
            + "\n\trepo='" + repo + '\''
            + "\n\tworkflowId=" + workflowId
            + "\n\tactor='" + actor + '\''
            + "\n\tbranch='" + branch + '\''
            + "\n\tevent='" + event + '\''
            + "\n\tstatus=" + status
            + "\n\texcludePullRequests=" + excludePullRequests
            + "\n\tcheckSuiteId=" + checkSuiteId
            + "\n\theadSha='" + headSha + '\''
            + "\n\tcreated='" + created + '\''
            + "\n\tpageOptions=" + pageOptions
            + "\n}";
    }
}
