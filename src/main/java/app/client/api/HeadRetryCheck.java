/*
 * Retry predicate that allows another attempt after any error, as long as the network is reported
 * available.
 */
package app.client.api;

import io.reactivex.functions.Predicate;

class HeadRetryCheck implements Predicate<Throwable> {
    final ApiClient apiClient;

    HeadRetryCheck(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public boolean test(Throwable throwable) throws Exception {
        return apiClient.isNetworkAvailable();
    }
}
