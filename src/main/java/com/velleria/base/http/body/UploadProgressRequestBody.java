/*
 * Wraps another request body and reports progress while it is written. writeTo passes the
 * delegate's bytes through a counting sink, which calls back after each chunk reaches the real
 * sink.
 */
package com.velleria.base.http.body;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/** A request body that reports how much of it has been written. */
public class UploadProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final ProgressResponseCallBack callBack;

    public UploadProgressRequestBody(RequestBody delegate, ProgressResponseCallBack callBack) {
        this.delegate = delegate;
        this.callBack = callBack;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once up front. If the delegate reports -1 for an unknown length, done never becomes
        // true.
        final long total = contentLength();
        // A fresh counter is made for each writeTo call, so a retried write starts again from 0.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (callBack != null) {
                    callBack.onResponseProgress(written, total, written == total);
                }
            }
        });
        delegate.writeTo(counting);
        // Pushes the last buffered bytes into the counter, which produces the final call with done
        // true. The underlying sink is left open.
        counting.flush();
    }
}
