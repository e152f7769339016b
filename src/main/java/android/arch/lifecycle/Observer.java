/*
 * Callback interface whose single method, onChanged, receives a value of type T.
 */
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
