/*
 * Extracts the owner, repository and numeric run id from workflow run URLs whose path ends in
 * jobs, cancel or rerun. Each parse method runs its own precompiled pattern through the same
 * match-and-extract steps and returns null when the URL does not match.
 */
package org.telrevik.github.client.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParser {
    /**
     * The leading .* and find() let any scheme, host or prefix come first. Owner and repo are each
     * a single path segment, and the run id is digits only. Nothing anchors the end, so text after
     * jobs, such as a query string, still matches.
     */
    private static final Pattern JOBS_URL_PATTERN
        = Pattern.compile(".*/repos/([^/]+)/([^/]+)/actions/runs/([0-9]+)/jobs");

    private static final Pattern JOBS_CANCEL_URL_PATTERN
        = Pattern.compile(".*/repos/([^/]+)/([^/]+)/actions/runs/([0-9]+)/cancel");

    private static final Pattern JOBS_RERUN_URL_PATTERN
        = Pattern.compile(".*/repos/([^/]+)/([^/]+)/actions/runs/([0-9]+)/rerun");

    /**
     * For "x/repos/acme/widgets/actions/runs/42/jobs" this returns owner acme, repo widgets and
     * runId 42. A URL without that path yields null.
     */
    public static JobsUrlBits parseJobsUrl(String jobsUrl) {
        final Matcher matcher = JOBS_URL_PATTERN.matcher(jobsUrl);

        final boolean matchFound = matcher.find();

        if (!matchFound || matcher.groupCount() != 3) {
            return null;
        }

        final String owner = matcher.group(1);
        final String repo = matcher.group(2);
        // A run id with more digits than a long can hold makes parseLong throw
        // NumberFormatException rather than return null.
        final long runId = Long.parseLong(matcher.group(3));

        return new JobsUrlBits(owner, repo, runId);
    }

    public static JobsUrlBits parseJobsCancelUrl(String cancelUrl) {
        final Matcher matcher = JOBS_CANCEL_URL_PATTERN.matcher(cancelUrl);
        final boolean matchFound = matcher.find();

        if (!matchFound || matcher.groupCount() != 3) {
            return null;
        }

        final String owner = matcher.group(1);
        final String repo = matcher.group(2);
        final long runId = Long.parseLong(matcher.group(3));

        return new JobsUrlBits(owner, repo, runId);
    }

    public static JobsUrlBits parseJobsRerunUrl(String rerunUrl) {
        final Matcher matcher = JOBS_RERUN_URL_PATTERN.matcher(rerunUrl);
        final boolean matchFound = matcher.find();

        if (!matchFound || matcher.groupCount() != 3) {
            return null;
        }

        final String owner = matcher.group(1);
        final String repo = matcher.group(2);
        final long runId = Long.parseLong(matcher.group(3));

        return new JobsUrlBits(owner, repo, runId);
    }

    /**
     * Only the constructor sets the fields. toString puts each field on its own tab-indented line.
     */
    public static class JobsUrlBits {
        private String owner;
        private String repo;
        private long runId;

        public JobsUrlBits(String owner, String repo, long runId) {
            this.owner = owner;
            this.repo = repo;
            this.runId = runId;
        }

        public String getOwner() {
            return owner;
        }

        public String getRepo() {
            return repo;
        }

        public long getRunId() {
            return runId;
        }

        @Override
        public String toString() {
            return "JobsUrlBits{\n"
                + "\towner='" + owner + '\'' + "\n"
                + "\trepo='" + repo + '\'' + "\n"
                + "\trunId=" + runId + "\n"
                + '}';
        }
    }
}
