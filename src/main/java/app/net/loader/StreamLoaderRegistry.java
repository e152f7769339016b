/*
 * Keeps one shared endpoint suffix and rewrites Glide urls against it. resolve adds a resize query
 * only to urls whose host ends with that suffix, and returns every other url unchanged. Until
 * setEndpoint has stored a non-empty value, every url passes through untouched.
 */
package app.net.loader;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

/**
 * Rewrites image urls before StreamUrlLoader fetches them: an image on the object-storage
 * endpoint is asked for at the size it is shown (the storage's resize parameter), any other url
 * is left as it is.
 */
public class StreamLoaderRegistry {
    private static final StreamLoaderRegistry INSTANCE = new StreamLoaderRegistry();

    private volatile String endpoint;

    public static StreamLoaderRegistry getInstance() {
        return INSTANCE;
    }

    public static StreamLoaderRegistry getRegistry() {
        return INSTANCE;
    }

    public StreamLoaderRegistry setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public GlideUrl resolve(GlideUrl url, int width, int height) {
        // The volatile field is read once, so the check below uses a single value even if
        // setEndpoint runs at the same time.
        String endpoint = this.endpoint;
        Uri uri = Uri.parse(url.toStringUrl());
        String host = uri.getHost();
        // Urls that already carry a query are left alone, so the resize parameter is never added
        // twice or mixed with other parameters. Zero or negative sizes also pass through.
        if (TextUtils.isEmpty(endpoint) || host == null || !host.endsWith(endpoint)
                || width <= 0 || height <= 0 || uri.getQuery() != null) {
            return url;
        }
        Uri resized = uri.buildUpon()
                .appendQueryParameter("x-oss-process", "image/resize,m_lfit,w_" + width + ",h_" + height)
                .build();
        // The new GlideUrl gets a copy of the original headers, so request headers survive the
        // rewrite.
        LazyHeaders.Builder headers = new LazyHeaders.Builder();
        for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
            headers.addHeader(header.getKey(), header.getValue());
        }
        return new GlideUrl(resized.toString(), headers.build());
    }
}
