/*
 * Reports download progress. source wraps the original source once in a counting source. Every
 * read adds its byte count to a running total, which is passed to the listener with the body
 * length and a done flag.
 */
package com.brareren.wiselearn.net.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a response body and reports to the listener as its bytes are read.
 */
public class ProgressResponseBody extends ResponseBody {

    public final ResponseBody responseBody;
    public final ProgressResponseListener progressListener;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressResponseListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated calls return the same stream; bytes are neither
        // counted twice nor wrapped again.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(countingSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public Source countingSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read gives -1 at the end of the body.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (progressListener != null) {
                    // done is true only on the read that returns -1, so the last callback repeats
                    // the total. For example, a 5000-byte body read as 4096, then 904, then end
                    // reports (4096, 5000, false), (5000, 5000, false), (5000, 5000, true).
                    progressListener.onResponseProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
