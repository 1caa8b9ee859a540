/*
 * Read-only repository description deserialized by Jackson from JSON, covering ids and names,
 * visibility and status flags, timestamps and a nested RepositoryOwner. WorkflowRun embeds one in
 * its repository field. Every value is set once in the constructor and exposed through getters,
 * and toString lists each field, printing the owner through its own toString.
 */
package org.telrevik.github.client.objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;

/**
 * Represents the response from the Repositories API.
 */
public class Repository {
    private final long id;
    private final String name;
    private final String fullName;
    /**
     * Holds the JSON key private, a Java keyword that cannot name a field; like the other boolean
     * flags, a missing key reads as false.
     */
    private final boolean isPrivate;
    private final String htmlUrl;
    private final String description;
    private final boolean isArchived;
    private final boolean isDisabled;
    /**
     * Parsing these ZonedDateTime values needs Jackson's Java time support registered on the
     * ObjectMapper; a missing key leaves null.
     */
    private final ZonedDateTime createdAt;
    private final ZonedDateTime updatedAt;
    private final RepositoryOwner owner;

    /**
     * Each parameter is matched by its JsonProperty name, so full_name, html_url, created_at and
     * updated_at fill the camel-case fields; the primitive id becomes 0 when absent.
     */
    @JsonCreator
    public Repository(
        @JsonProperty("id") final long id,
        @JsonProperty("name") final String name,
        @JsonProperty("full_name") final String fullName,
        @JsonProperty("private") final boolean isPrivate,
        @JsonProperty("html_url") final String htmlUrl,
        @JsonProperty("description") final String description,
        @JsonProperty("archived") final boolean isArchived,
        @JsonProperty("disabled") final boolean isDisabled,
        @JsonProperty("created_at") final ZonedDateTime createdAt,
        @JsonProperty("updated_at") final ZonedDateTime updatedAt,
        @JsonProperty("owner") final RepositoryOwner owner
    ) {
        this.id = id;
        this.name = name;
        this.fullName = fullName;
        this.isPrivate = isPrivate;
        this.htmlUrl = htmlUrl;
        this.description = description;
        this.isArchived = isArchived;
        this.isDisabled = isDisabled;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.owner = owner;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getDescription() {
        return description;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public ZonedDateTime getCreatedAt() {
        return createdAt;
    }

    public ZonedDateTime getUpdatedAt() {
        return updatedAt;
    }

    public RepositoryOwner getOwner() {
        return owner;
    }

    @Override
    public String toString() {
        // Description is quoted, so an empty one prints as '' and a missing one as 'null'.
        return "Repository{" + "\n"
            + "\tid=" + id + "\n"
            + "\tname='" + name + '\'' + "\n"
            + "\tfullName='" + fullName + '\'' + "\n"
            + "\tisPrivate=" + isPrivate + "\n"
            + "\thtmlUrl='" + htmlUrl + '\'' + "\n"
            + "\tdescription='" + description + '\'' + "\n"
            + "\tisArchived=" + isArchived + "\n"
            + "\tisDisabled=" + isDisabled + "\n"
            + "\tcreatedAt=" + createdAt + "\n"
            + "\tupdatedAt=" + updatedAt + "\n"
            + "\towner=" + owner + "\n"
            + '}';
    }
}
