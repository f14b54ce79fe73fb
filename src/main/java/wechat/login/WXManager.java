/*
 * Process-wide holder of the WeChat IWXAPI, plus the activity and callback fields that
 * WXEntryHandler and WXLoginTask read and clear. getInstance creates the object once, using
 * double-checked locking on the volatile field, and keeps only the application context.
 */
package wechat.login;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXManager {
    public IWXAPI api;
    public static volatile WXManager instance;

    public interface ActivityHandle {
    }

    public ActivityHandle activity;

    public WXEventCallback callback;

    public Context context;

    public static WXManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WXManager.class) {
                if (instance == null) {
                    instance = new WXManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public WXManager(Context context) {
        this.context = context;

        if (api == null) {
            // The true argument asks the SDK to check app signatures. The app is registered right
            // after creation, before any request is sent through api.
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }
    }

}
