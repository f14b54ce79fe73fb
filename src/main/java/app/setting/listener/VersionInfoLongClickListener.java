/*
 * Decides the next line from tv_version's current text, finds the view again by id, and sets that
 * line. Any Throwable, including the checked one from the package lookup, is passed on unchecked.
 */
package app.setting.listener;

import android.view.View;
import android.widget.TextView;

import com.example.base.utils.ChannelInfo;
import com.belrotix.music.R;
import com.belrotix.setting.ui.AboutTTCTActivity;

public final class VersionInfoLongClickListener implements View.OnLongClickListener {
    // 长按在版本号与渠道包名之间切换显示
    @Override
    public final boolean onLongClick(View it) {
        try {
            CharSequence text = ((TextView) activity.findViewById(R.id.tv_version)).getText();
            TextView versionView;
            String s;
            // Text that is null or lacks the version label falls to the else branch. An empty
            // channel name is replaced by the fallback label, so the line reads that label, a
            // colon and the package name.
            if (text != null && text.toString().contains("当前版本")) {
                String channelName = ChannelInfo.getChannelName(activity);
                String channel = channelName.length() == 0 ? "母包" : channelName;
                versionView = (TextView) activity.findViewById(R.id.tv_version);
                s = channel + ":" + activity.getPackageName();
            } else {
                versionView = (TextView) activity.findViewById(R.id.tv_version);
                // NameNotFoundException from getPackageInfo is checked, so it is caught below and
                // rethrown without a declaration.
                s = "当前版本" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            }
            versionView.setText(s);
            // Returning true marks the long press as handled, so no regular click is fired after
            // it.
            return true;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VersionInfoLongClickListener(AboutTTCTActivity activity) {
        this.activity = activity;
    }

    public final AboutTTCTActivity activity;

    // 不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
