package org.telrevik.github.client.objects;

/**
 * Constant names are lowercase with underscores so that name() yields the exact value expected as
 * a query parameter.
 */
public enum Affiliations {
    // Repositories that the authenticated user owns, including all repositories owned by any organization
    // the authenticated user is a member of.
    owner,

    // Repositories that the authenticated user has explicit permission (:read, :write, or :admin)
    // to access
    collaborator,

    // Repositories that the authenticated user has access to through an organization membership
    organization_member
}
