/*
 * Handles WeChat SDK events for WXManager. Every request or response first finishes the registered
 * entry activity, then clears manager.callback, so a stored callback is used at most once. Only
 * responses are passed to the callback; requests clear it without calling it.
 */
package wechat.login;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.belrotix.music.wxapi.WXEntryActivity;

public class WXEntryHandler implements IWXAPIEventHandler {
    public final WXManager manager;

    public WXEntryHandler(WXManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (manager.activity != null) {
            ((WXEntryActivity) manager.activity).finish();
        }

        if (manager.callback != null) {
            WXLoginCallback loginCallback = (WXLoginCallback) manager.callback;
            manager.callback = null; //清理掉callback
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (manager.activity != null) {
            ((WXEntryActivity) manager.activity).finish();
        }

        if (manager.callback != null) {
            ((WXLoginCallback) manager.callback).onResp(baseResp);
            manager.callback = null; //清理掉callback
        }
    }
}
