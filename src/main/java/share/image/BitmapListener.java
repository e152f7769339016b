/*
 * Receives the bitmap from a load, which may be null.
 */
package share.image;

import android.graphics.Bitmap;

public interface BitmapListener {

    void bitmap(Bitmap bitmap);
}
