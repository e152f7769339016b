/*
 * An empty interface that declares no callbacks.
 */
package android.ui.multiple;

public interface RefreshStateListener  {

}
