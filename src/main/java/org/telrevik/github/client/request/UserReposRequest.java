package org.telrevik.github.client.request;

import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import org.telrevik.github.client.response.UserReposResponse;
import org.telrevik.github.client.response.parser.ResponseParser;
import org.telrevik.github.client.response.parser.UserReposResponseParser;

/**
 * GET of /user/repos. Page options are held apart from the criteria so that paging can replace
 * them without rebuilding the filters.
 */
public class UserReposRequest extends GetRequest<UserReposResponse> implements PageableRequest<UserReposResponse> {

    private final UserReposFilterCriteria options;
    /**
     * Falls back to a fresh PageOptions when the criteria carry none, so it is non-null after
     * construction. updatePageOptions rejects null, which keeps it that way.
     */
    private PageOptions pageOptions;

    /**
     * Creates a request.
     * @param options The criteria used to filter repositories.
     */
    public UserReposRequest(final UserReposFilterCriteria options) {
        // Validate input.
        Objects.requireNonNull(options);

        // Initialize pageOptions with values from criteria.
        this.pageOptions = (options.getPageOptions() == null) ? new PageOptions() : options.getPageOptions();

        // Store options.
        this.options = options;
    }

    @Override
    public String getPath() {
        return "/user/repos";
    }

    @Override
    public RequestParameters getRequestParameters() {
        final RequestParametersBuilder builder = RequestParameters.newBuilder();

        // If we have pagination options, add them to the request parameters.
        if (pageOptions != null) {
            builder.withPageOptions(pageOptions);
        }

        // Visibility filter
        if (options.getType().isEmpty() && options.getVisibility() != null && !options.getVisibility().trim().isEmpty()) {
            // Left out when a type is set, since the API rejects type together with visibility.
            builder.withParameter("visibility", options.getVisibility());
        }

        // Affiliation filter
        if (!options.getAffiliation().isEmpty()) {
            // Two constants A and B are sent as "A,B" using their name(). The order follows the
            // set's iteration order, which a HashSet does not fix.
            builder.withParameter("affiliation",
                    options.getAffiliation().stream().map(Enum::name).collect(Collectors.joining(",")));
        }

        // Repository Type filters
        if (!options.getType().isEmpty()) {
            // Joined the same way as affiliation, with comma-separated names in set iteration
            // order, lower-cased since the API takes all, owner, public, private and member.
            builder.withParameter("type",
                    options.getType().stream().map(type -> type.name().toLowerCase(Locale.ROOT)).collect(Collectors.joining(",")));
        }

        // Sort filter
        if (options.getSort() != null) {
            builder.withParameter("sort", options.getSort().name());
        }

        // Sort Direction filter
        if (options.getSortDirection() != null) {
            builder.withParameter("direction", options.getSortDirection().name());
        }

        // Since filter
        if (options.getSince() != null) {
            // ISO_OFFSET_DATE_TIME writes the offset, not the zone region id, in the form
            // yyyy-MM-ddTHH:mm:ss plus an offset such as +02:00, or Z for UTC.
            builder.withParameter("since", options.getSince().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        }

        // Before filter
        if (options.getBefore() != null) {
            builder.withParameter("before", options.getBefore().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        }

        return builder.build();
    }

    @Override
    public ResponseParser<UserReposResponse> getResponseParser() {
        return new UserReposResponseParser(this);
    }

    @Override
    public PageOptions getPageOptions() {
        return pageOptions;
    }

    /**
     * Null is rejected here so that getRequestParameters can go on treating pageOptions as
     * present.
     */
    @Override
    public void updatePageOptions(PageOptions pageOptions) {
        // Store the page options.
        this.pageOptions = Objects.requireNonNull(pageOptions);
    }
}
