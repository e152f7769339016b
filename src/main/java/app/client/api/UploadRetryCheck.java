/*
 * Retry predicate that permits another attempt after any error, as long as the client reports the
 * network available.
 */
package app.client.api;

import io.reactivex.functions.Predicate;

class UploadRetryCheck implements Predicate<Throwable> {
    final ApiClient apiClient;

    UploadRetryCheck(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public boolean test(Throwable throwable) throws Exception {
        return apiClient.isNetworkAvailable();
    }
}
