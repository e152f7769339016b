package app.http.cache;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import java.io.IOException;
import java.io.PushbackInputStream;
import java.util.zip.GZIPInputStream;

/**
 * Decompresses response bodies that start with the GZIP magic bytes.
 */
public class GzipResponseInterceptor implements Interceptor {

    /**
     * Wraps the underlying response body and decodes it on first access if it is
     * compressed under {@code GZIP}; otherwise the original bytes are passed through.
     */
    private static class GzipResponseBody extends ResponseBody {
        private final ResponseBody upstream;
        private BufferedSource decodedSource;
        private boolean gzipped = false;

        public GzipResponseBody(ResponseBody upstream) {
            this.upstream = upstream;
        }

        private void ensureSourceDecoded() {
            // Decoding happens once, on the first source() or xv() call; later calls reuse that
            // source.
            if (decodedSource == null) {
                try {
                    // A two-byte pushback buffer lets the sniffed bytes go back, so
                    // GZIPInputStream still reads the full header.
                    PushbackInputStream pushbackStream = new PushbackInputStream(upstream.byteStream(), 2);

                    byte[] sign = new byte[2];
                    // read may return fewer than two bytes, or -1 at end of stream; the body is
                    // then passed through as not gzipped.
                    int readBytes = pushbackStream.read(sign);
                    if (readBytes > 0) {
                        pushbackStream.unread(sign, 0, readBytes);
                    }

                    // The magic is little-endian: bytes 0x1f, 0x8b give 0x1f | 0x8b00 = 0x8b1f.
                    // The masks stop the signed byte 0x8b (-117) from sign-extending.
                    gzipped = readBytes == 2 && GZIPInputStream.GZIP_MAGIC == ((sign[0] & 0xFF) | ((sign[1] << 8) & 0xFF00));

                    if (gzipped) {
                        decodedSource = Okio.buffer(Okio.source(new GZIPInputStream(pushbackStream)));
                    } else {
                        decodedSource = Okio.buffer(Okio.source(pushbackStream));
                    }
                } catch (IOException ignored) {
                    decodedSource = upstream.source();
                }
            }
        }

        @Override
        public BufferedSource source() {
            ensureSourceDecoded();

            return decodedSource;
        }

        @Override
        public MediaType contentType() {
            return upstream.contentType();
        }

        @Override
        public long contentLength() {
            ensureSourceDecoded();

            // The decompressed length is unknown, hence -1; decoding must run first so gzipped is
            // set.
            return gzipped ? -1 : upstream.contentLength();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // This is the response retrieved by the inbound chain stages.
        Response response = chain.proceed(chain.request());

        Response.Builder newResponse = response.newBuilder();

        // The {@code GzipResponseBody} leaves the body as it is if it is not gzipped.
        newResponse.body(new GzipResponseBody(response.body()));

        return newResponse.build();
    }
}
