/*
 * Loads one bitmap at a time from a URL on a background AsyncTask. The single loader keeps the
 * most recent task, and each load() first cancels that task if it is still running, then starts a
 * new one. The result reaches the caller's BitmapListener on the main thread, or never arrives if
 * the task was cancelled.
 */
package share.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapLoader extends BitmapLoaderBase {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * loader.
     */
    private static volatile BitmapLoader instance;

    /**
     * Holds the current task, not the caller's listener; load() replaces it each call.
     */
    private LoadBitmapTask listener;

    private BitmapLoader() {

    }

    public static BitmapLoader getInstance() {
        if (instance == null) {
            synchronized (BitmapLoader.class) {
                if (instance == null) {
                    instance = new BitmapLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void load(String path, BitmapListener listener) {

        // Cancelling first means only the latest request delivers a bitmap to its listener.
        cancel();

        this.listener = new LoadBitmapTask(listener);

        // Only the first path in the execute arguments is read by doInBackground.
        this.listener.execute(path);
    }

    @Override
    public void cancel() {
        // Only a RUNNING task is cancelled; a task that is still PENDING or already FINISHED is
        // left as it is.
        if (listener != null && listener.getStatus() == AsyncTask.Status.RUNNING) {
            listener.cancel(true);
        }
    }

    private static class LoadBitmapTask extends AsyncTask<String, Void, Bitmap> {

        private final BitmapListener listener;

        LoadBitmapTask(BitmapListener listener) {
            this.listener = listener;
        }

        private Bitmap downloadBitmap(String urlStr) throws IOException {
            URL url = new URL(urlStr);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            // Returns null when the stream cannot be decoded as an image.
            return BitmapFactory.decodeStream(inputStream);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // A task cancelled before it starts skips the download and returns null.
            if (!isCancelled()) {
                try {
                    String imagePath = params[0];
                    return downloadBitmap(imagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // AsyncTask runs onCancelled instead of this after cancel, so the isCancelled check is
            // an extra guard; the listener may still receive null on failure.
            if (listener != null && !isCancelled()) {
                listener.bitmap(bitmap);
            }
        }
    }
}
