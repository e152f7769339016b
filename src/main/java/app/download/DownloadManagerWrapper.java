/*
 * Single shared wrapper around the system DownloadManager that builds and enqueues requests and
 * reads status, progress, reason and source URI for a download id. Restart and resume write
 * straight into the downloads content provider, whose URI and column names are looked up by
 * reflection, each with a hard-coded fallback. The query methods catch exceptions and return
 * default values, so callers always get a value rather than an error.
 */
package app.download;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class DownloadManagerWrapper {
    /**
     * Created on the first get() call and kept for the process; the context passed on later calls
     * is ignored.
     */
    private static volatile DownloadManagerWrapper sInstance;
    private DownloadManager downloadManager;
    private Context context;

    private DownloadManagerWrapper(Context context) {
        // The application context is kept when available so the long-lived singleton does not hold
        // on to an activity.
        this.context = null == context.getApplicationContext() ?
                context : context.getApplicationContext();
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static synchronized DownloadManagerWrapper get(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManagerWrapper(context);
        }
        return sInstance;
    }

    public DownloadManager.Request buildRequest(CharSequence title, String url, Uri destinationUri) {
        return buildRequest(title, null, url, destinationUri);
    }

    public DownloadManager.Request buildRequest(CharSequence title, CharSequence description,
                                                String url, Uri destinationUri) {
        DownloadManager.Request request = null;
        // A null or empty URL skips all setup and returns null.
        if (!TextUtils.isEmpty(url)) {
            request = new DownloadManager.Request(Uri.parse(url));
            if (!TextUtils.isEmpty(title)) {
                request.setTitle(title);
            }
            if (!TextUtils.isEmpty(description)) {
                request.setDescription(description);
            }
            // Downloads may use mobile or Wi-Fi networks, but not while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE |
                    DownloadManager.Request.NETWORK_WIFI);
            request.setAllowedOverRoaming(false);
            String extention = MimeTypeMap.getFileExtensionFromUrl(url);
            String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extention);
            request.setMimeType(mimeString);
            // Releases below Honeycomb use the older running-notification setter instead of
            // notification visibility.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            } else {
                request.setShowRunningNotification(true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner();
            }

            request.setVisibleInDownloadsUi(true);
            request.setDestinationUri(destinationUri);
        }
        return request;
    }

    /**
     * Tries three sources for the provider URI used by direct updates and by the progress
     * observer: the private mBaseUri field of this DownloadManager, then CONTENT_URI on the
     * Downloads.Impl class, then a fixed content URI. Any reflection failure or non-Uri value
     * falls through to the next source.
     */
    public Uri getBaseUri() {
        try {
            Field mBaseUriField = DownloadManager.class.getDeclaredField("mBaseUri");
            mBaseUriField.setAccessible(true);
            Object value = mBaseUriField.get(downloadManager);
            if (null != value && value instanceof Uri) {
                return (Uri) value;
            }
        } catch (Exception ignored) {
        }

        try {
            Class<?> downloadImplClass = Class.forName("android.provider.Downloads.Impl");
            Field contentUriField = downloadImplClass.getDeclaredField("CONTENT_URI");
            contentUriField.setAccessible(true);
            Object value = contentUriField.get(null);
            if (null != value && value instanceof Uri) {
                return (Uri) value;
            }
        } catch (Exception ignored) {
        }

        return Uri.parse("content://downloads/my_downloads");
    }

    /**
     * The three actions match the branches in DownloadCompleteReceiver.onReceive.
     */
    public IntentFilter getCompleteFilter() {
        IntentFilter completeFilter = new IntentFilter();
        completeFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        completeFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        completeFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        return completeFilter;
    }

    private String getTotalBytesColumn() {
        return resolveImplColumn("COLUMN_TOTAL_BYTES", "total_bytes");
    }

    private String getCurrentBytesColumn() {
        return resolveImplColumn("COLUMN_CURRENT_BYTES", "current_bytes");
    }

    private String getFailedConnectionsColumn() {
        return resolveImplColumn("COLUMN_FAILED_CONNECTIONS", "numfailed");
    }

    private String getDataColumn() {
        return resolveImplColumn("_DATA", "_data");
    }

    /**
     * Reads a static String constant by name; any exception or non-String value returns the
     * fallback, so resolveImplColumn("COLUMN_TOTAL_BYTES", "total_bytes") gives "total_bytes" when
     * the class cannot be loaded.
     */
    private String resolveImplColumn(String fieldName, String fallback) {
        try {
            Class<?> downloadImplClass = Class.forName("android.provider.Downloads.Impl");
            Field field = downloadImplClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(null);
            if (null != value && value instanceof String) {
                return (String) value;
            }
        } catch (Exception ignored) {
        }
        return fallback;
    }

    /**
     * Calls the hidden restartDownload(long[]) by reflection; if the method is missing,
     * inaccessible or throws, restartDownloads does the same work through the provider.
     */
    public void restartDownload(long... downloadIds) {
        try {
            // There is no public API to restart downloads
            Method restartDownloadMethod = DownloadManager.class.
                    getDeclaredMethod("restartDownload", long[].class);
            restartDownloadMethod.setAccessible(true);
            // The array is wrapped in an Object[] so invoke receives it as the single long[]
            // argument.
            restartDownloadMethod.invoke(downloadManager, new Object[]{downloadIds});
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            restartDownloads(downloadIds);
        }
    }

    private void restartDownloads(long... downloadIds) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadIds));
        try {
            // Every listed download must be failed or successful; the first one that is not throws
            // IllegalArgumentException with its id, before anything is updated.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status != DownloadManager.STATUS_FAILED &&
                        status != DownloadManager.STATUS_SUCCESSFUL) {
                    throw new IllegalArgumentException("Cannot restart incomplete download: "
                            + cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)));
                }
            }
        } finally {
            cursor.close();
        }

        // Resets each row to look like a fresh pending download: current bytes 0, total -1, data
        // path cleared, failed connection count 0.
        ContentValues values = new ContentValues();
        values.put(getCurrentBytesColumn(), 0);
        values.put(getTotalBytesColumn(), -1);
        values.putNull(getDataColumn());
        values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_PENDING);
        values.put(getFailedConnectionsColumn(), 0);

        context.getContentResolver().update(getBaseUri(), values,
                buildIdSelection(downloadIds), toIdStrings(downloadIds));
    }

    /**
     * Resuming only sets the status to pending; no other column changes.
     */
    public void resumeDownloads(long... downloadIds) {
        markPending(downloadIds);
    }

    private void markPending(long... downloadIds) {
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_PENDING);
        context.getContentResolver().update(getBaseUri(), values,
                buildIdSelection(downloadIds), toIdStrings(downloadIds));
    }

    public long enqueue(DownloadManager.Request request) {
        return downloadManager.enqueue(request);
    }

    /**
     * Builds one "_id = ? " placeholder per id joined by "OR ", e.g. two ids give "(_id = ? OR _id
     * = ? )" and an empty array gives "()".
     */
    private String buildIdSelection(long[] ids) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                builder.append("OR ");
            }
            builder.append(DownloadManager.COLUMN_ID).append(" = ? ");
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Selection arguments in the same order as the placeholders from buildIdSelection.
     */
    private String[] toIdStrings(long[] ids) {
        String[] idStrings = new String[ids.length];
        for (int i = 0; i < idStrings.length; i++) {
            idStrings[i] = Long.toString(ids[i]);

        }
        return idStrings;
    }

    /**
     * Returns 1.0 when the download is successful or no row is found, and 0 for id -1, a null
     * cursor, an exception, or an unknown total size (0 or less); otherwise it is the downloaded
     * fraction, e.g. 250 of 1000 bytes gives 0.25.
     */
    public float getProgress(long downloadId) {
        float progress = 0.0f;
        Cursor cursor = null;
        try {
            if (downloadId != -1) {
                cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor != null) {
                    if (cursor.moveToFirst() &&
                            cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                                    != DownloadManager.STATUS_SUCCESSFUL) {
                        long bytesSoFar = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        long totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        progress = totalBytes > 0 ? bytesSoFar / (totalBytes * 1.f) : 0.0f;
                    } else {
                        progress = 1.0f;
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return progress;
    }

    /**
     * Returns the download's source URL as recorded by the download manager, or null for id -1, no
     * row, or a logged exception.
     */
    public Uri getUri(long downloadId) {
        Uri uri = null;
        Cursor cursor = null;
        try {
            if (downloadId != -1) {
                cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor != null && cursor.moveToFirst()) {
                    uri = Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(
                            DownloadManager.COLUMN_URI)));
                }
            }
        } catch (Exception e) {
            Log.i("DownloadManagerCompat", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }

    /**
     * 0 is returned for id -1, a null cursor or an exception; it matches none of the STATUS
     * constants, so callers' switches take their default branch.
     */
    public int getStatus(long downloadId) {
        int status = 0;
        Cursor cursor = null;
        try {
            if (downloadId != -1) {
                cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor != null) {
                    // a download missing from the table counts as finished
                    status = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndexOrThrow(
                            DownloadManager.COLUMN_STATUS)) : DownloadManager.STATUS_SUCCESSFUL;
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return status;
    }

    public long getReason(long downloadId) {
        // Kept when the id is -1, no row is found or the query fails.
        long reason = 1000L; //DownloadManager.ERROR_UNKNOWN
        Cursor cursor = null;
        try {
            if (downloadId != -1) {
                cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        reason = cursor.getLong(cursor.getColumnIndexOrThrow(
                                DownloadManager.COLUMN_REASON));
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return reason;
    }

}
