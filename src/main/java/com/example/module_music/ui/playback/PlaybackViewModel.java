/*
 * Holds the playback screen's observable state as public LiveData fields, plus helpers for a lyric
 * view that has no timestamps and for opening the write-settings screen. The `ob` observer copies
 * the current song's image into `currentBG`. When the song is null, it clears both `currentBG` and
 * `durationString`. `startObserve` and `stopObserve` must be called in pairs, because
 * `observeForever` is tied to no lifecycle and keeps `ob` registered until it is removed.
 */
package com.example.module_music.ui.playback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.example.commponent_play.callback.IServicePlayer;
import com.belrotix.bean.song.Song;

import java.util.ArrayList;
import java.util.List;

public class PlaybackViewModel extends ViewModel {
    public MutableLiveData<Song> song = new MutableLiveData<>();

    public MutableLiveData<String> currentBG = new MutableLiveData<>("");
    public MutableLiveData<Long> currentProgress = new MutableLiveData<>(0L);
    public MutableLiveData<String> currentProgressString = new MutableLiveData<>("");
    public MutableLiveData<String> durationString = new MutableLiveData<>("");
    public MutableLiveData<Long> durationLong = new MutableLiveData<>(0L);
    public MutableLiveData<String> repeatModeString = new MutableLiveData<>("");
    public MutableLiveData<String> repeatModeLiteString = new MutableLiveData<>("");
    public MutableLiveData<String> downloadString = new MutableLiveData<>("下载");
    public MutableLiveData<IServicePlayer> player = new MutableLiveData<>();
    public MutableLiveData<String> recitedNumber = new MutableLiveData<>("");
    public MutableLiveData<Integer> taskId = new MutableLiveData<>(0);
    /**
     * Returns an empty list when no song is set, otherwise exactly one entry: the song's
     * getImg() value.
     */
    public List<String> getImages(){
        List<String> images = new ArrayList<>();
        if (song == null) return images;
        Song s = this.song.getValue();
        if (s == null) return images;
        images.add(s.getImg());
        return images;
    }

    /**
     * Setting the text with `BufferType.SPANNABLE` makes `getText()` return a Spannable, which is
     * what makes the cast below valid.
     */
    public void initLrcNoTimeStamp(String title, TextView lrcTextView) {
        lrcTextView.setText("抱歉，该歌词不支持自动滚动\n---------------\n"+title,
                TextView.BufferType.SPANNABLE);
        Spannable processSpan = (Spannable) lrcTextView.getText();
        // Colors characters 0 up to, but not including, 14 yellow. The end bound is fixed, so if
        // the prefix text changes, this range must change with it.
        processSpan.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Grows the view horizontally from zero width to full width over 1.5 seconds, with a
        // bounce at the end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(lrcTextView, "scaleX", 0f,1f);
        animator.setDuration(1500);
        animator.setInterpolator(new BounceInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                animation.cancel();
            }
        });
        animator.start();
    }
    public void requestWriteSettings(Activity activity) {
        //获取系统设置的操作界面
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The "package:" URI sends the system screen straight to this app's own entry rather than
        // to the general list.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * Runs whenever `song` changes while `startObserve` is in effect. A song with an image of
     * "a.jpg" sets `currentBG` to "a.jpg" and leaves `durationString` untouched.
     */
    public Observer<Song> ob = new Observer<Song>() {
        @Override
        public void onChanged(Song song) {
            if (song == null) {
                currentBG.setValue("");
                durationString.setValue("");
                return;
            }

            currentBG.setValue(song.getImg());
        }
    };

    public void startObserve(){
        // `observeForever` keeps `ob` registered regardless of any lifecycle, so `stopObserve` is
        // the only place it is removed.
        song.observeForever(ob);
    }

    public void stopObserve(){
        song.removeObserver(ob);
    }


}
