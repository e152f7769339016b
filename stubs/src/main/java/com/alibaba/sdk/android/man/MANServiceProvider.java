// Stand-in for the Aliyun MAN analytics SDK's entry point (com.alibaba.sdk.android.man.MANServiceProvider).
package com.alibaba.sdk.android.man;

public class MANServiceProvider {

    private static final MANService SERVICE = new MANService();

    public static MANService getService() {
        return SERVICE;
    }
}
