/*
 * Maps between okhttp MediaType values and file extensions with Android's MimeTypeMap. When no
 * type is known, it falls back to MediaTypes.OCTET_STREAM_TYPE.
 */
package app.util.file;

import app.net.client.MediaTypes;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import okhttp3.MediaType;

public class MimeTypeUtil {
    // the type reported by the content resolver wins over the one derived from the extension
    public static MediaType getMimeType(Context context, Uri uri, String ext) {
        MediaType mime = null;
        if (!TextUtils.isEmpty(ext)) {
            String extType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (!TextUtils.isEmpty(extType)) {
                mime = MediaType.parse(extType);
            }
        }
        String resolvedType = context.getContentResolver().getType(uri);
        if (!TextUtils.isEmpty(resolvedType)) {
            // MediaType.parse returns null for a malformed string, so a bad resolver type also
            // discards the extension's type and ends in the fallback.
            mime = MediaType.parse(resolvedType);
        }
        if (mime == null) {
            return MediaTypes.OCTET_STREAM_TYPE;
        }
        return mime;
    }

    public static String getExtensionFromMimeType(MediaType mimeType) {
        // The whole type string, parameters included, is looked up, and MimeTypeMap returns null
        // for an unknown type.
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType.toString());
    }
}
