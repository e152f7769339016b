/*
 * Callback for a share's outcome: success, cancel, or error code.
 */
package share;

public interface ShareListener {

    void onSuccess();

    void onCancel();

    void onError(int code, String message);
}
