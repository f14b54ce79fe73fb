/*
 * Shows a network error page: it inflates the error layout, sets the message, loads an error image
 * through Glide and shows the retry container only for the default error type. Touches on the root
 * view go to an ErrorUpdateTouchListener, and clicks on the retry container go to an
 * ErrorUpdateClickListener; both are built with this fragment. content, errorCode and
 * updateListener are fixed at construction.
 */
package com.example.commponent.ui.error;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrotix.music.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import ui.error.ErrorUpdateClickListener;
import ui.error.ErrorUpdateTouchListener;

/**
 * 网络异常相关的页面
 *
 */
public final class HttpErrorFragment extends Fragment {

    /**
     * An errorCode of 0 enables the timeout fallback text and the visible retry container.
     */
    public static final int DEFAULT_TYPE = 0;

    public final UpdateListener updateListener;

    public final String content;

    public final int errorCode;

    /**
     * The framework recreates fragments through the no-argument constructor, so a recreated
     * instance has empty content, code 0 and no listener.
     */
    public HttpErrorFragment() {
        this("", 0, null);
    }

    public HttpErrorFragment(String content, int errorCode, UpdateListener updateListener) {
        this.content = content;
        this.errorCode = errorCode;
        this.updateListener = updateListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.commponent_fragment_error, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(new ErrorUpdateTouchListener(this));
        String text = content;
        // content must not be null. With code 0 and empty content the ui_time_out_empty string is
        // shown; with code 500 and empty content the text stays empty.
        if (errorCode == DEFAULT_TYPE && content.isEmpty()) {
            text = getString(R.string.ui_time_out_empty);
        }
        ((TextView) getView().findViewById(R.id.tv_error)).setText(text);
        // Skipping the memory cache and disk caching makes Glide decode the image each time the
        // view is created.
        Glide.with(this)
                .load(R.mipmap.ic_http_error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) getView().findViewById(R.id.img_error));
        // For any code other than 0 the container is hidden, but the click listener below is still
        // attached.
        getView()
                .findViewById(R.id.ll_update)
                .setVisibility(errorCode == DEFAULT_TYPE ? View.VISIBLE : View.GONE);
        getView()
                .findViewById(R.id.ll_update)
                .setOnClickListener(new ErrorUpdateClickListener(this));
    }

    /**
     * Callback type held as updateListener; onUpdate takes no arguments and returns nothing.
     */
    public interface UpdateListener {
        void onUpdate();
    }
}
