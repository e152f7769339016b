package app.system;

import android.content.ContentResolver;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class UriStreams {

    /**
     * Count of characters to cut from the front of an asset URI string to leave the path inside
     * the assets folder.
     */
    private static final int ASSET_PREFIX_LENGTH = "file:///android_asset/".length();

    /**
     * The URI pattern matcher used to determine if a URI is related to various
     * types of content stored in the ContactsContract.
     */
    private static final UriMatcher URI_MATCHER;

    static {
        // The root code -1 equals UriMatcher.NO_MATCH. Codes: 1 for lookup-key URIs, 2 for a
        // contact's photo, 3 for a contact id, 4 for a display photo; openContactStream switches
        // on these.
        URI_MATCHER = new UriMatcher(-1);
        URI_MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/lookup/*/#", 1);
        URI_MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/lookup/*", 1);
        URI_MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#/photo", 2);
        URI_MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#", 3);
        URI_MATCHER.addURI(ContactsContract.AUTHORITY, "display_photo/#", 4);
    }

    private static int resolveResourceId(Context context, Resources resource, Uri uri)
            throws FileNotFoundException {
        String authority = uri.getAuthority();
        if (TextUtils.isEmpty(authority)) {
            authority = context.getPackageName();
        }

        List<String> paths = uri.getPathSegments();
        if (paths == null || paths.isEmpty()) {
            throw new FileNotFoundException("No path segments: " + uri);
        }
        if (paths.size() == 1) {
            int id = 0;
            try {
                id = Integer.parseInt(paths.get(0));
            } catch (NumberFormatException e) {
                throw new FileNotFoundException("Last path segment is not a resource ID: " + uri);
            }
            return id;
        } else if (paths.size() == 2) {
            String type = paths.get(0);
            String name = paths.get(1);
            int id = resource.getIdentifier(name, type, authority);
            return id;
        } else {
            throw new FileNotFoundException("More than two path segments: " + uri);
        }
    }

    public static InputStream openStream(Context context, Uri uri) throws IOException {
        InputStream stream = null;
        // Order matters: the contacts branch must be tested before the generic content branch,
        // since both accept content URIs.
        if (TextUtils.equals("android.resource", uri.getScheme())) {
            Resources resource = resolveResources(context, uri);
            int id = resolveResourceId(context, resource, uri);
            stream = openResourceStream(resource, id);
        } else if (TextUtils.equals("content", uri.getScheme())
                && TextUtils.equals(ContactsContract.Contacts.CONTENT_URI.getHost(), uri.getHost())
                && URI_MATCHER.match(uri) != UriMatcher.NO_MATCH) {
            stream = openContactStream(context, uri);
        } else if (TextUtils.equals("content", uri.getScheme())
                && TextUtils.equals("media", uri.getAuthority())) {
            stream = openContentStream(context, uri);
        } else if (TextUtils.equals("content", uri.getScheme())) {
            stream = openContentStream(context, uri);
        } else if (TextUtils.equals("file", uri.getScheme()) && (!uri.getPathSegments().isEmpty())
                && TextUtils.equals("android_asset", uri.getPathSegments().get(0))) {
            stream = openAssetStream(context, uri);
        } else if (TextUtils.equals("file", uri.getScheme()) && (!uri.getPathSegments().isEmpty())
                && TextUtils.equals("android_res", uri.getPathSegments().get(0))) {
            int id = resolveFileResourceId(context, uri);
            stream = openResourceStream(context.getResources(), id);
        } else if (TextUtils.equals("file", uri.getScheme())) {
            stream = openContentStream(context, uri);
        } else {
            // Schemes other than android.resource, content and file are rejected.
            throw new IllegalStateException("Invalid uri: " + uri);
        }
        return stream;
    }

    /**
     * getValue with resolveRefs true follows resource references to the final value, whose string
     * is the backing file name and whose assetCookie says which asset source holds it. That file
     * is then opened as a descriptor stream, so this path serves file-backed resources such as
     * drawables and raw files.
     */
    private static InputStream openResourceStream(Resources resource, int resId)
            throws IOException {
        TypedValue value = new TypedValue();
        resource.getValue(resId, value, true);

        AssetFileDescriptor descritor = resource.getAssets().openNonAssetFd(value.assetCookie,
                value.string.toString());
        InputStream stream = descritor.createInputStream();
        return stream;
    }

    private static InputStream openAssetStream(Context context, Uri uri) throws IOException {
        String path = uri.toString().substring(ASSET_PREFIX_LENGTH);
        AssetManager assets = context.getAssets();
        InputStream stream = assets.open(path);
        return stream;
    }

    private static InputStream openContactStream(Context context, Uri uri) throws IOException {
        switch (URI_MATCHER.match(uri)) {
            // Photo and display-photo URIs already point at image data and are opened directly.
            case 2:
            case 4: {
                return openContentStream(context, uri);
            }
            // A lookup URI is first resolved to a contact URI; null means no contact matched.
            // Otherwise control falls through to case 3 to open that contact's photo.
            case 1: {
                uri = ContactsContract.Contacts.lookupContact(context.getContentResolver(), uri);
                if (uri == null) {
                    return null;
                }
            }
            case 3: {
                // Passing true asks for the high-resolution photo when the contact has one.
                if (Build.VERSION.SDK_INT >= 14) {
                    return ContactsContract.Contacts.openContactPhotoInputStream(
                            context.getContentResolver(), uri, true);
                }
                return ContactsContract.Contacts.openContactPhotoInputStream(
                        context.getContentResolver(), uri);
            }
            default:
                throw new IllegalStateException("Invalid uri: " + uri);
        }
    }

    private static InputStream openContentStream(Context context, Uri uri)
            throws FileNotFoundException {
        ContentResolver resolver = context.getContentResolver();
        return resolver.openInputStream(uri);
    }

    private static int resolveFileResourceId(Context context, Uri uri) throws FileNotFoundException {
        List<String> paths = uri.getPathSegments();
        if (paths == null || paths.isEmpty()) {
            throw new FileNotFoundException("No path segments: " + uri);
        }
        if (paths.size() == 1) {
            throw new FileNotFoundException("Only one path segments: " + uri);
        }
        if (paths.size() == 2) {
            int id = 0;
            try {
                id = Integer.parseInt(paths.get(1));
            } catch (NumberFormatException e) {
                throw new FileNotFoundException("Last path segment is not a resource ID: " + uri);
            }
            return id;
        } else if (paths.size() == 3) {
            String type = paths.get(1);
            String name = paths.get(2);
            int id = context.getResources().getIdentifier(name, type, context.getPackageName());
            return id;
        } else {
            throw new FileNotFoundException("More than three path segments: " + uri);
        }
    }

    /**
     * Uses the resources of the package named by the authority, or this app's own resources when
     * there is no authority; an unknown package becomes FileNotFoundException.
     */
    private static Resources resolveResources(Context context, Uri uri)
            throws FileNotFoundException {
        String authority = uri.getAuthority();
        if (!TextUtils.isEmpty(authority)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Resources resources = packageManager.getResourcesForApplication(authority);
                return resources;
            } catch (PackageManager.NameNotFoundException e) {
                throw new FileNotFoundException("Unable to obtain resources for package: " + uri);
            }
        } else {
            return context.getResources();
        }
    }
}
