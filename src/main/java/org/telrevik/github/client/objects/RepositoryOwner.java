/*
 * Record of the user or organization that owns a repository; Repository holds one as its owner.
 * Jackson fills it from the owner object's id, login and html_url.
 */
package org.telrevik.github.client.objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Represents owning user or organization that owns this repository.
 */
public class RepositoryOwner {

    /**
     * These fields are not declared final, but they are assigned only in the constructor and
     * exposed only through getters.
     */
    private long id;
    private String login;
    private String htmlUrl;

    @JsonCreator
    public RepositoryOwner(
        @JsonProperty("id") final long id,
        @JsonProperty("login") final String login,
        @JsonProperty("html_url") final String htmlUrl
    ) {
        this.id = id;
        this.login = login;
        this.htmlUrl = htmlUrl;
    }

    public long getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    @Override
    public String toString() {
        return "RepositoryOwner{" + "\n"
            + "\tid=" + id + "\n"
            + "\tlogin='" + login + '\'' + "\n"
            + "\thtmlUrl='" + htmlUrl + '\'' + "\n"
            + '}';
    }
}
