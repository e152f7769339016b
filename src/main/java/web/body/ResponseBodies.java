/*
 * Holds one shared, zero-length body with no media type for client-built error responses.
 */
package web.body;

import okhttp3.ResponseBody;

/**
 * Bodies for responses made up on the client side.
 */
public final class ResponseBodies {
    /**
     * The empty body of a made-up error response.
     */
    public static final ResponseBody ERROR_BODY = ResponseBody.create(null, new byte[0]);

    private ResponseBodies() {
    }
}
