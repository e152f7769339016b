/*
 * Hands APK downloads to a DownloadMonitor and sends every monitor event through a
 * ForwardingListener, which passes it on to an optional caller callback and then starts installing
 * the finished file. The Builder collects a provider class, a root name, a destination directory
 * and the callback, and build rejects a missing provider class, an empty root name or a null
 * destination. The context, destination, root name, provider class and callback stay
 * package-visible so the forwarding listener can read them when events arrive. destroy releases
 * the monitor.
 */
package app.apk;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import app.download.DownloadMonitor;
import app.provider.FileProviderBase;

public final class ApkDownloader {

    private final DownloadMonitor downloader;
    final File destination;
    final Context context;
    final String rootName;
    final Class<? extends FileProviderBase> providerClass;
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor passes it to the monitor builder; it reads the other fields only when events
     * arrive, after they are assigned.
     */
    private DownloadMonitor.DownloadListener listener = new ForwardingListener(this);
    final DownloadCallback callback;

    /**
     * Every file goes into the one destination fixed at build time; only the file name and URL
     * vary per call.
     */
    public final void download(final String fileName, final String url) {
        downloader.download(fileName, url, destination);
    }

    public final void destroy() {
        downloader.destroy();
    }

    private ApkDownloader(Context context,
                          File destination,
                          String rootName,
                          Class<? extends FileProviderBase> providerClass,
                          DownloadCallback callback) {
        this.context = context;
        this.destination = destination;
        this.rootName = rootName;
        this.providerClass = providerClass;
        this.callback = callback;
        // The monitor gets the forwarding listener, not the caller's callback, so the caller sees
        // events only after they pass through ForwardingListener.
        DownloadMonitor.Builder builder = new DownloadMonitor.Builder(context);
        builder.setCallback(listener);
        downloader = builder.build();
    }

    public final static class Builder {
        private final Context context;
        private File destination;
        private String rootName;
        private Class<? extends FileProviderBase> providerClass;
        private DownloadCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRootName(String rootName) {
            this.rootName = rootName;
            return this;
        }


        public Builder setCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public ApkDownloader build() {
            // These three values are needed later to build the install Uri, so a bad configuration
            // fails here instead of at download completion.
            if (providerClass == null || TextUtils.isEmpty(rootName) || destination == null) {
                throw new IllegalArgumentException("Android N");
            }
            return new ApkDownloader(context,
                    destination,
                    rootName,
                    providerClass,
                    callback);
        }

        public Builder setProviderClass(Class<? extends FileProviderBase> providerClass) {
            this.providerClass = providerClass;
            return this;
        }

        public Builder setDestination(File destination) {
            this.destination = destination;
            return this;
        }
    }

    /**
     * Adds nothing to DownloadListener, so a caller's callback receives exactly the events the
     * monitor reports.
     */
    public interface DownloadCallback extends DownloadMonitor.DownloadListener {
    }
}
