/*
 * Shared stateless observer for IUser values: for any non-null value it calls
 * User.INSTANCE.isLogin(), and a null value does nothing.
 */
package app.setting.listener;

import androidx.lifecycle.Observer;

import com.example.base.base.IUser;
import com.example.base.base.User;
import com.belrotix.setting.ui.SettingsActivity;

public final class UserObserver implements Observer {
    public static final UserObserver instance = new UserObserver();

    @Override
    public void onChanged(Object value) {

        // Values that are not IUser throw ClassCastException.
        IUser iUser = (IUser) value;
        int requestCode = SettingsActivity.REQUEST_CODE;
        if (iUser != null) {
            User.INSTANCE.isLogin();
        }
    }
}
