/*
 * Starts the system package installer for a downloaded APK. It checks the same provider settings
 * as the builders. A file that is missing, not a regular file or empty is skipped silently. A file
 * under the app's data directory is made world-readable with chmod. The file is then wrapped in a
 * content Uri through FileUriHelper, read access is granted on the intent, and the install
 * activity starts.
 */
package app.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import app.provider.FileProviderBase;
import app.provider.FileUriHelper;

public class ApkInstaller {

    public static void install(Context context,
                               Class<? extends FileProviderBase> providerClass,
                               String rootName,
                               File destination,
                               File apkFile) {
        if (providerClass == null || TextUtils.isEmpty(rootName) || destination == null) {
            throw new IllegalArgumentException("Android N");
        }
        // A zero-length or absent file produces no intent and no exception.
        if (apkFile.exists() && apkFile.isFile() && apkFile.length() > 0) {
            if(apkFile.getAbsolutePath().startsWith(context.getApplicationInfo().dataDir)){
                try {
                    String command="chmod 644 "+apkFile.getAbsolutePath();
                    // If chmod cannot be run, the IOException is ignored and the install intent is
                    // still sent.
                    Runtime.getRuntime().exec(command);
                }catch (IOException ex){
                }
            }
            Intent aIntent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileUriHelper.getUriForFile(context, providerClass,rootName,destination,apkFile);
            aIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Android requires NEW_TASK when an activity is started from a context that is not an
            // Activity, such as an application context.
            aIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FileUriHelper.grantUriPermissions(context, aIntent,uri);
            context.startActivity(aIntent);
        }
    }
}
