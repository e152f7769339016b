/*
 * Passes a share result Intent to the SDK's handleIntent, which reports through WxShare's response
 * handler, then unregisters itself, so a WxShare object receives at most one result this way.
 */
package app.share;

import android.content.Intent;

import share.ShareCallbackReceiver;

class IntentHandler extends ShareCallbackReceiver {

    final WxShare wxShare;

    IntentHandler(WxShare wxShare) {
        this.wxShare = wxShare;
    }

    @Override
    public void onCallback(Intent data) {
        wxShare.api.handleIntent(data, wxShare.responseHandler);
        ShareCallbackReceiver.unregisterReceiver(wxShare.context, wxShare.intentHandler);
    }

}
