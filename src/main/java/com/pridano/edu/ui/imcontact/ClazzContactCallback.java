/*
 * Answers list item actions for the class contact fragment. A search click opens IMSearchFragment,
 * avatars load through Glide with the fragment's context, and link clicks go to
 * IntentNavigator.openWebkit.
 */
package com.pridano.edu.ui.imcontact;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.util.IntentNavigator;

class ClazzContactCallback extends ImageCallbackAdapter {
    final IMClazzContactFragment fragment;
    ClazzContactCallback(IMClazzContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearchClick() {
        IntentNavigator.openFragment(fragment, IMSearchFragment.class);
    }
    @Override
    public void loadAvatar(ImageView imageView, String avatarUrl, int placeholder) {
        // A null ImageView skips loading entirely. The same placeholder shows while loading and is
        // also the fallback when avatarUrl is null, with no transition animation.
        if (imageView != null) {
            GlideRequest<Drawable> requestBuilder = GlideApp
                    .with(fragment.getContext()).load(avatarUrl);
            requestBuilder.noAnimation();
            requestBuilder.fallbackId(placeholder);
            requestBuilder.placeholderId(placeholder);
            requestBuilder.into(imageView);
        }
    }
    @Override
    public void onUrlClick(String link) {
        IntentNavigator.openWebkit(fragment, null, link);
    }
}
