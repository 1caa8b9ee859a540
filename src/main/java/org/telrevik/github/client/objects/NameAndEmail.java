/*
 * Holds the name and email of a commit's author or committer as read from JSON; Jackson passes the
 * "name" and "email" fields to the annotated constructor, and the getters return them unchanged.
 */
package org.telrevik.github.client.objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The name and email of a commit's author or committer.
 */
public class NameAndEmail {
    private final String name;
    private final String email;

    /**
     * Jackson builds the object through this constructor, so both fields can stay final; a field
     * absent from the JSON arrives here as null.
     */
    @JsonCreator
    public NameAndEmail(
        @JsonProperty("name") final String name,
        @JsonProperty("email") final String email
    ) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return "NameAndEmail{" + "\n"
            + "\tname='" + name + '\'' + "\n"
            + "\temail='" + email + '\'' + "\n"
            + '}';
    }
}
