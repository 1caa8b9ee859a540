/*
 * Drives GitHubClient against LocalServer to check the user-repositories listing and the workflow
 * re-run request end to end. It checks the query and headers sent, how the JSON answer maps onto
 * Repository, how the next-page request is built after a Link header and how error statuses
 * surface. Each test queues its answers on the server first, then makes requests and inspects
 * server.received() in order.
 */
package org.telrevik.github.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.telrevik.github.client.objects.Affiliations;
import org.telrevik.github.client.objects.Repository;
import org.telrevik.github.client.objects.RepositoryType;
import org.telrevik.github.client.request.PageOptions;
import org.telrevik.github.client.request.RerunWorkflowOptionsBuilder;
import org.telrevik.github.client.request.RerunWorkflowRequest;
import org.telrevik.github.client.request.SortDirection;
import org.telrevik.github.client.request.UserReposFilterCriteria;
import org.telrevik.github.client.request.UserReposRequest;
import org.telrevik.github.client.response.UserReposResponse;

class UserReposAndRerunTest {

    /**
     * Two repositories: the first is complete, while the second lacks owner and dates, still
     * parses, and reads private as false.
     */
    private static final String REPOSITORIES = """
        [{"id": 7, "name": "demo", "full_name": "octo/demo", "private": true, "fork": false,
          "created_at": "2026-01-02T03:04:05Z", "updated_at": "2026-02-03T04:05:06Z",
          "owner": {"id": 1, "login": "octo", "html_url": "https://github.com/octo", "type": "User"}},
         {"id": 8, "name": "tools", "full_name": "octo/tools", "private": false}]
        """;

    /**
     * JUnit makes a new instance for each test by default, so every test gets its own server and a
     * client pointed at that server's URL.
     */
    private final LocalServer server = new LocalServer();
    private final GitHubClient client = new GitHubClient(server.url(), "TOKEN");

    UserReposAndRerunTest() throws IOException {
    }

    /**
     * Frees the server's port after each test.
     */
    @AfterEach
    void stop() {
        server.close();
    }

    @Test
    void listsRepositoriesWithFilters() throws Exception {
        server.answer(200, REPOSITORIES, null);

        // since is given at a +02:00 offset and goes out with that offset kept, not converted to
        // UTC, as the expected query below shows.
        final UserReposResponse response = client.executeRequest(new UserReposRequest(UserReposFilterCriteria.newBuilder()
            .withType(RepositoryType.OWNER)
            .withSort(UserReposFilterCriteria.Sort.updated)
            .withDirection(SortDirection.desc)
            .withSince(ZonedDateTime.of(2026, 1, 2, 3, 4, 5, 0, ZoneOffset.ofHours(2)))
            .withPageOptions(new PageOptions(3, 50))
            .build()));

        final LocalServer.Received received = server.received().get(0);
        assertEquals("GET /user/repos", received.method() + " " + received.path());
        // Enum values go out in lower case (OWNER becomes owner), and the page options become page
        // and per_page.
        assertEquals(Map.of("type", "owner", "sort", "updated", "direction", "desc",
            "since", "2026-01-02T03:04:05+02:00", "page", "3", "per_page", "50"), received.query());
        assertEquals("Bearer TOKEN", received.authorization());
        assertEquals("application/vnd.github+json", received.accept());

        assertEquals(2, response.getRepositories().size());
        final Repository repository = response.getRepositories().get(0);
        assertEquals("octo", repository.getOwner().getLogin());
        // Compared as instants, so the zone the parser attaches does not matter.
        assertEquals(ZonedDateTime.of(2026, 2, 3, 4, 5, 6, 0, ZoneOffset.UTC).toInstant(), repository.getUpdatedAt().toInstant());
        assertTrue(repository.isPrivate());
        assertFalse(response.getRepositories().get(1).isPrivate());
    }

    @Test
    void nextPageAsksForTheFollowingPageWithTheSameFilters() throws Exception {
        // The first answer carries a Link header with next at page 2 and last at page 5; the
        // second answer has none.
        server.answer(200, REPOSITORIES, "<" + server.url() + "/user/repos?page=2&per_page=2>; rel=\"next\", <"
            + server.url() + "/user/repos?page=5&per_page=2>; rel=\"last\"");
        server.answer(200, "[]", null);

        final UserReposResponse first = client.executeRequest(new UserReposRequest(UserReposFilterCriteria.newBuilder()
            .withAffiliation(Affiliations.collaborator)
            .withPageOptions(new PageOptions(1, 2))
            .build()));
        assertTrue(first.hasNextPage());

        final UserReposResponse second = client.nextPage(first);
        // visibility=all is sent though the test never set it, so it comes from a default. The
        // affiliation and page size carry over, and the page advances to 2.
        assertEquals(Map.of("visibility", "all", "affiliation", "collaborator", "page", "2", "per_page", "2"),
            server.received().get(1).query());
        // The second answer has no Link header, so no further page is reported.
        assertFalse(second.hasNextPage());
        assertTrue(second.getRepositories().isEmpty());
    }

    @Test
    void listingAnsweredWithAnErrorThrows() {
        // The message field of the error body ends up in the exception text.
        server.answer(404, "{\"message\": \"Not Found\"}", null);

        final IOException exception = assertThrows(IOException.class,
            () -> client.executeRequest(new UserReposRequest(UserReposFilterCriteria.newBuilder().build())));
        // The message format is "GitHub API answered <status>: <message>".
        assertEquals("GitHub API answered 404: Not Found", exception.getMessage());
    }

    @Test
    void rerunsARunFromItsRerunUrl() throws Exception {
        // Two chained answers serve two runs of the same request: 201 with an empty body, then
        // 404.
        server.answer(201, "", null).answer(404, "{\"message\": \"Not Found\"}", null);
        final RerunWorkflowRequest request = new RerunWorkflowRequest(new RerunWorkflowOptionsBuilder()
            .fromRerunUrl("https://api.github.com/repos/octo/demo/actions/runs/42/rerun")
            .withEnableDebugLogging(true)
            .build());

        assertTrue(client.executeRequest(request));
        final LocalServer.Received received = server.received().get(0);
        assertEquals("POST /repos/octo/demo/actions/runs/42/rerun", received.method() + " " + received.path());
        // The debug flag is sent as the JSON string "true", not as a boolean.
        assertEquals("{\"enable_debug_logging\":\"true\"}", received.body());
        assertEquals("Bearer TOKEN", received.authorization());

        // Unlike a listing, a re-run answered with 404 yields false rather than an IOException.
        assertFalse(client.executeRequest(request));
    }
}
