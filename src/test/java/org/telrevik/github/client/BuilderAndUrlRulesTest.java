/*
 * Checks that the request builders reject incomplete input with BuilderValidationException, and
 * that UrlParser takes owner, repo and run id only from the URL kind each parse method expects. A
 * missing field is caught at build(). A URL of the wrong kind is refused inside fromRerunUrl or
 * fromJobsUrl itself, before build() is reached.
 */
package org.telrevik.github.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.telrevik.github.client.exception.BuilderValidationException;
import org.telrevik.github.client.request.RerunWorkflowOptionsBuilder;
import org.telrevik.github.client.request.WorkflowJobFilterCriteria;
import org.telrevik.github.client.request.WorkflowRunFilterCriteria;
import org.telrevik.github.client.utils.UrlParser;

class BuilderAndUrlRulesTest {

    /**
     * Base run URL; each check appends the suffix for the kind it needs, so a valid URL decodes to
     * owner octo, repo demo and run 42.
     */
    private static final String RUN = "https://api.github.com/repos/octo/demo/actions/runs/42";

    @Test
    void buildersRefuseAMissingRequiredField() {
        // Each of these six lines leaves out exactly one of owner, repo and run id.
        assertRefused(() -> new RerunWorkflowOptionsBuilder().withRepo("demo").withRunId(42).build());
        assertRefused(() -> new RerunWorkflowOptionsBuilder().withOwner("octo").withRunId(42).build());
        assertRefused(() -> new RerunWorkflowOptionsBuilder().withOwner("octo").withRepo("demo").build());
        assertRefused(() -> WorkflowJobFilterCriteria.newBuilder().withRepo("demo").withRunId(42).build());
        assertRefused(() -> WorkflowJobFilterCriteria.newBuilder().withOwner("octo").withRunId(42).build());
        assertRefused(() -> WorkflowJobFilterCriteria.newBuilder().withOwner("octo").withRepo("demo").build());
        // The run filter needs only owner and repo; neither line sets a run id.
        assertRefused(() -> WorkflowRunFilterCriteria.newBuilder().withRepo("demo").build());
        assertRefused(() -> WorkflowRunFilterCriteria.newBuilder().withOwner("octo").build());
    }

    @Test
    void fromUrlRefusesAUrlOfAnotherKind() {
        // A jobs URL given to the rerun builder, and a rerun URL given to the jobs builder, are
        // both refused.
        assertRefused(() -> new RerunWorkflowOptionsBuilder().fromRerunUrl(RUN + "/jobs"));
        assertRefused(() -> WorkflowJobFilterCriteria.newBuilder().fromJobsUrl(RUN + "/rerun"));
    }

    @Test
    void urlParserReadsOwnerRepoAndRunIdFromItsOwnKindOfUrl() {
        assertBits(UrlParser.parseJobsUrl(RUN + "/jobs"));
        assertBits(UrlParser.parseJobsCancelUrl(RUN + "/cancel"));
        assertBits(UrlParser.parseJobsRerunUrl(RUN + "/rerun"));
        // A mismatched URL kind yields null from the parser rather than an exception.
        assertNull(UrlParser.parseJobsUrl(RUN + "/cancel"));
    }

    private static void assertRefused(final Executable executable) {
        assertThrows(BuilderValidationException.class, executable);
    }

    private static void assertBits(final UrlParser.JobsUrlBits bits) {
        // Joining the three parts lets one assertion check owner, repo and run id together.
        assertEquals("octo/demo/42", bits.getOwner() + "/" + bits.getRepo() + "/" + bits.getRunId());
    }
}
