package app.core.net.status;

import com.example.base.base.App;
import com.example.base.utils.NetworkUtil;

/**
 * Whether the device has a network now, for the retry buttons of the song lists.
 */
public final class NetworkStatus {

    private NetworkStatus() {
    }

    public static boolean isConnected() {
        return NetworkUtil.isNetworkAvailable(App.getContext());
    }
}
