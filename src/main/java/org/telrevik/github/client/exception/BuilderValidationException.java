package org.telrevik.github.client.exception;

/**
 * Thrown by a builder's build() or from-URL method when a required value is missing or a URL
 * cannot be parsed.
 */
public class BuilderValidationException extends RuntimeException {

    public BuilderValidationException(final String message) {
        super(message);
    }

    /**
     * Keeps the cause, such as the parse error of a URL.
     */
    public BuilderValidationException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
