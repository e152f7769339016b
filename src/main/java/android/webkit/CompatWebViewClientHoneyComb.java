/*
 * Serves WebView requests for asset and file URLs locally and falls back to the parent client for
 * everything else. shouldInterceptRequest asks shouldInterceptLocalRequest first. That method
 * picks the asset branch, the file branch or null by testing the URL with j's helpers. Both
 * branches derive a MIME type from the path's last extension and open a stream. Any empty path or
 * failed open yields null, so the parent's handling applies.
 */
package android.webkit;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

@TargetApi(11)
class CompatWebViewClientHoneyComb extends CompatWebViewClientFroyo {

    CompatWebViewClientHoneyComb(RequestHandler<String> callback){
        super(callback);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url){
        final WebResourceResponse response = shouldInterceptLocalRequest(view, url);
        // A null local response means this class did not handle the URL, so the parent's
        // interception decides.
        return response==null?super.shouldInterceptRequest(view, url):response;
    }

    protected final WebResourceResponse shouldInterceptLocalRequest(WebView view, String url){
        if(j.isAssetUrl(url)){
            return shouldInterceptAssetRequest(view, url);
        }
        else if(j.h_3(url)||!j.isFileUrl(url)){
            return null;
        }
        else{
            return shouldInterceptFileRequest(view, url);
        }
    }

    private WebResourceResponse shouldInterceptAssetRequest(WebView view, String url){
        try{
            // The path comes from j.i and then j.j applied in turn. An empty result skips to
            // returning null.
            final String path = j.j(j.i(url));
            if(!TextUtils.isEmpty(path)){
                // This default is kept when the path has no dot or nothing follows the last dot,
                // e.g. "data" or "dir/file.".
                String type = "application/octet-stream";

                final int dotIndex = path.lastIndexOf(".");
                if(dotIndex>-1){
                    final String extension = path.substring(dotIndex+1);
                    if(!TextUtils.isEmpty(extension)){
                        final String extensionLowerCase = extension.toLowerCase(Locale.getDefault());
                        // The lookup returns null for extensions the platform map lacks. The
                        // branch below then uses application/javascript for js, text/plain for
                        // json, and octet-stream for anything else.
                        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionLowerCase);
                        if(type==null){
                            if(TextUtils.equals(extensionLowerCase, "js")){
                                type = "application/javascript";
                            }
                            else if(TextUtils.equals(extensionLowerCase, "json")){
                                type = "text/plain";
                            }
                            else{
                                type = "application/octet-stream";
                            }
                        }
                    }
                }

                final Context context = view.getContext();
                // AssetManager.open throws IOException for a missing asset. That is caught below,
                // so the request falls through to null.
                return new WebResourceResponse(type, "utf-8", context.getAssets().open(path));
            }

        }
        catch(IOException ex){
            ex.printStackTrace();
        }

        return null;
    }

    private WebResourceResponse shouldInterceptFileRequest(WebView view, String url){
        try{
            // Same flow as the asset branch, but the path comes from j.k instead of j.i.
            final String path = j.j(j.k(url));
            if(!TextUtils.isEmpty(path)){
                String type = "application/octet-stream";

                final int dotIndex = path.lastIndexOf(".");
                if(dotIndex>-1){
                    final String extension = path.substring(dotIndex+1);
                    if(!TextUtils.isEmpty(extension)){
                        final String extensionLowerCase = extension.toLowerCase(Locale.getDefault());
                        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionLowerCase);
                        // Unlike the asset branch, json gets no special case here and becomes
                        // octet-stream when the map has no entry.
                        if(type==null){
                            if(TextUtils.equals(extensionLowerCase, "js")){
                                type = "application/javascript";
                            }
                            else{
                                type = "application/octet-stream";
                            }
                        }
                    }
                }

                // A missing or unreadable file makes FileInputStream throw FileNotFoundException,
                // which leads to null.
                return new WebResourceResponse(type, "utf-8", new FileInputStream(path));
            }

        }
        catch(FileNotFoundException ex){
            ex.printStackTrace();
        }

        return null;
    }

}
