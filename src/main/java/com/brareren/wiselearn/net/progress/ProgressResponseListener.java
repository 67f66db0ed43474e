package com.brareren.wiselearn.net.progress;

/**
 * Told how much of a response body has been read.
 */
public interface ProgressResponseListener {

    /**
     * @param bytesRead     bytes read so far
     * @param contentLength the body's length, -1 when unknown
     * @param done          true once the body is read to its end
     */
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
