// Stand-in for the maker's downloader library: why a download failed.
package com.stark.downloader;

/**
 * Why a download failed: a message and the exception, if any.
 */
public class FailCause {
    private final String message;
    private final Exception exception;

    public FailCause(String message, Exception exception) {
        this.message = message;
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "FailCause{" + message + (exception != null ? ", " + exception : "") + "}";
    }
}
