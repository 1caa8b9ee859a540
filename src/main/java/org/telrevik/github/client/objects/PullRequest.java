/*
 * Read-only pull request entry read from JSON, holding its API url, its number and the head and
 * base references. Head and Base share the ref, sha and repo fields. Base adds nothing to Head but
 * has its own creator, so Jackson builds a Base for the base key. Each Repo keeps the url and name
 * of the repository behind a reference.
 */
package org.telrevik.github.client.objects;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PullRequest {
    private final String url;
    private final long number;
    private final Head head;
    private final Base base;

    @JsonCreator
    public PullRequest(
        @JsonProperty("url") final String url,
        @JsonProperty("number") final long number,
        @JsonProperty("head") final Head head,
        @JsonProperty("base") final Base base
    ) {
        this.url = url;
        this.number = number;
        this.head = head;
        this.base = base;
    }

    public String getUrl() {
        return url;
    }

    public long getNumber() {
        return number;
    }

    public Head getHead() {
        return head;
    }

    public Base getBase() {
        return base;
    }

    @Override
    public String toString() {
        // Head and Base define no toString, so they print in Object's default class-name-and-hash
        // form rather than field by field.
        return "PullRequest{" + "\n"
            + "\turl='" + url + '\'' + "\n"
            + "\tnumber=" + number + "\n"
            + "\thead=" + head + "\n"
            + "\tbase=" + base + "\n"
            + '}';
    }

    /**
     * Keeps ref, sha and repo exactly as read; repo is null when the JSON omits it, and the
     * getters add no checks.
     */
    public static class Head {
        private final String ref;
        private final String sha;
        private final Repo repo;

        @JsonCreator
        public Head(
            @JsonProperty("ref") final String ref,
            @JsonProperty("sha") final String sha,
            @JsonProperty("repo") final Repo repo
        ) {
            this.ref = ref;
            this.sha = sha;
            this.repo = repo;
        }

        public String getRef() {
            return ref;
        }

        public String getSha() {
            return sha;
        }

        public Repo getRepo() {
            return repo;
        }
    }

    public static class Repo {
        private final String url;
        private final String name;

        @JsonCreator
        public Repo(
            @JsonProperty("url") final String url,
            @JsonProperty("name") final String name
        ) {
            this.url = url;
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "Repo{" + "\n"
                + "\turl='" + url + '\'' + "\n"
                + "\tname='" + name + '\'' + "\n"
                + '}';
        }
    }

    /**
     * Same fields and getters as Head; the separate constructor lets Jackson create this subtype
     * for the base property.
     */
    public static class Base extends Head {

        @JsonCreator
        public Base(
            @JsonProperty("ref") final String ref,
            @JsonProperty("sha") final String sha,
            @JsonProperty("repo") final Repo repo
        ) {
            super(ref, sha, repo);
        }
    }
}
