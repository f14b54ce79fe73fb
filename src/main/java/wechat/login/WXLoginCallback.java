/*
 * Base login callback that turns an SDK response into a result code and a string for subclasses'
 * onResult; its onReq does nothing.
 */
package wechat.login;

import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public abstract class WXLoginCallback implements WXEventCallback {

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * @param code 0：成功， 1：错误， 2：取消
     * @param data msg
     */
    public abstract void onResult(int code, String data);

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("WXAPIEventLoginHandler", "微信返回值 = " + baseResp.errStr);
        Log.e("WXAPIEventLoginHandler", "微信返回值 = " + baseResp.openId);
        Log.e("WXAPIEventLoginHandler", "微信返回值 = " + baseResp.transaction);
        Log.e("WXAPIEventLoginHandler", "微信返回值 = " + baseResp.errCode);

        // Any errCode not named below keeps code 1, with errStr as data.
        int code = 1;
        String data = baseResp.errStr;

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://授权失败
            case BaseResp.ErrCode.ERR_USER_CANCEL://取消
                code = 2;
                data = baseResp.errStr;
                break;
            case BaseResp.ErrCode.ERR_OK://0 成功，获取code值
                code = 0;
                // On success the response is cast to SendAuth.Resp, and its code field, the
                // authorization code, becomes data.
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                data = resp.code;
                break;
        }

        onResult(code, data);
    }
}
