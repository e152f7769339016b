/*
 * Implements ChatView for ChatFragment, turning message-list events into UI work. It loads avatars
 * through Glide and switches the fragment to its empty display when a load starts. A tapped
 * message is logged to analytics before its link opens. Glide is paused while the list scrolls,
 * and the first tab's badge follows the unread count.
 */
package com.pridano.edu.ui.chat;

import android.graphics.drawable.Drawable;
import android.im.repository.domain.Message;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import app.chat.list.ChatView;
import app.stats.Analytics;
import com.pridano.edu.MainActivity;
import com.pridano.edu.R;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.util.AppRouter;

class ChatFragmentCallbacks implements ChatView {

    final ChatFragment fragment;

    ChatFragmentCallbacks(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAvatarLoad(ImageView avatarView, Drawable drawable, String url) {
        GlideRequest<Drawable> builder = GlideApp.withFragment(fragment).load(url);
        // The given drawable is used both while loading and when the url is null. Animation is
        // off, so reused avatar views don't fade in.
        builder.fallback(drawable);
        builder.placeholder(drawable);
        builder.noAnimation();
        builder.into(avatarView);
    }

    @Override
    public void onLoadStart() {
        fragment.showEmpty();
    }

    @Override
    public void onMessageOpen(Message message) {
        Analytics.get().trackEvent(fragment.getString(R.string.page_home), message.sender, null);
        AppRouter.openLink(fragment.getContext(), message.url);
    }

    @Override
    public void onScrollActive() {
        GlideApp.withFragment(fragment).pauseRequests();
    }

    @Override
    public void onScrollIdle() {
        GlideApp.withFragment(fragment).resumeRequests();
    }

    @Override
    public void onUnreadChanged(int unread) {
        FragmentActivity activity = fragment.getActivity();
        // This only applies when the fragment is hosted in MainActivity. Any non-zero count,
        // negative ones included, shows the badge on tab 0.
        if (activity instanceof MainActivity) {
            boolean visible = unread != 0;
            ((MainActivity) activity).setTabBadgeVisible(0, visible);
        }
    }
}
