/*
 * Image view that paints its drawable through a bitmap shader so only the top two corners are
 * rounded, with the radius from the image_corner_radius dimension. onDraw turns the drawable into
 * a bitmap, scales it to cover the view, then paints a rounded strip across the top and a plain
 * rectangle below it.
 */
package com.pridano.edu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import com.pridano.edu.R;

public class RoundImageView extends android.support.v7.widget.AppCompatImageView {
    private BitmapShader shader;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();

    private int cornerRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.image_corner_radius);

    }

    /**
     * BitmapDrawables give their bitmap directly; other drawables are rendered into a new bitmap
     * at their intrinsic size, or at the view's size when they report none.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so with no drawable the view stays blank.
        if(getDrawable() == null) return;
        Bitmap bitmap = toBitmap(getDrawable());
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        float scale = 1.0f;

        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            // The larger ratio makes the bitmap cover the whole view, cropping the excess at the
            // right or bottom since the matrix has no translation: a 50×200 bitmap in a 100×100
            // view gets scale 2, becomes 100×400 and shows its top quarter.
            scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
        }

        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // The rounded strip is 2r tall, so its lower corners lie below y = r, where the second
        // rectangle starts and covers them with square corners.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), cornerRadius * 2), cornerRadius, cornerRadius, paint);
        canvas.drawRect(new RectF(0, cornerRadius, getWidth(), getHeight()), paint);
    }
}
