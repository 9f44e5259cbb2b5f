// Stand-in for PRDownloader's Error (not served here): why a download failed.
package com.downloader;

public class Error {

    private final Exception exception;

    public Error(Exception exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Error{" + exception + "}";
    }
}
