// Stand-in for the Android Data Binding runtime (not served): the SeekBar binding adapter the
// generated bindings call.
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {
    /** android:progress — set only when it changed, so a drag is not disturbed. */
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
