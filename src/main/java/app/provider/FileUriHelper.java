/*
 * Makes uris for the app's files that other apps can open, and grants the apps that handle an
 * intent access to them. getUriForFile reads the provider's authority from the manifest and builds
 * the uri with FileProviderBase.buildUri. grantUriPermissions grants each uri to the package of
 * every matching activity.
 */
package app.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.List;

/**
 * Uris for the app's files that other apps (camera, crop, installer) may open.
 */
public final class FileUriHelper {

    private FileUriHelper() {
    }

    /**
     * From Android N on, a content uri of the providerClass declared in the manifest, under the
     * provider's root called name, whose folder is root; before N, a file uri.
     */
    public static Uri getUriForFile(Context context, Class<? extends FileProviderBase> providerClass,
                                    String name, File root, File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below Android N a plain file uri is returned, and name, root and providerClass play
            // no part.
            return Uri.fromFile(file);
        }
        String authority;
        try {
            authority = context.getPackageManager()
                    .getProviderInfo(new ComponentName(context, providerClass), 0).authority;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(providerClass.getName() + " is not declared in the manifest", e);
        }
        // Only the first authority of a semicolon list is used, which is one of the names
        // attachInfo registers.
        return FileProviderBase.buildUri(authority.split(";")[0], name, root, file);
    }

    /**
     * Lets every app that can handle the intent read and write the uris.
     */
    public static void grantUriPermissions(Context context, Intent intent, Uri... uris) {
        int modes = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        // The flags cover the app that receives the intent. The per-package grants below also
        // cover each app that could handle it.
        intent.addFlags(modes);
        List<ResolveInfo> handlers = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo handler : handlers) {
            for (Uri uri : uris) {
                context.grantUriPermission(handler.activityInfo.packageName, uri, modes);
            }
        }
    }
}
