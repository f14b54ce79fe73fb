/*
 * Seek bar that ignores touch until setTouch(true) is called. While touch is off, onTouchEvent
 * returns false without calling the seek bar's handling, so the user cannot drag it and the event
 * is left unconsumed.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class DefaultSeekBar extends AppCompatSeekBar {
    private boolean touch = false;

    public DefaultSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouch(boolean b) {
        touch = b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touch) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }
}
