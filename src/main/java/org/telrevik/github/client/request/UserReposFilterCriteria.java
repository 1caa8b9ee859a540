package org.telrevik.github.client.request;

import java.time.ZonedDateTime;
import java.util.Set;

import org.telrevik.github.client.objects.Affiliations;
import org.telrevik.github.client.objects.RepositoryType;

/**
 * Filters for listing the current user's repositories. UserReposRequest turns each non-empty field
 * into a query parameter, except visibility when a type is set.
 */
public class UserReposFilterCriteria implements Filters {

    /**
     * Fixed to "all". No constructor argument or builder method changes it, so the visibility
     * parameter, sent only when no type is set, always carries this value.
     */
    private final String visibility = "all";
    /**
     * Must not be null, because UserReposRequest calls isEmpty() on it without a check. An empty
     * set means no affiliation parameter is sent.
     */
    private final Set<Affiliations> affiliation;
    /**
     * Same rule as affiliation: non-null, and empty means no type parameter.
     */
    private final Set<RepositoryType> type;
    private final Sort sort;
    private final SortDirection direction;
    private final PageOptions pageOptions;
    private final ZonedDateTime since;
    private final ZonedDateTime before;

    /**
     * Factory method to obtain a UserReposOptionsBuilder instance for creating UserReposFilterCriteria objects.
     * @return Instance of a UserReposOptionsBuilder
     */
    public static UserReposOptionsBuilder newBuilder() {
        return new UserReposOptionsBuilder();
    }

    /**
     * Constructor.
     * @param affiliation Filter to specific affiliations.
     * @param type Filter to specific repository types.
     * @param sort Property to sort results by.
     * @param direction Direction to sort results in.
     * @param pageOptions Configure paging of results.
     * @param since Filter to repositories updated after this time.
     * @param before Filter to repositories updated before this time.
     */
    public UserReposFilterCriteria(
        final Set<Affiliations> affiliation,
        final Set<RepositoryType> type,
        final Sort sort,
        final SortDirection direction,
        final PageOptions pageOptions,
        final ZonedDateTime since,
        final ZonedDateTime before) {
        // The sets are kept as passed, without copying. Later changes made to them through the
        // builder that supplied them show up here.
        this.affiliation = affiliation;
        this.type = type;
        this.sort = sort;
        this.direction = direction;
        this.pageOptions = pageOptions;
        this.since = since;
        this.before = before;
    }

    public String getVisibility() {
        return visibility;
    }

    public Set<Affiliations> getAffiliation() {
        return affiliation;
    }

    public Set<RepositoryType> getType() {
        return type;
    }

    public Sort getSort() {
        return sort;
    }
    
    public SortDirection getSortDirection() {
        return direction;
    }

    @Override
    public PageOptions getPageOptions() {
        return pageOptions;
    }

    public ZonedDateTime getSince() {
        return since;
    }

    public ZonedDateTime getBefore() {
        return before;
    }

    @Override
    public String toString() {
        return "ListRepositoryOptions{"
            + "\n\tvisibility='" + visibility + '\''
            + "\n\taffiliation=" + affiliation
            + "\n\ttype=" + type
            + "\n\tsort=" + sort
            + "\n\tdirection=" + direction
            + "\n\tpageOptions=" + pageOptions
            + "\n\tsince=" + since
            + "\n\tbefore=" + before
            + "\n}";
    }
    /**
     * Constant names are sent verbatim as the sort parameter, including the underscore in
     * full_name.
     */
    public enum Sort {
        created,
        updated,
        pushed,
        full_name
    }
}
