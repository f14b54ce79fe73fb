/*
 * Keeps gestures that begin on this list from being taken over by the enclosing parent. A
 * finger-down asks the parent to stop intercepting, and finger-up or cancel gives interception
 * back. Whether this view itself intercepts is still left to RecyclerView.
 */
package com.example.module_music.ui.search.songwords;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView nested in a scrolling parent: while a gesture runs inside it,
 * the parent is asked not to intercept the touch events.
 */
public class NestChildRecyclerView extends RecyclerView {
    public NestChildRecyclerView(Context context) {
        this(context, null);
    }

    public NestChildRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestChildRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        ViewParent parent = getParent();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Releasing on cancel as well as on up matters: a gesture the system cancels would
                // otherwise leave the parent unable to intercept later gestures.
                parent.requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
