/*
 * Read-only record of a commit's id, message, author and committer, built by Jackson when a
 * workflow run's head_commit object is read; author and committer are deserialized as nested
 * NameAndEmail objects.
 */
package org.telrevik.github.client.objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Represents info about the HEAD Commit revision.
 */
public class HeadCommit {
    private final String id;
    private final String message;
    private final NameAndEmail author;
    private final NameAndEmail committer;

    @JsonCreator
    public HeadCommit(
        @JsonProperty("id") final String id,
        @JsonProperty("message") final String message,
        @JsonProperty("author") final NameAndEmail author,
        @JsonProperty("committer") final NameAndEmail committer
    ) {
        this.id = id;
        this.message = message;
        this.author = author;
        this.committer = committer;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public NameAndEmail getAuthor() {
        return author;
    }

    public NameAndEmail getCommitter() {
        return committer;
    }

    @Override
    public String toString() {
        // Author and committer print through their own toString, inserted as is after a single
        // tab, so their inner lines are not indented further.
        return "HeadCommit{" + "\n"
            + "\tid='" + id + '\'' + "\n"
            + "\tmessage='" + message + '\'' + "\n"
            + "\tauthor=" + author + "\n"
            + "\tcommitter=" + committer + "\n"
            + '}';
    }
}
