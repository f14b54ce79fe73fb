/*
 * Subtype of the SDK event handler; WXManager stores its callback as this type.
 */
package wechat.login;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public interface WXEventCallback extends IWXAPIEventHandler {
}
