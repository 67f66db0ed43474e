/*
 * Reports upload progress. writeTo routes the wrapped body's output through a buffered counting
 * sink. Each chunk that reaches that sink adds to a running total, which is passed to the listener
 * with the total length and a done flag. Type and length are delegated unchanged.
 */
package com.brareren.wiselearn.net.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports to the listener as its bytes are written.
 */
public class ProgressRequestBody extends RequestBody {

    public final RequestBody requestBody;
    public final ProgressRequestListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(countingSink(sink));
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the bytes still held in the buffer through the counting sink; without it
        // the final chunk would not be counted or sent.
        bufferedSink.flush();
    }

    public Sink countingSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long contentLength = -1L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first write and kept. If it is -1 (unknown), it is
                // re-read on each write, and done never becomes true.
                if (contentLength == -1L) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                if (progressListener != null) {
                    // Example: a 3000-byte body written as 2048 then 952 bytes gives (2048, 3000,
                    // false) then (3000, 3000, true).
                    progressListener.onRequestProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                }
            }
        };
    }
}
