/*
 * Pairs each named status with its numeric code; code() gives the number to compare with a
 * response's status.
 */
package app.net.client;

/**
 * The HTTP status codes the interceptors and callbacks test for.
 */
public enum HttpStatus {
    NOT_MODIFIED(304),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    INTERNAL_SERVER_ERROR(500);

    private final int code;

    HttpStatus(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
