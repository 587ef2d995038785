/*
 * Wraps an OkHttp response body and passes through its length, type and bytes. Reads go through a
 * ForwardingSource that tallies the bytes read.
 */
package com.qb.mango.bean;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class FileResponseBody extends ResponseBody{

    Response mOriginalResponse;
    ResponseBody mResponseBody;
    public FileResponseBody(Response mOriginalResponse) {
        this.mOriginalResponse = mOriginalResponse;
        mResponseBody = mOriginalResponse.body();
    }

    @Override
    public long contentLength() {
        // A response with no body reports a length of 0 instead of failing.
        if(mResponseBody != null)
            return mResponseBody.contentLength();
        return 0;
    }

    @Override
    public MediaType contentType() {
        if(mResponseBody != null)
            return  mResponseBody.contentType();
        return null;
    }

    @Override
    public BufferedSource source() {
        return Okio.buffer(new ForwardingSource(mResponseBody.source()) {
            // The counter lives in the anonymous source, so each source() call starts a fresh
            // tally at 0.
            long bytesReaded = 0;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytes = super.read(sink, byteCount);
                // read returns -1 at end of stream, and adding 0 then keeps the true total; for
                // example, 4096 followed by -1 stays 4096.
                bytesReaded += bytes == -1 ? 0 : bytes;
                return bytes;
            }
        });
    }
}
