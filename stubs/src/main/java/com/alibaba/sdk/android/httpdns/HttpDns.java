// Stand-in for the Aliyun HTTPDNS SDK entry point (com.alibaba.sdk.android.httpdns.HttpDns).
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class HttpDns {
    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    /**
     * One service per account.
     */
    public static synchronized HttpDnsService getService(Context context, String accountId, String secret) {
        // Unlike the SDK, which uses the account to query Aliyun's HTTPDNS servers, this stub
        // ignores context and secret.
        HttpDnsService service = SERVICES.get(accountId);
        if (service == null) {
            service = new HttpDnsService();
            SERVICES.put(accountId, service);
        }
        return service;
    }
}
