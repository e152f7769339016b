/*
 * Base class for view models, with an empty onCleared hook that subclasses may override.
 */
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
