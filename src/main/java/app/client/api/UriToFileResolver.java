/*
 * Turns an image uri into a compressed local file ready for upload. A file uri goes straight to
 * Luban for compression. Any other uri is first turned into a file, either through one of this
 * app's FileProviderBase providers or by copying its stream into targetDir under the MD5 hex of
 * the uri string. That file is then compressed.
 */
package app.client.api;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import app.file.io.StreamFileSaver;
import app.provider.FileProviderBase;
import app.system.UriStreams;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import io.reactivex.functions.Function;
import okio.ByteString;
import top.zibin.luban.Luban;

class UriToFileResolver implements Function<String, File> {
    final ApiClient apiClient;
    final Uri uri;
    final String fileName;
    final File targetDir;

    UriToFileResolver(ApiClient apiClient, Uri uri, String fileName, File targetDir) {
        this.apiClient = apiClient;
        this.uri = uri;
        this.fileName = fileName;
        this.targetDir = targetDir;
    }

    @Override
    public File apply(String imageKey) throws Exception {
        File file = null;
        if (!TextUtils.equals("file", uri.getScheme())) {
            // Only the first of this app's providers that serves the uri's authority is asked for the file
            if (TextUtils.equals(ContentResolver.SCHEME_CONTENT, uri.getScheme()) && !TextUtils.isEmpty(uri.getAuthority())) {
                PackageManager packageManager = apiClient.context.getPackageManager();
                // Lists only the providers of this app's own package under this process's uid.
                List<ProviderInfo> providerInfoList = packageManager.queryContentProviders(apiClient.context.getPackageName(), Process.myUid(), 0);
                if (providerInfoList != null && !providerInfoList.isEmpty()) {
                    for (ProviderInfo providerInfo : providerInfoList) {
                        if (TextUtils.equals(providerInfo.authority, uri.getAuthority())) {
                            try {
                                // Only a provider whose class extends FileProviderBase can map the
                                // uri back to a file; if the class cannot be found, the error is
                                // ignored and the stream copy below is used.
                                if (FileProviderBase.class.isAssignableFrom(Class.forName(providerInfo.name))) {
                                    file = FileProviderBase.resolveFile(providerInfo.authority, fileName, targetDir, uri);
                                }
                            } catch (ClassNotFoundException e) {
                            }
                            break;
                        }
                    }
                }
            }
            if (file == null || !file.exists()) {
                // The copy's name is stable for each uri, so a file already copied on an earlier
                // call is reused without opening the stream again.
                file = new File(targetDir, ByteString.encodeUtf8(uri.toString()).md5().hex());
                if (!file.exists()) {
                    InputStream inputStream = UriStreams.openStream(apiClient.context, uri);
                    StreamFileSaver.saveStream(inputStream, file.getAbsolutePath());
                }
            }
            // saveStream returns null on failure instead of throwing, so existence is checked here
            // to turn a failed copy into an error.
            if (!file.exists()) {
                throw new Exception("Save Image Failure");
            } else {
                Luban.Builder builder = Luban.with(apiClient.context);
                builder.load(Uri.fromFile(file));
                // Luban's synchronous get compresses the loaded image, and the first file of the
                // result list is returned.
                return (File) builder.get().get(0);
            }
        } else {
            Luban.Builder builder = Luban.with(apiClient.context);
            builder.load(uri);
            return (File) builder.get().get(0);
        }
    }
}
