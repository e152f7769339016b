/*
 * Maps a card's fraction, capped at one card width, to a linear shrink and fade around the card's
 * own centre.
 */
package com.pridano.edu.gallery;

import android.view.View;

/**
 * The centred card at full size, its neighbours shrunk and faded with their distance.
 */
public class GalleryTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float distance = Math.min(1f, Math.abs(fraction));
        // For example, a fraction of -0.5 gives scale 0.9 and alpha 0.8. From one width out, cards
        // stay at scale 0.8 and alpha 0.6.
        float scale = 1f - 0.2f * distance;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.4f * distance);
    }
}
