/*
 * Draws its bitmap as an anti-aliased circle, using a shader that clamps at the bitmap's edges.
 */
package app.ui.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

public class CircleAvatarDrawable extends BitmapDrawable {
    private final Paint paint;

    public CircleAvatarDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBitmap().getWidth();
        int height = getBitmap().getHeight();
        // Integer division runs before the float conversion, so odd sizes round down: a 101 by 80
        // bitmap gives halves of 50 and 40 and a radius of 40.
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        float radius = Math.min(halfWidth, halfHeight);
        // The circle is centered at the truncated halves of the bitmap size, 50 and 40 in that
        // example, and is drawn in bitmap coordinates without reference to getBounds.
        canvas.drawCircle(width <= radius * 2 ? radius : halfWidth,
                height <= radius * 2 ? radius : halfHeight, radius, paint);
    }
}
