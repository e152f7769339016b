/*
 * Holds a provider object given at construction and hands back that same reference.
 */
package android.support.v4.view.a;

public class d_2 {
    private final Object cH;

    public d_2(Object provider) {
        this.cH = provider;
    }

    public Object getProvider() {
        return this.cH;
    }
}
