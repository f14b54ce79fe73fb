/*
 * Binds the playback screen's layout to a PlaybackViewModel and a PlaybackUIEventHandler. It maps
 * the inflated views into fields, observes seven LiveData values of the view model and forwards
 * nine click sources to the handler. Setters and LiveData change reports only set bits in the
 * shared mDirtyFlags word under a lock and request a rebind. executeBindings later takes and
 * clears that word, re-reads only the LiveData whose bits are set, and writes text, seek bar max
 * and seek bar progress into the views. Click listeners are built once in the constructor and
 * attached when invalidateAll's bit is present. Each listener reads the current handler at click
 * time, so swapping the handler needs no view update.
 */
package com.example.module_music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_music.BR;
import com.example.module_music.R;

/**
 * Implements the click Listener so that the nine listener objects built in the constructor can
 * call back into _internalCallbackOnClick, each with its own source id.
 */
public class ModuleMusicActivityPlaybackBindingImpl extends ModuleMusicActivityPlaybackBinding implements com.example.module_music.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids that carry no binding expression to fixed slots 17 to 36 of the bindings
        // array. Slots 0 to 16 hold the seventeen views whose tags the constructor clears.
        // Changing a layout id means keeping these slots and the casts in the private constructor
        // in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 17);
        sViewsWithIds.put(R.id.iv_bg, 18);
        sViewsWithIds.put(R.id.cl_top_view, 19);
        sViewsWithIds.put(R.id.txt_lyric_view, 20);
        sViewsWithIds.put(R.id.fl_custom, 21);
        sViewsWithIds.put(R.id.fl_seat, 22);
        sViewsWithIds.put(R.id.lv_custom, 23);
        sViewsWithIds.put(R.id.fl_cover, 24);
        sViewsWithIds.put(R.id.iv_px, 25);
        sViewsWithIds.put(R.id.vp_cover, 26);
        sViewsWithIds.put(R.id.lav_pointer, 27);
        sViewsWithIds.put(R.id.ll_action, 28);
        sViewsWithIds.put(R.id.iv_repeat_btn, 29);
        sViewsWithIds.put(R.id.iv_playback_download, 30);
        sViewsWithIds.put(R.id.iv_playback_like, 31);
        sViewsWithIds.put(R.id.tv_playback_like, 32);
        sViewsWithIds.put(R.id.img_more_list, 33);
        sViewsWithIds.put(R.id.slider, 34);
        sViewsWithIds.put(R.id.ll_bottom, 35);
        sViewsWithIds.put(R.id.ad_container, 36);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Bound views that the superclass does not expose are held here, each named by its slot in the
     * bindings array. For example, mboundView2 shows the song name, mboundView11 the current
     * progress text and mboundView13 the duration text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener carries a source id that selects a case in _internalCallbackOnClick. For
     * example, mCallback9 with id 1 is set on llBack and ends in onBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root's view tree once and returns a 37-slot array: 17 views found by
     * their layout tags plus the 20 ids listed in sViewsWithIds. The private constructor then
     * casts each slot to its view type.
     */
    public ModuleMusicActivityPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ModuleMusicActivityPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the count of locally observed fields, matching LiveData ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange. The views that follow are the ones exposed
        // as superclass fields, in the superclass's parameter order.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.example.module_music.ui.lyric.LrcView) bindings[23]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[26]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, which
        // leaves the tag free for other use once binding is set up.
        this.btnNextSong.setTag(null);
        this.btnPre.setTag(null);
        this.ibShare.setTag(null);
        this.ivTogglePlay.setTag(null);
        this.llBack.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.seekBar.setTag(null);
        this.tvPlaybackDownload.setTag(null);
        this.tvSingerName.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.example.module_music.generated.callback.OnClickListener(this, 7);
        // Source ids 1 to 9 must match the cases in _internalCallbackOnClick. Which view gets
        // which listener is fixed where executeBindings attaches them.
        mCallback11 = new com.example.module_music.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.example.module_music.generated.callback.OnClickListener(this, 8);
        mCallback12 = new com.example.module_music.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.example.module_music.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.example.module_music.generated.callback.OnClickListener(this, 9);
        mCallback13 = new com.example.module_music.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.example.module_music.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.example.module_music.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings pass fills every text, sets the
        // seek bar and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters and change handlers, so a bit set on another thread is
        // seen here. Any nonzero bit, even one that no block tests, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.playbackUIEventHandler == variableId) {
            setPlaybackUIEventHandler((com.example.module_music.listener.PlaybackUIEventHandler) variable);
        }
        else if (BR.playbackViewModel == variableId) {
            setPlaybackViewModel((com.example.module_music.ui.playback.PlaybackViewModel) variable);
        }
        else if (BR.player == variableId) {
            setPlayer((com.example.commponent_play.callback.IServicePlayer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackUIEventHandler(@Nullable com.example.module_music.listener.PlaybackUIEventHandler PlaybackUIEventHandler) {
        this.mPlaybackUIEventHandler = PlaybackUIEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies callbacks registered on this binding that the variable changed; the rebind
        // request follows.
        notifyPropertyChanged(BR.playbackUIEventHandler);
        super.requestRebind();
    }
    @Override
    public void setPlaybackViewModel(@Nullable com.example.module_music.ui.playback.PlaybackViewModel PlaybackViewModel) {
        this.mPlaybackViewModel = PlaybackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.playbackViewModel);
        super.requestRebind();
    }
    @Override
    public void setPlayer(@Nullable com.example.commponent_play.callback.IServicePlayer Player) {
        this.mPlayer = Player;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackViewModelDurationLong((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangePlaybackViewModelCurrentProgressString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePlaybackViewModelDurationString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePlaybackViewModelSong((androidx.lifecycle.MutableLiveData<com.belrotix.bean.song.Song>) object, fieldId);
            case 4 :
                return onChangePlaybackViewModelDownloadString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePlaybackViewModelRepeatModeLiteString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePlaybackViewModelCurrentProgress((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackViewModelDurationLong(androidx.lifecycle.MutableLiveData<java.lang.Long> PlaybackViewModelDurationLong, int fieldId) {
        // Changes from an observed LiveData arrive with BR._all. Only then is the bit set and true
        // returned, which makes the base class schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackViewModelCurrentProgressString(androidx.lifecycle.MutableLiveData<java.lang.String> PlaybackViewModelCurrentProgressString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackViewModelDurationString(androidx.lifecycle.MutableLiveData<java.lang.String> PlaybackViewModelDurationString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives both the song name and the singer name views, since both are derived from the
     * same Song value.
     */
    private boolean onChangePlaybackViewModelSong(androidx.lifecycle.MutableLiveData<com.belrotix.bean.song.Song> PlaybackViewModelSong, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackViewModelDownloadString(androidx.lifecycle.MutableLiveData<java.lang.String> PlaybackViewModelDownloadString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackViewModelRepeatModeLiteString(androidx.lifecycle.MutableLiveData<java.lang.String> PlaybackViewModelRepeatModeLiteString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackViewModelCurrentProgress(androidx.lifecycle.MutableLiveData<java.lang.Long> PlaybackViewModelCurrentProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playbackViewModelDurationStringGet = null;
        long playbackViewModelCurrentProgressGetValueLong = 0;
        int playbackViewModelCurrentProgressGetValueLongToInt = 0;
        java.lang.String playbackViewModelRepeatModeLiteStringGet = null;
        java.lang.String playbackViewModelSingerName = null;
        int playbackViewModelDurationLongGetValueLongToInt = 0;
        com.belrotix.bean.song.Song playbackViewModelSongGet = null;
        java.lang.String playbackViewModelSingerNamePlaybackViewModelSongIsNotNullGe = null;
        java.lang.String playbackViewModelSongIsNotNullGetMusicName = null;
        java.lang.String playbackViewModelSongIsNotNullGetMusicNameJavaLangStringEmpty = null;
        boolean playbackViewModelSongIsNotNull = false;
        java.lang.String playbackViewModelCurrentProgressStringGet = null;
        // Copies the view model once, so every block below reads the same instance even if the
        // setter runs concurrently.
        com.example.module_music.ui.playback.PlaybackViewModel playbackViewModel = mPlaybackViewModel;
        java.lang.String playbackViewModelDownloadStringGet = null;
        long playbackViewModelDurationLongGetValueLong = 0;
        // 1 when the singer name is present
        int playbackViewModelSingerNamePlaybackViewModelSongIsNotNuljavaLangStringEmpty = 0;
        // 1 when the music name is present
        int playbackViewModelSongIsNotNullJavaLangStringEmpty = 0;

        // 0x57f covers bits 0 to 6, the view model bit 0x100 and the all-views bit 0x400. A change
        // to only the handler bit 0x80 therefore skips every read.
        if ((dirtyFlags & 0x57fL) != 0) {


            if ((dirtyFlags & 0x501L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Long> playbackViewModelDurationLong = null;
                    if (playbackViewModel != null) {
                        // read playbackViewModel.durationLong
                        playbackViewModelDurationLong = playbackViewModel.durationLong;
                    }
                    // Registers the observer for local id 0 on the current LiveData, or drops it
                    // when that is null. A later duration change then reaches
                    // onChangePlaybackViewModelDurationLong.
                    updateLiveDataRegistration(0, playbackViewModelDurationLong);


                    // safeUnbox turns a null Long into 0, so an unset duration gives the seek bar
                    // a max of 0.
                    if (playbackViewModelDurationLong != null) {
                        // read playbackViewModel.durationLong.getValue()
                        playbackViewModelDurationLongGetValueLong = androidx.databinding.ViewDataBinding.safeUnbox(playbackViewModelDurationLong.getValue());
                    }
                    // Narrowing keeps only the low 32 bits: a duration of 3000000000 becomes
                    // -1294967296, while values up to Integer.MAX_VALUE pass unchanged.
                    playbackViewModelDurationLongGetValueLongToInt = (int)(playbackViewModelDurationLongGetValueLong);
            }
            if ((dirtyFlags & 0x502L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> playbackViewModelCurrentProgressString = null;
                    if (playbackViewModel != null) {
                        // read playbackViewModel.currentProgressString
                        playbackViewModelCurrentProgressString = playbackViewModel.currentProgressString;
                    }
                    // Same pattern as the duration block, with local id 1 for the progress text. A
                    // null value reaches setText as null, which shows empty text.
                    updateLiveDataRegistration(1, playbackViewModelCurrentProgressString);


                    if (playbackViewModelCurrentProgressString != null) {
                        // read playbackViewModel.currentProgressString.getValue()
                        playbackViewModelCurrentProgressStringGet = playbackViewModelCurrentProgressString.getValue();
                    }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> playbackViewModelDurationString = null;
                    if (playbackViewModel != null) {
                        // read playbackViewModel.durationString
                        playbackViewModelDurationString = playbackViewModel.durationString;
                    }
                    updateLiveDataRegistration(2, playbackViewModelDurationString);


                    if (playbackViewModelDurationString != null) {
                        // read playbackViewModel.durationString.getValue()
                        playbackViewModelDurationStringGet = playbackViewModelDurationString.getValue();
                    }
            }
            // Song is read only when its own bit, the view model bit or the all-views bit is set.
            if ((dirtyFlags & 0x508L) != 0) {
                    androidx.lifecycle.MutableLiveData<com.belrotix.bean.song.Song> playbackViewModelSong = null;
                    if (playbackViewModel != null) {
                        // read playbackViewModel.song
                        playbackViewModelSong = playbackViewModel.song;
                    }
                    updateLiveDataRegistration(3, playbackViewModelSong);


                    if (playbackViewModelSong != null) {
                        // read playbackViewModel.song.getValue()
                        playbackViewModelSongGet = playbackViewModelSong.getValue();
                    }


                    // Whether a song exists decides which name lookups run. A non-null song adds
                    // 0x1000 and 0x40000, which gate the getMusicName and getSingerName calls
                    // below. These extra bits live only in the local copy, never in mDirtyFlags.
                    playbackViewModelSongIsNotNull = (playbackViewModelSongGet) != (null);
                if((dirtyFlags & 0x508L) != 0) {
                    if(playbackViewModelSongIsNotNull) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> playbackViewModelDownloadString = null;
                    if (playbackViewModel != null) {
                        // read playbackViewModel.downloadString
                        playbackViewModelDownloadString = playbackViewModel.downloadString;
                    }
                    updateLiveDataRegistration(4, playbackViewModelDownloadString);


                    if (playbackViewModelDownloadString != null) {
                        // read playbackViewModel.downloadString.getValue()
                        playbackViewModelDownloadStringGet = playbackViewModelDownloadString.getValue();
                    }
            }
            if ((dirtyFlags & 0x520L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> playbackViewModelRepeatModeLiteString = null;
                    if (playbackViewModel != null) {
                        // read playbackViewModel.repeatModeLiteString
                        playbackViewModelRepeatModeLiteString = playbackViewModel.repeatModeLiteString;
                    }
                    updateLiveDataRegistration(5, playbackViewModelRepeatModeLiteString);


                    if (playbackViewModelRepeatModeLiteString != null) {
                        // read playbackViewModel.repeatModeLiteString.getValue()
                        playbackViewModelRepeatModeLiteStringGet = playbackViewModelRepeatModeLiteString.getValue();
                    }
            }
            // Local id 6 tracks the numeric progress. It goes through the same safeUnbox and int
            // narrowing as the duration, so a null value gives progress 0.
            if ((dirtyFlags & 0x540L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Long> playbackViewModelCurrentProgress = null;
                    if (playbackViewModel != null) {
                        // read playbackViewModel.currentProgress
                        playbackViewModelCurrentProgress = playbackViewModel.currentProgress;
                    }
                    updateLiveDataRegistration(6, playbackViewModelCurrentProgress);


                    if (playbackViewModelCurrentProgress != null) {
                        // read playbackViewModel.currentProgress.getValue()
                        playbackViewModelCurrentProgressGetValueLong = androidx.databinding.ViewDataBinding.safeUnbox(playbackViewModelCurrentProgress.getValue());
                    }


                    playbackViewModelCurrentProgressGetValueLongToInt = (int)(playbackViewModelCurrentProgressGetValueLong);
            }
        }
        // Runs only when a non-null song was read in this pass. The indicator becomes 1 for any
        // non-null singer name, including an empty one.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (playbackViewModelSongGet != null) {
                playbackViewModelSingerName = playbackViewModelSongGet.getSingerName();
            }
            playbackViewModelSingerNamePlaybackViewModelSongIsNotNuljavaLangStringEmpty = ((playbackViewModelSingerName) != null) ? 1 : 0;
        }
        // Same rule for the music name: a non-null name sets the indicator to 1.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (playbackViewModelSongGet != null) {
                playbackViewModelSongIsNotNullGetMusicName = playbackViewModelSongGet.getMusicName();
            }
            playbackViewModelSongIsNotNullJavaLangStringEmpty = ((playbackViewModelSongIsNotNullGetMusicName) != null) ? 1 : 0;
        }
        // With a null song, both indicators are forced to 0, so both name views get "". Bits
        // 0x4000 and 0x10000 then record which names will be shown.
        if((dirtyFlags & 0x508L) != 0) {
            if(!playbackViewModelSongIsNotNull) {
                playbackViewModelSongIsNotNullJavaLangStringEmpty = 0;
                playbackViewModelSingerNamePlaybackViewModelSongIsNotNuljavaLangStringEmpty = 0;
            }
            if(playbackViewModelSongIsNotNullJavaLangStringEmpty != 0) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            if(playbackViewModelSingerNamePlaybackViewModelSongIsNotNuljavaLangStringEmpty != 0) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        else {
            // With the song bit clear, the indicators are reset, but the name views are not
            // written, because those setText calls also test 0x508.
            playbackViewModelSingerNamePlaybackViewModelSongIsNotNuljavaLangStringEmpty = 0;
            playbackViewModelSongIsNotNullJavaLangStringEmpty = 0;
        }
        // Reads the singer name only when it will be shown and the song exists.
        if ((dirtyFlags & 0x10000L) != 0 && playbackViewModelSongGet != null) {
            playbackViewModelSingerName = playbackViewModelSongGet.getSingerName();
        }
        if ((dirtyFlags & 0x4000L) != 0 && playbackViewModelSongGet != null) {
            playbackViewModelSongIsNotNullGetMusicName = playbackViewModelSongGet.getMusicName();
        }
        if ((dirtyFlags & 0x508L) != 0) {
            // missing names are shown as empty text
            playbackViewModelSingerNamePlaybackViewModelSongIsNotNullGe = ((playbackViewModelSingerNamePlaybackViewModelSongIsNotNuljavaLangStringEmpty != 0) ? playbackViewModelSingerName : "");
            // Example: a song with music name "Intro" and a null singer name shows "Intro" and an
            // empty singer line. A null song shows two empty lines.
            playbackViewModelSongIsNotNullGetMusicNameJavaLangStringEmpty = ((playbackViewModelSongIsNotNullJavaLangStringEmpty != 0) ? playbackViewModelSongIsNotNullGetMusicName : "");
        }

        // The listeners are final and need attaching only once, so this runs only with
        // invalidateAll's bit and not on each data change.
        if ((dirtyFlags & 0x400L) != 0) {
            // Pairs by source id: llBack 1 onBack, ibShare 2 onShare, mboundView5 3
            // onSelectPlayMode, mboundView7 4 onDownload, mboundView9 5 onLike, mboundView10 6
            // showMenu, btnPre 7 onPrevious, ivTogglePlay 8 onTogglePlay, btnNextSong 9 onNext.
            this.btnNextSong.setOnClickListener(mCallback17);
            this.btnPre.setOnClickListener(mCallback15);
            this.ibShare.setOnClickListener(mCallback10);
            this.ivTogglePlay.setOnClickListener(mCallback16);
            this.llBack.setOnClickListener(mCallback9);
            this.mboundView10.setOnClickListener(mCallback14);
            this.mboundView5.setOnClickListener(mCallback11);
            this.mboundView7.setOnClickListener(mCallback12);
            this.mboundView9.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, playbackViewModelCurrentProgressStringGet);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, playbackViewModelDurationStringGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            // Both name views are written together under the song mask, with "" standing in for
            // any missing name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, playbackViewModelSongIsNotNullGetMusicNameJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSingerName, playbackViewModelSingerNamePlaybackViewModelSongIsNotNullGe);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // The repeat mode text goes as read from the LiveData; null shows empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, playbackViewModelRepeatModeLiteStringGet);
        }
        // Max is set before progress, so a new progress above the old max is not cut down by the
        // seek bar's range clamp. Both calls use the int-narrowed values.
        if ((dirtyFlags & 0x501L) != 0) {
            this.seekBar.setMax(playbackViewModelDurationLongGetValueLongToInt);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, playbackViewModelCurrentProgressGetValueLongToInt);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            // The download label is written only when its LiveData, the view model or the
            // all-views bit changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlaybackDownload, playbackViewModelDownloadStringGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPlaybackUIEventHandler to a local before the null test, so a handler
        // cleared on another thread between the test and the call cannot cause a null dereference.
        // With no handler set, a click does nothing. Ids outside 1 to 9 fall to default.
        switch(sourceId) {
            case 9: {
                // localize variables for thread safety
                // playbackUIEventHandler
                com.example.module_music.listener.PlaybackUIEventHandler playbackUIEventHandler = mPlaybackUIEventHandler;
                // playbackUIEventHandler != null
                boolean playbackUIEventHandlerJavaLangObjectNull = false;

                playbackUIEventHandlerJavaLangObjectNull = (playbackUIEventHandler) != (null);
                if (playbackUIEventHandlerJavaLangObjectNull) {

                    playbackUIEventHandler.onNext();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // playbackUIEventHandler != null
                boolean playbackUIEventHandlerJavaLangObjectNull = false;
                // playbackUIEventHandler
                com.example.module_music.listener.PlaybackUIEventHandler playbackUIEventHandler = mPlaybackUIEventHandler;

                playbackUIEventHandlerJavaLangObjectNull = (playbackUIEventHandler) != (null);
                if (playbackUIEventHandlerJavaLangObjectNull) {

                    playbackUIEventHandler.onShare();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // playbackUIEventHandler != null
                boolean playbackUIEventHandlerJavaLangObjectNull = false;
                // playbackUIEventHandler
                com.example.module_music.listener.PlaybackUIEventHandler playbackUIEventHandler = mPlaybackUIEventHandler;

                playbackUIEventHandlerJavaLangObjectNull = (playbackUIEventHandler) != (null);
                if (playbackUIEventHandlerJavaLangObjectNull) {

                    playbackUIEventHandler.showMenu();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // playbackUIEventHandler
                com.example.module_music.listener.PlaybackUIEventHandler playbackUIEventHandler = mPlaybackUIEventHandler;
                // playbackUIEventHandler != null
                boolean playbackUIEventHandlerJavaLangObjectNull = false;

                playbackUIEventHandlerJavaLangObjectNull = (playbackUIEventHandler) != (null);
                if (playbackUIEventHandlerJavaLangObjectNull) {

                    playbackUIEventHandler.onTogglePlay();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // playbackUIEventHandler
                com.example.module_music.listener.PlaybackUIEventHandler playbackUIEventHandler = mPlaybackUIEventHandler;
                // playbackUIEventHandler != null
                boolean playbackUIEventHandlerJavaLangObjectNull = false;

                playbackUIEventHandlerJavaLangObjectNull = (playbackUIEventHandler) != (null);
                if (playbackUIEventHandlerJavaLangObjectNull) {

                    playbackUIEventHandler.onDownload();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // playbackUIEventHandler != null
                boolean playbackUIEventHandlerJavaLangObjectNull = false;
                // playbackUIEventHandler
                com.example.module_music.listener.PlaybackUIEventHandler playbackUIEventHandler = mPlaybackUIEventHandler;

                playbackUIEventHandlerJavaLangObjectNull = (playbackUIEventHandler) != (null);
                if (playbackUIEventHandlerJavaLangObjectNull) {

                    playbackUIEventHandler.onPrevious();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // playbackUIEventHandler != null
                boolean playbackUIEventHandlerJavaLangObjectNull = false;
                // playbackUIEventHandler
                com.example.module_music.listener.PlaybackUIEventHandler playbackUIEventHandler = mPlaybackUIEventHandler;

                playbackUIEventHandlerJavaLangObjectNull = (playbackUIEventHandler) != (null);
                if (playbackUIEventHandlerJavaLangObjectNull) {

                    playbackUIEventHandler.onBack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // playbackUIEventHandler
                com.example.module_music.listener.PlaybackUIEventHandler playbackUIEventHandler = mPlaybackUIEventHandler;
                // playbackUIEventHandler != null
                boolean playbackUIEventHandlerJavaLangObjectNull = false;

                playbackUIEventHandlerJavaLangObjectNull = (playbackUIEventHandler) != (null);
                if (playbackUIEventHandlerJavaLangObjectNull) {

                    // Of the nine cases, only this one passes the clicked view on to the handler.
                    playbackUIEventHandler.onSelectPlayMode(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // playbackUIEventHandler != null
                boolean playbackUIEventHandlerJavaLangObjectNull = false;
                // playbackUIEventHandler
                com.example.module_music.listener.PlaybackUIEventHandler playbackUIEventHandler = mPlaybackUIEventHandler;

                playbackUIEventHandlerJavaLangObjectNull = (playbackUIEventHandler) != (null);
                if (playbackUIEventHandlerJavaLangObjectNull) {

                    playbackUIEventHandler.onLike();
                }
                break;
            }
            default:
                // Unknown source ids are ignored.
                break;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackViewModel.durationLong
        flag 1 (0x2L): playbackViewModel.currentProgressString
        flag 2 (0x4L): playbackViewModel.durationString
        flag 3 (0x8L): playbackViewModel.song
        flag 4 (0x10L): playbackViewModel.downloadString
        flag 5 (0x20L): playbackViewModel.repeatModeLiteString
        flag 6 (0x40L): playbackViewModel.currentProgress
        flag 7 (0x80L): playbackUIEventHandler
        flag 8 (0x100L): playbackViewModel
        flag 10 (0x400L): click listeners
        flag 11 (0x800L): song is null, music name not read
        flag 12 (0x1000L): song is not null, read music name
        flag 13 (0x2000L): music name shown as ""
        flag 14 (0x4000L): music name shown
        flag 15 (0x8000L): singer name shown as ""
        flag 16 (0x10000L): singer name shown
        flag 17 (0x20000L): song is null, singer name not read
        flag 18 (0x40000L): song is not null, read singer name
    flag mapping end*/
}
