/*
 * Maps the SDK response code onto the ShareListener held by WxShare; when no listener was set the
 * response is dropped.
 */
package app.share;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

class WxResponseHandler implements IWXAPIEventHandler{

    final WxShare wxShare;

    WxResponseHandler(WxShare wxShare) {
        this.wxShare = wxShare;
    }

    @Override
    public void onResp(BaseResp resp) {
        if (wxShare.callback != null) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    wxShare.callback.onSuccess();
                    break;
                // A user cancel is also reported through onSuccess, the same way as ERR_OK.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    wxShare.callback.onSuccess();
                    break;
                // Any other code goes to onError with the SDK's code and message.
                default:
                    wxShare.callback.onError(resp.errCode, resp.errStr);
            }
        }
    }

    /**
     * Requests coming from the SDK are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

}
