/*
 * Declares the empty interface that every presenter's view type must implement.
 */
package app.ui.mvp;

public interface BaseView {
}
