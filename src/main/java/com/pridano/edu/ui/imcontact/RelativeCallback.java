/*
 * Item actions for the relatives list. Avatars load through Glide with the fragment's context, and
 * links start the web screen through IntentNavigator.startWebkitActivity with that context.
 */
package com.pridano.edu.ui.imcontact;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.util.IntentNavigator;

class RelativeCallback extends ImageCallbackAdapter {
    final IMRelativeContactFragment fragment;
    RelativeCallback(IMRelativeContactFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void loadAvatar(ImageView imageView, String avatarUrl, int placeholder) {
        // The super calls reach the empty defaults and change nothing.
        super.loadAvatar(imageView, avatarUrl, placeholder);
        // noAnimation is not called here, so Glide's default transition stays. The placeholder
        // also serves as the fallback when avatarUrl is null.
        GlideRequest<Drawable> requestBuilder = GlideApp
                .with(fragment.getContext()).load(avatarUrl);
        requestBuilder.fallbackId(placeholder);
        requestBuilder.placeholderId(placeholder);
        requestBuilder.into(imageView);
    }
    @Override
    public void onUrlClick(String link) {
        super.onUrlClick(link);
        IntentNavigator.startWebkitActivity(fragment.getContext(), null, link);
    }
}
