/*
 * Forwards the intent this activity is created with, and any intent delivered to it later, to the
 * shared WXManager's api.handleIntent, wrapping the manager in a new WXEntryHandler each time.
 * While alive the activity is stored as manager.activity. Touch events go to TouchMonitor before
 * normal dispatch.
 */
package com.belrotix.music.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import wechat.login.WXEntryHandler;
import wechat.login.WXManager;
import tracker.view.click.monitor.TouchMonitor;

public class WXEntryActivity extends Activity implements WXManager.ActivityHandle {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WXManager manager = WXManager.getInstance(this);
        manager.activity = this;
        // 接收微信响应数据
        Intent intent = getIntent();
        manager.api.handleIntent(intent, new WXEntryHandler(manager));
    }

    @Override
    public void onDestroy() {
        WXManager manager = WXManager.getInstance(this);
        // The slot is cleared only if it still holds this instance, so a newer instance that
        // registered since stays in place.
        if (manager.activity == this) manager.activity = null;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent below return the new intent instead of the one that first
        // created the activity.
        setIntent(intent);
        WXManager manager = WXManager.getInstance(this);
        // 接收微信响应数据
        Intent i = getIntent();
        manager.api.handleIntent(i, new WXEntryHandler(manager));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        TouchMonitor.handleTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

}
