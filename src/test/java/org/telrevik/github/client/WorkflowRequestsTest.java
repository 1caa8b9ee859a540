/*
 * Checks the workflow, workflow-run, job and signed-in-user requests of GitHubClient against
 * LocalServer. It covers the path and query each filter produces, the default paging, and how
 * nested JSON in the answers maps onto the object model. One test chains requests: it takes the
 * jobs URL from a parsed run to build the next request, so one parsed response feeds the following
 * call.
 */
package org.telrevik.github.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.telrevik.github.client.objects.AuthenticatedUser;
import org.telrevik.github.client.objects.WorkflowJob;
import org.telrevik.github.client.objects.WorkflowJobConclusion;
import org.telrevik.github.client.objects.WorkflowRun;
import org.telrevik.github.client.objects.WorkflowRunStatus;
import org.telrevik.github.client.objects.WorkflowState;
import org.telrevik.github.client.objects.WorkflowTriggerEventType;
import org.telrevik.github.client.request.AuthenticatedUserRequest;
import org.telrevik.github.client.request.PageOptions;
import org.telrevik.github.client.request.WorkflowFilterCriteria;
import org.telrevik.github.client.request.WorkflowJobFilterCriteria;
import org.telrevik.github.client.request.WorkflowJobsRequest;
import org.telrevik.github.client.request.WorkflowRunFilterCriteria;
import org.telrevik.github.client.request.WorkflowRunsRequest;
import org.telrevik.github.client.request.WorkflowsRequest;
import org.telrevik.github.client.response.WorkflowJobsResponse;
import org.telrevik.github.client.response.WorkflowRunsResponse;
import org.telrevik.github.client.response.WorkflowsResponse;

class WorkflowRequestsTest {

    /**
     * One run with a nested head commit, actor and pull request; total_count says 3 while the list
     * holds a single run.
     */
    private static final String RUNS = """
        {"total_count": 3, "workflow_runs": [{"id": 42, "name": "CI", "head_branch": "main", "head_sha": "abc",
          "event": "push", "status": "completed", "conclusion": "failure", "workflow_id": 5, "run_attempt": 2,
          "jobs_url": "https://api.github.com/repos/octo/demo/actions/runs/42/jobs",
          "created_at": "2026-03-01T10:00:00Z",
          "head_commit": {"id": "abc", "message": "Fix", "timestamp": "2026-03-01T09:59:00Z",
            "author": {"name": "Octo Cat", "email": "octo@example.com"}, "committer": {"name": "Hub", "email": "hub@example.com"}},
          "actor": {"login": "octo", "id": 1},
          "pull_requests": [{"url": "https://api.github.com/repos/octo/demo/pulls/9", "number": 9,
            "head": {"ref": "fix", "sha": "abc", "repo": {"name": "demo"}}, "base": {"ref": "main", "sha": "def"}}]}]}
        """;

    /**
     * A fresh server and client per test, because JUnit creates one instance per test method by
     * default.
     */
    private final LocalServer server = new LocalServer();
    private final GitHubClient client = new GitHubClient(server.url(), "TOKEN");

    WorkflowRequestsTest() throws IOException {
    }

    @AfterEach
    void stop() {
        server.close();
    }

    @Test
    void listsWorkflowsPageByPage() throws Exception {
        // The Link URL points at an arbitrary /x path and names only page=2. The follow-up request
        // still goes out with per_page=30 as well, as checked below.
        server.answer(200, "{\"total_count\": 1, \"workflows\": [{\"id\": 5, \"name\": \"CI\", \"path\": \".github/workflows/ci.yml\", "
            + "\"state\": \"disabled_manually\", \"created_at\": \"2026-01-01T00:00:00Z\"}]}", "<" + server.url() + "/x?page=2>; rel=\"next\"");
        server.answer(200, "{\"total_count\": 1, \"workflows\": []}", null);

        final WorkflowsResponse response = client.executeRequest(new WorkflowsRequest(
            WorkflowFilterCriteria.newBuilder().withOwner("octo").withRepo("demo").build()));

        final LocalServer.Received received = server.received().get(0);
        assertEquals("/repos/octo/demo/actions/workflows", received.path());
        // With no page options set, the request sends page 1 and per_page 30.
        assertEquals(Map.of("page", "1", "per_page", "30"), received.query());
        assertEquals(1, response.getTotalCount());
        // The state string maps by name onto the matching WorkflowState constant.
        assertEquals(WorkflowState.disabled_manually, response.getWorkflows().get(0).getState());

        // The second answer lists no workflows, so the next page comes back empty.
        assertTrue(client.nextPage(response).getWorkflows().isEmpty());
        assertEquals(Map.of("page", "2", "per_page", "30"), server.received().get(1).query());
    }

    @Test
    void listsAWorkflowsRunsWithEveryFilter() throws Exception {
        server.answer(200, RUNS, null);

        // Sets every run filter at once, including a workflow id that changes the path.
        final WorkflowRunsResponse response = client.executeRequest(new WorkflowRunsRequest(WorkflowRunFilterCriteria.newBuilder()
            .withOwner("octo").withRepo("demo").withWorkflowId(5)
            .withActor("octo").withBranch("main").withEvent(WorkflowTriggerEventType.pull_request)
            .withStatus(WorkflowRunStatus.failure).withExcludePullRequests(false).withCheckSuiteId(77L).withHeadSha("abc")
            .withCreatedNewerThan(ZonedDateTime.of(2026, 3, 1, 12, 0, 0, 0, ZoneOffset.ofHours(2)))
            .withPageOptions(new PageOptions(2, 10))
            .build()));

        final LocalServer.Received received = server.received().get(0);
        // The workflow id becomes a path segment, /workflows/5/runs, instead of a query parameter.
        assertEquals("/repos/octo/demo/actions/workflows/5/runs", received.path());
        // Each filter becomes its own query parameter. The creation bound goes out as
        // created=created:> followed by the time with its +02:00 offset kept. Page 2 with size 10
        // become page and per_page.
        assertEquals(Map.of("actor", "octo", "branch", "main", "event", "pull_request", "status", "failure",
            "exclude_pull_requests", "false", "check_suite_id", "77", "head_sha", "abc",
            "created", "created:>2026-03-01T12:00:00+02:00", "page", "2", "per_page", "10"), received.query());

        // getTotalCount returns the reported 3, not the count of the single parsed run.
        assertEquals(3, response.getTotalCount());
        final WorkflowRun run = response.getWorkflowRuns().get(0);
        // The head commit author's name and email come from the nested author object.
        assertEquals("Octo Cat <octo@example.com>", run.getHeadCommit().getAuthor().getName() + " <" + run.getHeadCommit().getAuthor().getEmail() + ">");
        assertEquals("octo", run.getActor().getLogin());
        assertEquals(9, run.getPullRequests().get(0).getNumber());
        assertEquals("main", run.getPullRequests().get(0).getBase().getRef());
    }

    @Test
    void listsTheJobsOfAParsedRun() throws Exception {
        // Answers are served in queue order: the runs listing first, then the jobs of run 42.
        server.answer(200, RUNS, null);
        server.answer(200, """
            {"total_count": 1, "jobs": [{"id": 100, "run_id": 42, "run_attempt": 2, "name": "build", "status": "completed",
              "conclusion": "failure", "steps": [{"name": "Checkout", "status": "completed", "conclusion": "success", "number": 1},
              {"name": "Test", "status": "completed", "conclusion": "failure", "number": 2}]}]}
            """, null);

        // With no workflow id, the runs listing goes to /repos/octo/demo/actions/runs, as checked
        // below.
        final WorkflowRun run = client.executeRequest(new WorkflowRunsRequest(
            WorkflowRunFilterCriteria.newBuilder().withOwner("octo").withRepo("demo").build())).getWorkflowRuns().get(0);
        // The parsed jobs URL points at api.github.com, yet the request reaches the local server.
        // The client therefore takes only owner, repo and run id from it and keeps its own base
        // URL.
        final WorkflowJobsResponse response = client.executeRequest(new WorkflowJobsRequest(WorkflowJobFilterCriteria.newBuilder()
            .fromJobsUrl(run.getJobsUrl()).withFilter(WorkflowJobFilterCriteria.Filter.all).build()));

        assertEquals("/repos/octo/demo/actions/runs", server.received().get(0).path());
        assertEquals(Map.of("page", "1", "per_page", "30"), server.received().get(0).query());
        final LocalServer.Received received = server.received().get(1);
        assertEquals("/repos/octo/demo/actions/runs/42/jobs", received.path());
        // filter=all is sent beside the default paging parameters.
        assertEquals(Map.of("filter", "all", "page", "1", "per_page", "30"), received.query());
        final WorkflowJob job = response.getJobs().get(0);
        // Steps map into a list, and the second step's conclusion reads as the failure constant.
        assertEquals(2, job.getSteps().size());
        assertEquals(WorkflowJobConclusion.failure, job.getSteps().get(1).getConclusion());
        // The jobs answer has no Link header, so no next page is reported.
        assertFalse(response.hasNextPage());
    }

    @Test
    void readsTheSignedInUser() throws Exception {
        // The answer also holds a nested plan object; only login and name are checked.
        server.answer(200, "{\"login\": \"octo\", \"id\": 1, \"name\": \"Octo Cat\", \"plan\": {\"name\": \"free\"}}", null);

        final AuthenticatedUser user = client.executeRequest(new AuthenticatedUserRequest());

        // A plain GET /user with no query; unlike the listings, this request sends no paging
        // parameters.
        assertEquals("GET /user", server.received().get(0).method() + " " + server.received().get(0).path());
        assertTrue(server.received().get(0).query().isEmpty());
        assertEquals("octo", user.getLogin());
        assertEquals("Octo Cat", user.getName());
    }
}
