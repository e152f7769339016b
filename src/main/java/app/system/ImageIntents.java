/*
 * Builds the intents for camera, gallery and crop, and maps an image uri back to a file path.
 * getPath chooses by uri kind: file uris give their path; external-storage documents are built
 * from the document id; media and download documents are looked up by id; plain content uris are
 * queried directly. queryData does every lookup and turns any failure into null.
 */
package app.system;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 拍照、相册与裁剪的 Intent，以及把图片 Uri 换成文件路径。
 */
public class ImageIntents {

    /**
     * 系统裁剪：把 input 裁成 width x height，写入 output；returnData 为 true 时结果也放进 Intent 的 "data"。
     */
    public static Intent createCropIntent(Uri input, Uri output, int width, int height, boolean returnData) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.putExtra("crop", "true");
        // The aspect ratio equals the output size, so a 300 by 200 request keeps the crop frame at
        // 3:2.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", returnData);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Lets the crop app read the input uri and write the output uri, which content uris need.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static Intent createGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    public static Intent createCameraIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags let the camera app write the photo to a content uri given as output.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * 文件路径；file Uri 直接取路径，媒体库与外部存储的文档 Uri、content Uri 查 _data 列；查不到时为 null。
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document uris exist only from KitKat on, so older versions skip this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids have the form type:rest, for example primary:DCIM/a.jpg or image:42.
            // The parts are used by index below.
            String[] id = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Only the primary volume is mapped: primary:DCIM/a.jpg becomes the external
                // storage directory plus /DCIM/a.jpg. Other volumes give null.
                return "primary".equalsIgnoreCase(id[0]) && id.length > 1
                        ? Environment.getExternalStorageDirectory() + "/" + id[1] : null;
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && id.length > 1) {
                // The part after the colon is the media row id, matched against the images table.
                // For image:42 that is _id 42.
                return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id[1]});
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // Download ids are plain numbers. A non-numeric id gives null rather than an
                    // exception.
                    Uri download = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id[0]));
                    return queryData(context, download, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }
        // Any other content uri is queried for its _data column directly.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        // Any other scheme has no path.
        return null;
    }

    /**
     * Returns the first row's _data value. The result is null when the cursor is null or empty, or
     * when the query throws.
     */
    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // a provider without a _data column
        } finally {
            // The cursor is closed on every path, including after the early return.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
