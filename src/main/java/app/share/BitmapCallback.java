/*
 * Receives the loaded thumbnail for a web-page share and passes it back to WxShare, using the
 * placeholder when loading yields null.
 */
package app.share;

import android.graphics.Bitmap;

import share.image.BitmapListener;

class BitmapCallback implements BitmapListener {

    final WxShare wxShare;

    BitmapCallback(WxShare wxShare) {
        this.wxShare = wxShare;
    }


    @Override
    public void bitmap(Bitmap bitmap) {
        // The placeholder can itself be null when no resource id was set; the message then goes
        // out with no thumbnail data.
        if (bitmap == null)
            bitmap = wxShare.loadPlaceholderBitmap();
        wxShare.sendWebPage(bitmap);
    }
}
