/*
 * Read-only holder for a user object from JSON; WorkflowRun uses it for both its actor and
 * triggering_actor fields. Jackson calls the annotated constructor and matches each JSON key to a
 * parameter.
 */
package org.telrevik.github.client.objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Represents info about the person who triggered a workflow run.
 */
public class Actor {
    private final String login;
    private final long id;
    private final String htmlUrl;

    /**
     * Under Jackson's default settings a missing id leaves the primitive at 0, and missing strings
     * become null.
     */
    @JsonCreator
    public Actor(
        @JsonProperty("login") final String login,
        @JsonProperty("id") final long id,
        @JsonProperty("html_url") final String htmlUrl
    ) {
        this.login = login;
        this.id = id;
        this.htmlUrl = htmlUrl;
    }

    public String getLogin() {
        return login;
    }

    public long getId() {
        return id;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    @Override
    public String toString() {
        return "Actor{" + "\n"
            + "\tlogin='" + login + '\'' + "\n"
            + "\tid=" + id + "\n"
            + "\thtmlUrl='" + htmlUrl + '\'' + "\n"
            + '}';
    }
}
