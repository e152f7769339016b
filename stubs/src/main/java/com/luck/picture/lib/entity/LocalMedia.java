// Stand-in for PictureSelector's picked item (com.luck.picture.lib.entity.LocalMedia).
package com.luck.picture.lib.entity;

public class LocalMedia {

    String path;
    String compressPath;
    String cutPath;
    boolean compressed;
    boolean cut;
    int mimeType;
    String pictureType;

    public LocalMedia(String path, String pictureType, int mimeType) {
        this.path = path;
        this.pictureType = pictureType;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = compressPath != null;
    }

    public String getCutPath() {
        // Never set here, so this is always null and isCut is always false, unlike the library
        // after a crop.
        return cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public int getMimeType() {
        return mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }
}
