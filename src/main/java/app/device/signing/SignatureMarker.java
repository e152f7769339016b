/*
 * Declares an empty public interface with no methods, implemented by SignatureInterceptor.
 */
package app.device.signing;

public interface SignatureMarker {
}
