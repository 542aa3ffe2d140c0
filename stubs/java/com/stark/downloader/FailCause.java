// Stand-in for the maker's download library (com.stark.downloader): why a download failed.
package com.stark.downloader;

/**
 * Reason handed to Downloader.ICallback.onFail: the error that stopped the download.
 */
public class FailCause {
    private final Throwable cause;

    public FailCause(Throwable cause) {
        this.cause = cause;
    }

    /** The exception that ended the download, e.g. an IOException naming the HTTP status. */
    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return "FailCause{" + cause + "}";
    }
}
