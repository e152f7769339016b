/*
 * Turns a bitmap into the byte array that WxShare attaches as a message thumbnail.
 */
package app.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class BitmapCompressor {

    // Scales to 150x150 and lowers the JPEG quality until the data fits into 32 KB.
    static byte[] compressToLimit(Bitmap bitmap) {
        final int maxAllowLen = 32 * 1024;
        // A null bitmap gives null, which leaves the message without thumbnail data.
        if (bitmap == null)
            return null;
        Bitmap result = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        int curQuality = 100;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        result.compress(Bitmap.CompressFormat.JPEG, curQuality, outputStream);
        // Each pass clears the buffer, encodes again and then lowers the quality by 10 for the
        // next pass (100, 90, 80 and so on) until the byte count is at most 32768.
        while (outputStream.toByteArray().length > maxAllowLen) {
            outputStream.reset();
            result.compress(Bitmap.CompressFormat.JPEG, curQuality, outputStream);
            curQuality -= 10;
        }
        byte[] data = outputStream.toByteArray();
        try {
            // The scaled bitmap is recycled only after its bytes have been copied into data.
            result.recycle();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }
}
