/*
 * A list row; getViewType picks the adapter's view holder for it.
 */
package app.im.list;

public interface ListItem {
    int getViewType();
}
