/*
 * Callbacks through which list rows report taps and delegate avatar image loading.
 */
package app.im.list;

import android.widget.ImageView;

public interface ItemActionListener {
    void onItemClick(String uid, String name);

    void onSearchClick();

    void loadAvatar(ImageView imageView, String avatar, int defaultIcon);

    void onUrlClick(String url);
}
