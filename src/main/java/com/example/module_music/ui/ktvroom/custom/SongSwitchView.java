/*
 * Compound view pairing a Switch with original and accompaniment labels for choosing a song track.
 * It inflates its layout into itself, starts checked, and forwards the switch's checked changes,
 * after recording the click with TouchMonitor, to one listener set from outside. setSongType
 * enables the switch only when both tracks exist, and setChecked and setEnabled both recolor the
 * labels through refreshState.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_music.R;

import tracker.view.click.monitor.TouchMonitor;

public class SongSwitchView extends FrameLayout {
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private Switch mSongSwitch;
    private TextView mSongOriginal;
    private TextView mSongAccompany;
    private boolean mHasOriginal;
    private boolean mHasAccompany;
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    public SongSwitchView(@NonNull Context context) {
        this(context, null);
    }

    public SongSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SongSwitchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.ktv_view_song_switch, this);
        mSongSwitch = view.findViewById(R.id.view_song_switch);
        mSongOriginal = view.findViewById(R.id.view_song_original);
        mSongAccompany = view.findViewById(R.id.view_song_accompany);
        // Runs before the internal listener is attached, so this initial state is not reported.
        setChecked(true);
        mSongSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Switch also fires this for programmatic changes, so setChecked and setSongType
                // can notify the outside listener too.
                TouchMonitor.recordClick(compoundButton);
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged(compoundButton, b);
                }
            }
        });
    }

    /**
     * Enabled: both labels full white. Disabled: one label gets the #80-alpha white, the original
     * label when checked, the accompaniment label when unchecked.
     */
    private void refreshState() {
        if (isEnabled()) {
            mSongOriginal.setTextColor(Color.parseColor("#FFFFFFFF"));
            mSongAccompany.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            if (isChecked()) {
                mSongOriginal.setTextColor(Color.parseColor("#80FFFFFF"));
                mSongAccompany.setTextColor(Color.parseColor("#FFFFFFFF"));
            } else {
                mSongOriginal.setTextColor(Color.parseColor("#FFFFFFFF"));
                mSongAccompany.setTextColor(Color.parseColor("#80FFFFFF"));
            }
        }
    }

    public boolean isChecked() {
        return mSongSwitch.isChecked();
    }

    /**
     * While disabled the switch is forced to checked, so setChecked(false) on a disabled view
     * still leaves it checked.
     */
    public void setChecked(boolean isChecked) {
        boolean chk = isChecked;
        if (!isEnabled()) {
            chk = true;
        }
        mSongSwitch.setChecked(chk);
        refreshState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The enabled state goes to both the frame and the inner Switch before the labels are
        // recolored.
        super.setEnabled(enabled);
        mSongSwitch.setEnabled(enabled);
        refreshState();
    }


    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
        mOnCheckedChangeListener = l;
    }

    /**
     * Only both tracks present enables the switch. Example: hasAccompany false and hasOriginal
     * true disable it, and the following setChecked(false) is then turned into checked by the
     * disabled rule.
     */
    public void setSongType(boolean hasAccompany, boolean hasOriginal) {
        mHasAccompany = hasAccompany;
        mHasOriginal = hasOriginal;

        if (hasAccompany && hasOriginal) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }

        if (hasAccompany) {
            setChecked(true);
        } else {
            setChecked(false);
        }
    }
}
