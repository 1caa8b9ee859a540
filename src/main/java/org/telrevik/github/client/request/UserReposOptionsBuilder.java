/*
 * Collects filters for listing the current user's repositories and hands them to a
 * UserReposFilterCriteria on build(). Affiliations and types accumulate in sets across calls,
 * while the other setters overwrite their field; nothing is validated, so every field may stay at
 * its default.
 */
package org.telrevik.github.client.request;

import java.time.ZonedDateTime;
import java.util.HashSet;
import java.util.Set;

import org.telrevik.github.client.objects.Affiliations;
import org.telrevik.github.client.objects.RepositoryType;

public final class UserReposOptionsBuilder {

    /**
     * The same set instance is passed into each built criteria, so later withAffiliation calls
     * also show up in criteria built earlier, and the same holds for the type set.
     */
    private Set<Affiliations> affiliation = new HashSet<>();
    private Set<RepositoryType> type = new HashSet<>();
    private UserReposFilterCriteria.Sort sort = null;
    private SortDirection direction = null;
    /**
     * Starts as a fresh PageOptions; withPageOptions(null) leaves it null, and UserReposRequest
     * then substitutes a new PageOptions.
     */
    private PageOptions pageOptions = new PageOptions();
    private ZonedDateTime since = null;
    private ZonedDateTime before = null;

    public UserReposOptionsBuilder withAffiliations(final Set<Affiliations> affiliations) {
        // Adds to earlier affiliations rather than replacing them; duplicates collapse in the
        // HashSet, and a null set throws NullPointerException.
        this.affiliation.addAll(affiliations);
        return this;
    }

    public UserReposOptionsBuilder withAffiliation(final Affiliations affiliation) {
        this.affiliation.add(affiliation);
        return this;
    }
    public UserReposOptionsBuilder withTypes(final Set<RepositoryType> type) {
        this.type.addAll(type);
        return this;
    }

    public UserReposOptionsBuilder withType(final RepositoryType type) {
        this.type.add(type);
        return this;
    }

    public UserReposOptionsBuilder withSort(final UserReposFilterCriteria.Sort sort) {
        this.sort = sort;
        return this;
    }

    public UserReposOptionsBuilder withDirection(final SortDirection direction) {
        this.direction = direction;
        return this;
    }

    public UserReposOptionsBuilder withPageOptions(final PageOptions pageOptions) {
        this.pageOptions = pageOptions;
        return this;
    }

    public UserReposOptionsBuilder withSince(final ZonedDateTime since) {
        this.since = since;
        return this;
    }

    public UserReposOptionsBuilder withBefore(final ZonedDateTime before) {
        this.before = before;
        return this;
    }

    public UserReposFilterCriteria build() {

        return new UserReposFilterCriteria(
            affiliation,
            type,
            sort,
            direction,
            pageOptions,
            since,
            before
        );
    }
}
