/*
 * Each click opens a new ComplaintDialog through the about activity's support fragment manager,
 * under the tag "ComplaintDialog".
 */
package app.setting.listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrotix.setting.ui.AboutTTCTActivity;
import com.belrotix.setting.ui.ComplaintDialog;

public final class AboutComplaintListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // The manager is fetched at click time rather than in the constructor, so it reflects the
        // activity as it is when the tap happens.
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        new ComplaintDialog().show(supportFragmentManager, "ComplaintDialog");
    }

    public AboutComplaintListener(AboutTTCTActivity activity) {
        this.activity = activity;
    }

    public final AboutTTCTActivity activity;
}
