package app.client.api;

class ImageUploadRetryCheck implements c.a.d.g_2<Throwable> {
    final FileImageUploader uploader;

    ImageUploadRetryCheck(FileImageUploader uploader) {
        this.uploader = uploader;
    }

    /**
     * Retries only while the network is available; the error itself is not inspected.
     */
    @Override
    public boolean test(Throwable throwable) throws Exception {
        return uploader.apiClient.isNetworkAvailable();
    }
}
