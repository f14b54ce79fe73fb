/*
 * Reads tv_version's current text to choose what to write next, looks the view up again by id, and
 * sets the new line. Any Throwable raised along the way leaves through rethrowUnchecked.
 */
package app.setting.listener;

import android.view.View;
import android.widget.TextView;

import com.example.base.utils.ChannelInfo;
import com.belrotix.music.R;
import com.belrotix.setting.ui.AboutTTCTActivity;

public final class VersionCopyListener implements View.OnLongClickListener {
    // 长按在版本号与渠道包名之间切换显示
    @Override
    public final boolean onLongClick(View it) {
        try {
            CharSequence text = ((TextView) activity.findViewById(R.id.tv_version)).getText();
            TextView versionView;
            String s;
            // A null text, or one without the version label, goes to the else branch. With an
            // empty channel name the line becomes the fallback label, a colon and the package
            // name.
            if (text != null && text.toString().contains("当前版本")) {
                String channelName = ChannelInfo.getChannelName(activity);
                String channel = channelName.length() == 0 ? "母包" : channelName;
                versionView = (TextView) activity.findViewById(R.id.tv_version);
                s = channel + ":" + activity.getPackageName();
            } else {
                versionView = (TextView) activity.findViewById(R.id.tv_version);
                // getPackageInfo declares NameNotFoundException, which the catch below passes on
                // unchecked.
                s = "当前版本" + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            }
            versionView.setText(s);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public VersionCopyListener(AboutTTCTActivity activity) {
        this.activity = activity;
    }

    public final AboutTTCTActivity activity;

    // 不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
