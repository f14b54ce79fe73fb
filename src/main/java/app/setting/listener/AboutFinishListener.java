/*
 * Any click on the attached view finishes the AboutTTCTActivity that was passed in at
 * construction.
 */
package app.setting.listener;

import android.view.View;

import com.belrotix.setting.ui.AboutTTCTActivity;

public final class AboutFinishListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        activity.finish();
    }

    public AboutFinishListener(AboutTTCTActivity activity) {
        this.activity = activity;
    }

    public final AboutTTCTActivity activity;
}
