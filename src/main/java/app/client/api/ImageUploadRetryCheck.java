/*
 * Retry predicate for FileImageUploader that allows a retry after any error while the uploader's
 * client reports the network available.
 */
package app.client.api;

import io.reactivex.functions.Predicate;

class ImageUploadRetryCheck implements Predicate<Throwable> {
    final FileImageUploader uploader;

    ImageUploadRetryCheck(FileImageUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public boolean test(Throwable throwable) throws Exception {
        return uploader.apiClient.isNetworkAvailable();
    }
}
