/*
 * Wraps a PushMessage under an extParams key in an outer payload.
 */
package android.edu.push.domain;

public class SilentBean {

    public PushMessage extParams;

}
