/*
 * Exercises each request type once against a live API. It prints the signed-in user and pages
 * through the user's repositories two at a time. It then lists the given repository's workflows
 * and runs, lists the jobs of the first run and asks for that run to be re-run with debug logging.
 * The run-level requests take owner, repo and run id from URLs the run listing returned, so they
 * depend on that listing holding at least one run.
 */
package org.telrevik.github.client;

import java.util.List;

import org.telrevik.github.client.objects.Repository;
import org.telrevik.github.client.objects.WorkflowJob;
import org.telrevik.github.client.objects.WorkflowRun;
import org.telrevik.github.client.request.AuthenticatedUserRequest;
import org.telrevik.github.client.request.PageOptions;
import org.telrevik.github.client.request.RerunWorkflowOptionsBuilder;
import org.telrevik.github.client.request.RerunWorkflowRequest;
import org.telrevik.github.client.request.UserReposFilterCriteria;
import org.telrevik.github.client.request.UserReposRequest;
import org.telrevik.github.client.request.WorkflowFilterCriteria;
import org.telrevik.github.client.request.WorkflowJobFilterCriteria;
import org.telrevik.github.client.request.WorkflowJobsRequest;
import org.telrevik.github.client.request.WorkflowRunFilterCriteria;
import org.telrevik.github.client.request.WorkflowRunsRequest;
import org.telrevik.github.client.request.WorkflowsRequest;
import org.telrevik.github.client.response.UserReposResponse;

/**
 * Runs every request once: java Example API_URL TOKEN OWNER REPO.
 */
public final class Example {

    public static void main(final String[] args) throws Exception {
        // Arguments in order are API base URL, token, owner and repo; fewer than four fail with
        // ArrayIndexOutOfBoundsException.
        final GitHubClient client = new GitHubClient(args[0], args[1]);
        final String owner = args[2];
        final String repo = args[3];

        System.out.println("Signed in as " + client.executeRequest(new AuthenticatedUserRequest()));

        // A page size of 2 makes the paging loop below run several rounds on any account with more
        // than two repositories.
        UserReposResponse repositories = client.executeRequest(new UserReposRequest(UserReposFilterCriteria.newBuilder()
            .withSort(UserReposFilterCriteria.Sort.full_name).withPageOptions(new PageOptions(1, 2)).build()));
        // Prints the page in hand first, then fetches the next one only while the last response
        // reports one; the page counter only labels output.
        for (int page = 1; ; page++) {
            for (final Repository repository : repositories.getRepositories()) {
                System.out.println("Repository, page " + page + ": " + repository.getFullName());
            }
            if (!repositories.hasNextPage()) {
                break;
            }
            repositories = client.nextPage(repositories);
        }

        System.out.println(client.executeRequest(new WorkflowsRequest(
            WorkflowFilterCriteria.newBuilder().withOwner(owner).withRepo(repo).build())));

        final List<WorkflowRun> runs = client.executeRequest(new WorkflowRunsRequest(
            WorkflowRunFilterCriteria.newBuilder().withOwner(owner).withRepo(repo).build())).getWorkflowRuns();
        for (final WorkflowRun each : runs) {
            System.out.println("Run " + each.getId() + " of " + each.getName() + " on " + each.getHeadBranch() + " by "
                + each.getActor().getLogin() + " (" + each.getEvent() + "), attempt " + each.getRunAttempt() + ": "
                + each.getStatus() + " " + each.getConclusion());
        }
        // Throws IndexOutOfBoundsException when the repository has no runs, so the job and re-run
        // steps need at least one.
        final WorkflowRun run = runs.get(0);

        // The jobs filter reads owner, repo and run id from the run's jobs URL instead of
        // repeating them.
        for (final WorkflowJob job : client.executeRequest(new WorkflowJobsRequest(
                WorkflowJobFilterCriteria.newBuilder().fromJobsUrl(run.getJobsUrl()).build())).getJobs()) {
            System.out.println("Job of run " + run.getId() + ": " + job);
        }

        // This asks the API to re-run the run; the printed value is the boolean the client returns
        // for the request.
        System.out.println("Re-run of run " + run.getId() + " accepted: " + client.executeRequest(new RerunWorkflowRequest(
            new RerunWorkflowOptionsBuilder().fromRerunUrl(run.getRerunUrl()).withEnableDebugLogging(true).build())));
    }
}
