package org.telrevik.github.client.objects;

/**
 * Uppercase names differ from the lowercase enums beside them, so any mapping to request values
 * has to handle case.
 */
public enum RepositoryType {
    // All repositories accessible to the user.
    ALL,

    // Only repositories that are owned by the user.
    OWNER,

    // Only public repositories.
    PUBLIC,

    // Only private repositories.
    PRIVATE,

    // Only the repositories the user is a collaborator on.
    MEMBER


}
