/*
 * Read-only view of a user profile, built from JSON by Jackson through the annotated constructor;
 * it keeps the login, numeric id, profile link, display name and company as they were read.
 */
package org.telrevik.github.client.objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AuthenticatedUser {
    private final String login;
    private final long id;
    private final String htmlUrl;
    private final String name;
    private final String company;

    /**
     * Jackson binds html_url to htmlUrl by the annotation names; absent name or company keys leave
     * those fields null, and an absent id leaves 0.
     */
    @JsonCreator
    public AuthenticatedUser(
        @JsonProperty("login") final String login,
        @JsonProperty("id") final long id,
        @JsonProperty("html_url") final String htmlUrl,
        @JsonProperty("name") final String name,
        @JsonProperty("company") final String company
    ) {
        this.login = login;
        this.id = id;
        this.htmlUrl = htmlUrl;
        this.name = name;
        this.company = company;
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

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    @Override
    public String toString() {
        // Prints one tab-indented field per line with strings in single quotes, so a null shows as
        // 'null'.
        return "AuthenticatedUser{" + "\n"
            + "\tlogin='" + login + '\'' + "\n"
            + "\tid=" + id + "\n"
            + "\thtmlUrl='" + htmlUrl + '\'' + "\n"
            + "\tname='" + name + '\'' + "\n"
            + "\tcompany='" + company + '\'' + "\n"
            + '}';
    }
}
