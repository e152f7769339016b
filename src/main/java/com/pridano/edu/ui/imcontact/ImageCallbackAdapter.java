/*
 * None of the four ItemActionListener methods does anything here, so an action a subclass does not
 * override, such as a search click on the relatives list, is ignored.
 */
package com.pridano.edu.ui.imcontact;

import android.widget.ImageView;

import app.im.list.ItemActionListener;

// No-op base; subclasses override only the callbacks they need.
public class ImageCallbackAdapter implements ItemActionListener {
    @Override
    public void loadAvatar(ImageView imageView, String avatarUrl, int placeholder) {}
    @Override
    public void onUrlClick(String link) {}
    @Override
    public void onSearchClick() {}
    @Override
    public void onItemClick(String contactUserId, String contactUserName) {}
}
