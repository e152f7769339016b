package com.pridano.edu;

import android.util.Log;

import push.PushService;

class AliyunPushCallback implements PushService.Callback {

    final AppConfig appConfig;

    AliyunPushCallback(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * Both outcomes are only logged, success included, at error level; nothing is retried.
     */
    @Override public void onFailed(String errorCode, String errorMessage) {
        Log.e("AliyunPush", "init cloudchannel failed -- errorcode: " + errorCode + " -- errorMessage: " + errorMessage);
    }

    @Override
    public void onSuccess(String s) {
        Log.e("AliyunPush", "init cloudchannel success -- response: " + s + " -- deviceId: " + PushService.get().getDeviceId());
    }
}
