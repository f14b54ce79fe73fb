package app.ui.home.listener;

import android.view.View;

import com.belrotix.music.ui.home.MainActivity;

import g.g.a.m.a_2;

public final class BackPressClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public BackPressClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // a_2.d runs before the task is sent to the back.
        a_2.d(v);
        // Passing false means this only takes effect when MainActivity is the task root.
        activity.moveTaskToBack(false);
    }

}
