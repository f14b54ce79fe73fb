package app.ui.home.listener;

import androidx.lifecycle.Observer;

import com.example.base.base.IUser;
import com.example.base.base.User;

public final class UserLoginObserver implements Observer {

    public static final UserLoginObserver instance = new UserLoginObserver();

    @Override
    public final void onChanged(Object it) {
        IUser user = (IUser) it;
        if (user != null) {
            User.INSTANCE.isLogin();
        }
    }

}
