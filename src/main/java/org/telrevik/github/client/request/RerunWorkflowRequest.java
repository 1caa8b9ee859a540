/*
 * Describes a POST that re-runs one workflow run. The path is built from the options' owner, repo
 * and run id, an optional debug-logging flag becomes a request parameter, and the response goes to
 * an Http201ResponseParser, which yields the Boolean result.
 */
package org.telrevik.github.client.request;

import java.util.Objects;

import org.telrevik.github.client.response.parser.Http201ResponseParser;
import org.telrevik.github.client.response.parser.ResponseParser;

/**
 * Re-run a single Workflow run.
 */
public class RerunWorkflowRequest extends PostRequest<Boolean> {

    private final RerunWorkflowOptions options;

    /**
     * Constructor.
     * @param options Options for this request.
     */
    public RerunWorkflowRequest(final RerunWorkflowOptions options) {
        this.options = Objects.requireNonNull(options);
    }

    @Override
    public String getPath() {
        return "/repos/" + options.getOwner() + "/" + options.getRepo() + "/actions/runs/" + options.getRunId() + "/rerun";
    }

    @Override
    public RequestParameters getRequestParameters() {
        final RequestParametersBuilder builder = RequestParameters.newBuilder();

        // When the flag was never set, the parameter is left out entirely, so a null value sends
        // nothing rather than "false".
        if (options.getEnableDebugLogging() != null) {
            builder.withParameter("enable_debug_logging", options.getEnableDebugLogging() ? "true" : "false");
        }
        return builder.build();
    }

    @Override
    public ResponseParser<Boolean> getResponseParser() {
        return new Http201ResponseParser();
    }
}
