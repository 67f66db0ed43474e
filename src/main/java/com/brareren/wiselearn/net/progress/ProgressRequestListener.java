package com.brareren.wiselearn.net.progress;

/**
 * Told how much of a request body has been written.
 */
public interface ProgressRequestListener {

    /**
     * @param bytesWritten  bytes written so far
     * @param contentLength the body's length, -1 when unknown
     * @param done          true once the whole body is written
     */
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
