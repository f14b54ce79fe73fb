/*
 * Builds a custom action bar view for an AppCompatActivity from the public fields set before
 * build. buildView gets the support action bar and inflates a centered-title or left-title layout,
 * chosen by titleAlignment. It then fills the icons, texts and background, wires the listeners,
 * installs the view with setCustomView and returns it. With setClick true, the left area either
 * forwards to leftListener through LeftClickForwarder or, when no left listener is set, finishes
 * the activity through FinishClickListener. With setClick false it gets the raw leftListener or no
 * listener. Returns null when the activity has no support action bar.
 */
package ui.actionbar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belrotix.music.R;

public class ActionBarBuilder {
    public AppCompatActivity activity;
    public int backgroundColor = Color.TRANSPARENT;
    public int leftIconRes;
    public int rightIconRes;
    public View.OnClickListener leftListener, centerListener, rightListener;
    public String title;
    public String rightText;
    public Layout.Alignment titleAlignment;

    /**
     * Stores only the activity; every other setting is a field assigned directly or through
     * withCenterTitle before build.
     */
    public ActionBarBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }


    public ActionBarBuilder withCenterTitle(String title, View.OnClickListener listener) {
        this.titleAlignment = Layout.Alignment.ALIGN_CENTER;
        this.title = title;
        this.centerListener = listener;
        return this;
    }



    /**
     * Same as buildView(true), so when no left listener is set, tapping the left area finishes the
     * activity.
     */
    public View build() {
        return buildView(true);
    }
    public View buildView(boolean setClick) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) return null;

        // Color.TRANSPARENT is 0, so the default falls back to the platform transparent color;
        // only a non-zero color changes the bar background.
        int finalBg = backgroundColor != 0 ?
                backgroundColor :
                ContextCompat.getColor(activity, android.R.color.transparent);

        actionBar.setBackgroundDrawable(new ColorDrawable(finalBg));
        actionBar.setElevation(0);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        // Only ALIGN_CENTER picks the centered layout; null or any other alignment uses the
        // left-title layout. Both layouts must contain every id looked up below, because the
        // results are used without null checks.
        int layoutId = titleAlignment == Layout.Alignment.ALIGN_CENTER ?
                R.layout.actionbar_layout :
                R.layout.action_bar_left_title;

        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        // Inflated against a throwaway LinearLayout with attachToRoot false, so layout params
        // resolve without attaching the view; setCustomView attaches it at the end.
        View customView = inflater.inflate(layoutId, new LinearLayout(activity.getApplicationContext()), false);

        ImageView leftIcon = customView.findViewById(R.id.action_button_left);
        ImageButton rightIcon = customView.findViewById(R.id.right_button);
        TextView centerTitle = customView.findViewById(R.id.action_textview);
        TextView leftTitle = customView.findViewById(R.id.left_title);
        TextView rightText = customView.findViewById(R.id.right_text);
        View leftLayout = customView.findViewById(R.id.ll_left);

        // ===== Left icon =====
        if (leftIconRes != 0) {
            leftIcon.setImageResource(leftIconRes);
        }

        // ===== Left click listener =====
        if (leftListener != null) {
            // The forwarder reads builder.leftListener on each click, so reassigning that field
            // after build changes the click; the raw listener passed when setClick is false stays
            // fixed.
            View.OnClickListener actionClick = new LeftClickForwarder(this);
            leftLayout.setOnClickListener(setClick ? actionClick : leftListener);
            leftIcon.setOnClickListener(setClick ? actionClick : leftListener);
            leftTitle.setOnClickListener(setClick ? actionClick : leftListener);
        } else if (setClick) {
            FinishClickListener finishClickListener = new FinishClickListener(this);
            leftLayout.setOnClickListener(finishClickListener);
            leftIcon.setOnClickListener(finishClickListener);
            leftTitle.setOnClickListener(finishClickListener);
        }

        // ===== Right icon =====
        if (rightIconRes > 0) {
            // Only positive resource ids replace the icon; 0 keeps the layout's default image.
            rightIcon.setImageResource(rightIconRes);
            rightIcon.setCropToPadding(true);
        }

        // ===== Right text =====
        if (this.rightText != null) {
            rightText.setText(this.rightText);
        }

        // ===== Right click listener =====
        if (rightListener != null) {
            rightIcon.setOnClickListener(rightListener);
            rightText.setOnClickListener(rightListener);
        }

        // ===== Background =====
        if (backgroundColor != 0) {
            customView.setBackgroundColor(backgroundColor);
        }

        // ===== Title =====
        if (title != null) {
            // Only ALIGN_NORMAL puts the title in the left text view; any other value, including
            // null, puts it in the centered view and clears the left one.
            if (titleAlignment == Layout.Alignment.ALIGN_NORMAL) {
                leftTitle.setText(title);
                centerTitle.setText("");
            } else {
                leftTitle.setText("");
                centerTitle.setText(title);
            }
        }

        // ===== Center click =====
        if (centerListener != null) {
            centerTitle.setOnClickListener(centerListener);
        }

        actionBar.setCustomView(customView);
        return customView;
    }
}
