/*
 * Takes a photo or picks a gallery image, optionally crops it, and hands the final Uri to a
 * PickerCallback. openCamera and openGallery start activities through a PickerSource with separate
 * request codes. The host must forward its onActivityResult here, where results are routed by
 * request code through cropOrDeliver to a crop activity or straight to the callback. Camera and
 * crop outputs are new UUID-named JPEG files in the output directory, exposed as content Uris
 * through FileUriHelper with permissions granted on the intent. cameraUri and cropUri hold those
 * targets between launching an activity and receiving its result.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.UUID;

import app.provider.FileProviderBase;
import app.provider.FileUriHelper;
import app.system.ImageIntents;

public final class ImagePicker {
    /**
     * Set each time a crop is launched; used as the result when the crop activity returns no data
     * Uri.
     */
    private Uri cropUri;
    private final boolean cropEnabled;
    private final int cropWidth;
    private final int cropHeight;
    /**
     * Set by openCamera; used as the photo's location when the camera result carries no data Uri.
     */
    private Uri cameraUri;
    private final File outputDirectory;
    private final String rootName;
    private final Class<? extends FileProviderBase> providerClass;
    private final PickerSource source;
    private final int cameraRequestCode;
    private final int galleryRequestCode;
    private final int cropRequestCode;
    private PickerCallback callback;

    /**
     * A random UUID gives each capture or crop its own file name, so earlier outputs are not
     * overwritten.
     */
    private String generateFileName() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * With cropping on, the image is sent to a crop activity that writes into a new file. With
     * cropping off, the Uri is delivered at once with isCropped false.
     */
    private void cropOrDeliver(Uri uri) {
        if (cropEnabled) {
            try {
                File dest = new File(outputDirectory, String.format("%s.%s", generateFileName(), "jpg"));
                cropUri = FileUriHelper.getUriForFile(source.getContext(),
                        providerClass, rootName,
                        outputDirectory, dest);
                Intent intent = ImageIntents.createCropIntent(uri, cropUri, cropWidth, cropHeight, false);
                FileUriHelper.grantUriPermissions(source.getContext(),
                        intent, uri,cropUri);
                startActivityForResult(intent, cropRequestCode);
            } catch (Exception ex) {
                Log.d("Camera", "$$$ No Gallery.");
                if (callback != null) {
                    callback.onImagePicked(false, uri);
                }
            }
        } else {
            if (callback != null) {
                // cropEnabled is always false in this branch.
                callback.onImagePicked(cropEnabled, uri);
            }
        }
    }

    private void startActivityForResult(Intent intent, int requestCode) {
        source.startActivityForResult(intent, requestCode);
    }

    /**
     * When no gallery activity can be started, the failure is only logged and the callback is
     * never called.
     */
    public void openGallery() {
        try {
            startActivityForResult(ImageIntents.createGalleryIntent(), galleryRequestCode);
        } catch (Exception ex) {
            Log.d("Gallery", "$$$ No Gallery.");
        }
    }

    public void openCamera() {
        try {
            // The camera writes the photo to this new file, so the Uri must be saved in cameraUri
            // before launch for the result handler to find it.
            File dest = new File(outputDirectory, String.format("%s.%s", generateFileName(), "jpg"));
            cameraUri = FileUriHelper.getUriForFile(source.getContext(),
                    providerClass, rootName,
                    outputDirectory, dest);
            Intent intent = ImageIntents.createCameraIntent(cameraUri);
            FileUriHelper.grantUriPermissions(source.getContext(), intent, cameraUri);
            startActivityForResult(intent, cameraRequestCode);
        } catch (Exception ex) {
            Log.d("Camera", "$$$ No Camera.");
        }
    }


    /**
     * Returns true for camera and gallery codes whether or not the result was OK. The crop code is
     * handled but still returns false, as does any unknown code. A cancelled result delivers
     * nothing.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == cameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Some camera apps return the image's Uri in the result data. Otherwise the photo
                // is in the file prepared by openCamera.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    // On KitKat and above, ImageIntents.getPath is asked for a file path. When it
                    // finds one, a file Uri of that path replaces the returned Uri; when it finds
                    // none, the returned Uri is used as is.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //android 4.4以上
                        String path = ImageIntents.getPath(source.getContext(),uri);
                        if (!TextUtils.isEmpty(path)) {
                            uri = Uri.fromFile(new File(path));
                            cropOrDeliver(uri);
                        } else {
                            cropOrDeliver(uri);
                        }
                    } else {
                        cropOrDeliver(uri);
                    }
                } else {
                    cropOrDeliver(cameraUri);
                }
            }
            return true;
        }
        if (requestCode == galleryRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                Uri uri = data.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //android 4.4以上
                    String path = ImageIntents.getPath(source.getContext(),(uri));
                    if (!TextUtils.isEmpty(path)) {
                        File f = new File(path);
                        Uri contentUri;
                        try {
                            // For cropping, the file is wrapped under the authority packageName +
                            // ".photos.FileProvider". If that provider does not cover the file's
                            // path, getUriForFile throws IllegalArgumentException and the
                            // gallery's own Uri is used.
                            contentUri = FileProvider.getUriForFile(source.getContext(),
                                    source.getContext().getPackageName() + ".photos.FileProvider", f);
                        } catch (IllegalArgumentException ex) {
                            contentUri = uri;
                        }
                        // Without cropping, the caller gets a plain file Uri of the resolved path
                        // rather than the content Uri.
                        cropOrDeliver(cropEnabled ? contentUri : Uri.fromFile(f));
                    } else {
                        cropOrDeliver(uri);
                    }
                } else {
                    cropOrDeliver(uri);
                }
            }
            return true;
        }
        if (requestCode == cropRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (callback != null) {
                    // The crop activity's returned Uri takes precedence. If there is none, the
                    // file prepared in cropOrDeliver is reported.
                    Uri resultUri = (data != null && data.getData() != null) ? data.getData() : cropUri;
                    // A crop is launched only when cropping is enabled, so this reports true.
                    callback.onImagePicked(cropEnabled, resultUri);
                }
            }
        }
        return false;
    }

    /**
     * Lets the picker start activities and get a Context without depending on a particular host
     * type.
     */
    public interface PickerSource {
        Context getContext();

        void startActivityForResult(Intent intent, int requestCode);
    }

    public interface PickerCallback {
        void onImagePicked(boolean isCropped, Uri resultUri);
    }

    private ImagePicker(PickerSource source,
                        boolean cropEnabled,
                        int cropWidth,
                        int cropHeight,
                        File outputDirectory,
                        String rootName,
                        Class<? extends FileProviderBase> providerClass,
                        int cameraRequestCode,
                        int galleryRequestCode,
                        int cropRequestCode,
                        PickerCallback callback) {
        this.source = source;
        this.cropEnabled = cropEnabled;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.outputDirectory = outputDirectory;
        this.rootName = rootName;
        this.providerClass = providerClass;
        this.cameraRequestCode = cameraRequestCode;
        this.galleryRequestCode = galleryRequestCode;
        this.cropRequestCode = cropRequestCode;
        this.callback = callback;
    }

    /**
     * Defaults are no cropping, a 200 by 200 crop, and request codes 10086, 10087 and 10088. These
     * codes must not clash with codes the host uses for its own activities.
     */
    public final static class Builder {
        private final PickerSource source;
        private boolean cropEnabled = false;
        private int cropWidth = 200;
        private int cropHeight = 200;
        private File outputDirectory;
        private String rootName;
        private Class<? extends FileProviderBase> providerClass;
        private int cameraRequestCode=10086;
        private int galleryRequestCode=10087;
        private int cropRequestCode=10088;
        private PickerCallback callback;

        public Builder(Fragment fragment) {
            this.source = new FragmentPickerSource(fragment);
        }

        public Builder setRootName(String rootName) {
            this.rootName = rootName;
            return this;
        }


        /**
         * Sets width and height to the same value, so the crop is always square.
         */
        public Builder setCropSize(int width) {
            this.cropWidth = width;
            this.cropHeight = width;
            return this;
        }

        public Builder setCallback(PickerCallback callback) {
            this.callback = callback;
            return this;
        }

        public ImagePicker build() {
            // A provider class, root name and output directory are needed to build content Uris
            // for camera and crop files, so build rejects a configuration that lacks any of them.
            if (providerClass == null || TextUtils.isEmpty(rootName)||outputDirectory==null) {
                throw new IllegalArgumentException("Android N");
            }
            return new ImagePicker(source,
                    cropEnabled,
                    cropWidth,
                    cropHeight,
                    outputDirectory,
                    rootName,
                    providerClass,
                    cameraRequestCode,
                    galleryRequestCode,
                    cropRequestCode,
                    callback);
        }

        public Builder crop() {
            cropEnabled = true;
            return this;
        }

        public Builder setProviderClass(Class<? extends FileProviderBase> providerClass) {
            this.providerClass = providerClass;
            return this;
        }

        public Builder setOutputDirectory(File outputDirectory) {
            this.outputDirectory = outputDirectory;
            return this;
        }
    }
}
