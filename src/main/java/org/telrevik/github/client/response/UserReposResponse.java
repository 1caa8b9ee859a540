package org.telrevik.github.client.response;

import java.util.List;

import org.telrevik.github.client.objects.Repository;
import org.telrevik.github.client.request.UserReposRequest;

/**
 * One page of the user's repositories, from GET /user/repos.
 */
public class UserReposResponse extends PageableResponse<UserReposResponse> {
    /**
     * No total count here: the answer is a bare JSON array, which holds none.
     */
    private final List<Repository> repositories;

    /**
     * Constructor.
     * @param request The request that fetched this page.
     * @param hasNextPage Whether the API's Link header names a next page.
     * @param repositories The repositories of this page.
     */
    public UserReposResponse(final UserReposRequest request, final boolean hasNextPage, final List<Repository> repositories) {
        // The request the parser was built with, so nextPage sends the same filters again.
        super(request, hasNextPage);
        // Stored as given, not copied.
        this.repositories = repositories;
    }

    public List<Repository> getRepositories() {
        return repositories;
    }

    @Override
    public String toString() {
        return "UserReposResponse{" + "\n"
            + "\thasNextPage=" + hasNextPage() + "\n"
            + "\trepositories=" + repositories + "\n"
            + '}';
    }
}
