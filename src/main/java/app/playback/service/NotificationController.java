/*
 * Turns taps on a notification's compact layout into playback commands. The constructor attaches a
 * broadcast PendingIntent to each of the four compact buttons, and each one carries its button's
 * resource id. It then registers a receiver for the same action string. The receiver parses the id
 * back, maps it to a ControlAction and hands it to the listener. The receiver stays registered
 * until buttonReceiver is unregistered through context, which the Stop handler does. Separately,
 * getController lazily builds one Picasso instance for image loading.
 */
package app.playback.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.RemoteViews;

import com.belrotix.music.R;

import com.squareup.picasso.Cache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

/**
 * 播放器播放控制栏通知和事件监听
 */
public final class NotificationController {
    public Context context;
    public RemoteViews compactView;
    public Notification notification;
    // 可扩展布局
    public RemoteViews expandedView;
    /**
     * Kept so it can be unregistered later; it is set to null once that happens.
     */
    public BroadcastReceiver buttonReceiver;
    /**
     * Lazily created by getController and null until its first call.
     */
    public Picasso controller;
    public String tag;
    public ActionListener listener;

    public NotificationController(final Context context,
                                  RemoteViews compactView,
                                  Notification notification,
                                  int flags,
                                  ActionListener listener){
        this.compactView = compactView;
        this.notification = notification;
        // 事件监听器
        this.listener = listener;
        this.tag = "HLRemoteViewProxy";
        this.context = context;
        if (compactView != null) {
            int buttonId;
            buttonId = R.id.prevButton;
            // Each button gets its own PendingIntent, and the receiver tells them apart only by
            // the id extra.
            compactView.setOnClickPendingIntent(buttonId, createButtonIntent(context, buttonId));
            buttonId = R.id.nextButton;
            compactView.setOnClickPendingIntent(buttonId, createButtonIntent(context, buttonId));
            buttonId = R.id.playPauseButton;
            compactView.setOnClickPendingIntent(buttonId, createButtonIntent(context, buttonId));
            buttonId = R.id.closeButton;
            compactView.setOnClickPendingIntent(buttonId, createButtonIntent(context, buttonId));
        }
        this.buttonReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, final Intent intent) {
                // Taps are ignored while no listener is set.
                if(NotificationController.this.listener == null)
                    return;

                if(Intrinsics.areEqual(intent.getAction(),"RemoteBroadCastAction")) {
                    String id = intent.getStringExtra("id");
                    if(id == null) {
                        return;
                    }
                    int buttonId = 0;
                    try {
                        // A non-numeric id leaves buttonId at 0. Android resource ids are never 0,
                        // so the tap falls through every branch to the final return.
                        buttonId = Integer.valueOf(id);
                    }catch(Exception e) {
                    }
                    ControlAction action;
                    // The full button and its _small variant map to the same action. Any other id
                    // is dropped without calling the listener.
                    if(buttonId == R.id.prevButton || buttonId == R.id.prevButton_small){
                        action = ControlAction.Previous;
                    }else if(buttonId == R.id.nextButton || buttonId == R.id.nextButton_small) {
                        action = ControlAction.Next;
                    }else if(buttonId == R.id.playPauseButton || buttonId == R.id.playPauseButton_small) {
                        action = ControlAction.PlayPause;
                    }else if(buttonId == R.id.closeButton || buttonId == R.id.closeButton_small) {
                        action = ControlAction.Stop;
                    }else {
                        return;
                    }
                    ((PlaybackCommandHandler)NotificationController.this.listener).handleAction(action);
                }
            }
        };
        // The filter matches the action that createButtonIntent sets, so only these button taps
        // reach the receiver.
        context.registerReceiver(buttonReceiver ,new IntentFilter("RemoteBroadCastAction"));
    }

    // 首次调用时创建并缓存
    public final Picasso getController(final Context context) {
        Picasso instance = this.controller;
        if(instance == null) {
            // The application context is used so the cached instance is tied to the application
            // rather than to the caller's context.
            Context appContext = context.getApplicationContext();
            // Cache.NONE keeps no in-memory bitmap cache, so each request goes through the
            // downloader.
            Cache cache = Cache.NONE;
            OkHttp3Downloader downloader = new OkHttp3Downloader(appContext);
            Picasso.RequestTransformer transformer = Picasso.RequestTransformer.IDENTITY;
            // the builder makes the executor, stats and dispatcher itself
            instance = new Picasso.Builder(appContext).memoryCache(cache).downloader(downloader).requestTransformer(transformer).build();
            this.controller = instance;
        }

        return instance;
    }

    public final PendingIntent createButtonIntent(Context context, int id) {
        Intent intent = new Intent();
        intent.setAction("RemoteBroadCastAction");
        intent.putExtra("id", String.valueOf(id));
        // The button id doubles as the request code. Extras are not part of PendingIntent
        // matching, so with one shared code every button would reuse the first intent and its id
        // extra.
        PendingIntent intent2 = PendingIntent.getBroadcast(context, id, intent, 0);
        return intent2;
    }

    /**
     * 播放控制命令
     */
    public enum ControlAction {
        /**
         * Commands the receiver can emit; Stop comes from the close button.
         */
        PlayPause, Next, Previous, Stop;
    }
    /**
     * The receiver casts the listener to PlaybackCommandHandler, so any other implementation
     * throws ClassCastException when a button is tapped.
     */
    public interface ActionListener {
    }
}
