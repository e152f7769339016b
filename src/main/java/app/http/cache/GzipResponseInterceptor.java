package app.http.cache;

import d.J;
import d.K;
import d.W;
import d.Y;

import e.i;
import e.t;

import java.io.IOException;
import java.io.PushbackInputStream;
import java.util.zip.GZIPInputStream;

/**
 * Decompresses response bodies that start with the GZIP magic bytes.
 */
public class GzipResponseInterceptor implements J {

    /**
     * Wraps the underlying response body and decodes it on first access if it is
     * compressed under {@code GZIP}; otherwise the original bytes are passed through.
     */
    private static class GzipResponseBody extends Y {
        private final Y upstream;
        private i decodedSource;
        private boolean gzipped = false;

        public GzipResponseBody(Y upstream) {
            this.upstream = upstream;
        }

        private void ensureSourceDecoded() {
            // Decoding happens once, on the first source() or xv() call; later calls reuse that
            // source.
            if (decodedSource == null) {
                try {
                    // A two-byte pushback buffer lets the sniffed bytes go back, so
                    // GZIPInputStream still reads the full header.
                    PushbackInputStream pushbackStream = new PushbackInputStream(upstream.Fv(), 2);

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
                        decodedSource = t.b(t.j(new GZIPInputStream(pushbackStream)));
                    } else {
                        decodedSource = t.b(t.j(pushbackStream));
                    }
                } catch (IOException ignored) {
                    decodedSource = upstream.source();
                }
            }
        }

        @Override
        public i source() {
            ensureSourceDecoded();

            return decodedSource;
        }

        @Override
        public K yv() {
            return upstream.yv();
        }

        @Override
        public long xv() {
            ensureSourceDecoded();

            // The decompressed length is unknown, hence -1; decoding must run first so gzipped is
            // set.
            return gzipped ? -1 : upstream.xv();
        }
    }

    @Override
    public W a(a_2 chain) throws IOException {
        // This is the response retrieved by the inbound chain stages.
        W response = chain.b(chain.request());

        W.a_2 newResponse = response.newBuilder();

        // The {@code GzipResponseBody} leaves the body as it is if it is not gzipped.
        newResponse.a(new GzipResponseBody(response.rb()));

        return newResponse.build();
    }
}
