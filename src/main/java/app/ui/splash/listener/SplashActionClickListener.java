package app.ui.splash.listener;

import android.view.View;

import com.belrotix.music.ui.splash.SplashActivity;

import g.g.a.m.a_2;

public final class SplashActionClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public SplashActionClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // a_2.d runs before the launch action.
        a_2.d(v);
        activity.onClickLaunch();
    }

}
