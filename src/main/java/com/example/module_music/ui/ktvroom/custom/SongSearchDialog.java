/*
 * Full-screen, bottom-anchored dialog that lets the user search songs for a KTV room and start
 * downloading them. Typing in the search box is debounced by 300 ms through the handler, and the
 * result fills a suggestion list from KTVRequestAPI.searchTips. Choosing a suggestion or pressing
 * the IME search action switches to the result list and requests page 1 from
 * KTVRequestAPI.searchSong; reaching the load-more footer requests further pages. The shared
 * keyWord field holds the current trimmed query, and each network callback compares its own
 * keyword to it to drop stale responses. mState and pageNum carry the paging state between
 * searchSong, its callback and loadMore.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.module_music.R;
import com.example.module_music.model.ktv.SearchTipsInfo;
import com.example.module_music.model.ktv.TopSongInfo;
import com.example.module_music.protocol.KTVRequestAPI;
import com.example.module_music.protocol.ktv.ISearchTipsCallback;
import com.example.module_music.protocol.ktv.ITopSongCallback;
import com.example.module_music.rtc.ZGKTVSongLoadState;
import com.example.module_music.ui.ktvroom.adapter.EmptyAndLoadMoreAdapterWrapper;
import com.example.module_music.ui.ktvroom.adapter.SongListContentAdapter;
import com.example.module_music.ui.ktvroom.adapter.SongListTipsAdapter;
import com.example.module_music.ui.ktvroom.download.FileDownloadManager;
import com.example.module_music.ui.ktvroom.download.impl.FileDownloadStateListener;
import com.example.module_music.utils.SafetyHandler;

import app.toast.ToastUtils;
import app.music.ui.ktvroom.search.SongSearchDismissListener;

import java.util.List;

public class SongSearchDialog extends Dialog {
    private EditText mEtSearch;
    private TextView mCancelTv;
    private ImageView mIvCloseRight;
    private RecyclerView mSongListContent;
    private SongListContentAdapter mSongListContentAdapter;
    private EmptyAndLoadMoreAdapterWrapper mAdapterWrapper;
    private ProcessView mProcessView;
    private ConstraintLayout mCommonClEmptyView;
    private ImageView mCommonIvSearch;
    private TextView mTvSearchTips;
    private RecyclerView mRvSongTips;
    private SongListTipsAdapter mSongListTipsAdapter;
    private KTVLoadMoreView mLoadMoreView;
    private Context context;
    /**
     * Page size passed as pageSize to each searchSong call, not a page index.
     */
    private final static int PAGE_NUM = 10;
    /**
     * Index of the last requested page, starting at 1; search() resets it to 1 and loadMore()
     * increments it before requesting.
     */
    private int pageNum = 1;
    private SafetyHandler safetyHandler;
    /**
     * Paging state written by searchSong and its callback; loadMore stops requesting only at
     * STATE_FINISH, which is set when a later page comes back empty.
     */
    private int mState = STATE_NORMAL;
    public static final int STATE_NORMAL = 0;           //正常
    public static final int STATE_REFRESH = 1;          //刷新
    public static final int STATE_LOADING = 2;          //加载更多
    public static final int STATE_FINISH = 3;           //完成
    public static final int STATE_ERROR = 4;
    /**
     * Current trimmed query, kept in step with the edit box by the TextWatcher; callbacks use it
     * to detect that the query changed while their request was in flight.
     */
    public String keyWord = "";
    /**
     * Updated by the root layout listener from layout height changes; the clear button uses it to
     * reopen the keyboard only when it was closed.
     */
    private boolean isOpenSoftKeyboard = true;


    public SongSearchDialog(@NonNull FragmentActivity activity, int themeResId) {
        super(activity, themeResId);
        init(activity);

    }

    private void closeSoftKeyboard() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager manager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
            // Needs a focused view with a window token; with nothing focused the keyboard is left
            // as it is.
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        }
    }

    /**
     * Builds the dialog: window sizing, layout inflation, view lookup and listeners;
     * setSongListContent creates the adapters that search, cleanEdit and the callbacks use later.
     */
    private void init(FragmentActivity context) {
        this.context = context;
        safetyHandler = SafetyHandler.with(context);
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Zero decor padding plus MATCH_PARENT width and height make the dialog cover the
            // whole window, anchored at the bottom.
            decorView.setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        setContentView(R.layout.ktv_search_song_list);

        mIvCloseRight = (ImageView) findViewById(R.id.iv_close_right);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mCancelTv = (TextView) findViewById(R.id.cancelTv);
        mSongListContent = (RecyclerView) findViewById(R.id.mRecyclerView);

        mCommonClEmptyView = (ConstraintLayout) findViewById(R.id.common_cl_empty_view);
        mCommonIvSearch = findViewById(R.id.common_iv_search);
        mTvSearchTips = findViewById(R.id.tv_search_tips);
        mRvSongTips = findViewById(R.id.rv_song_tips);

        // The searching/empty placeholder stays hidden until a search actually starts.
        mCommonClEmptyView.setVisibility(View.GONE);
        mCancelTv.setOnClickListener(new SongSearchDismissListener(this));
        setSongListContent();
        mEtSearch.addTextChangedListener(watcher);
        // Clearing the text also fires the TextWatcher, which hides this button and clears both
        // lists before keyWord is reset here.
        mIvCloseRight.setOnClickListener(view -> {
            mEtSearch.setText("");
            keyWord = "";
            if(!isOpenSoftKeyboard) {
                showSoftInput();
            }
        });
        initEdit();
        setSearchTips();
    }

    private void initEdit() {
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        // Keeps the keyboard visible when the dialog opens so the user can type at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textview, int i, KeyEvent keyEvent) {
                //先隐藏键盘
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the search action is handled; returning false lets the editor's default
                    // handling continue. The keyboard closes even for an empty query, but a search
                    // only runs for a non-empty keyWord.
                    closeSoftKeyboard();
                    if (!TextUtils.isEmpty(keyWord)) {
                        search();
                    }
                }
                return false;
            }
        });
        findViewById(R.id.rootView).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldright, int oldBottom) {
                // The root's bottom moving up means the window shrank for the soft keyboard;
                // moving down means it closed. Zero values are ignored, so the first layout pass
                // changes nothing. Example: oldBottom 2000 and bottom 1200 give a positive 800 and
                // mark the keyboard open.
                if(oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > 0){
                    //打开软键盘
                    mEtSearch.setCursorVisible(true);
                    isOpenSoftKeyboard = true;
                }else if(oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > 0){
                    //软键盘关闭
                    mEtSearch.setCursorVisible(false);
                    isOpenSoftKeyboard = false;
                }
            }
        });
    }

    /**
     * Called from the wrapper's load-more footer. Unless paging is finished and as long as the
     * edit box holds text, it requests pageNum + 1; otherwise it shows the finished footer.
     * STATE_ERROR does not block it, so a failed page is requested again on the next load-more.
     */
    private void loadMore() {
        if (mState != STATE_FINISH) {
            // Reads the edit box directly, and this local shadows the keyWord field inside the
            // method.
            String keyWord = mEtSearch.getText().toString();
            if (!TextUtils.isEmpty(keyWord)) {
                pageNum++;
                mLoadMoreView.showLoading();
                searchSong(keyWord, pageNum, PAGE_NUM);
                return;
            }
        }
        mLoadMoreView.showFinish();
    }

    /**
     * Creates the progress overlay once and reuses it; it is shown over the root view and
     * dismissed by the searchSong callback.
     */
    private void loading() {
        if (mProcessView == null) {
            mProcessView = new ProcessView(getContext());
        }
        mProcessView.setIsShowShade(false)
                .setCancelable(false)
                .show((ViewGroup) mSongListContent.getRootView());
    }

    /**
     * Subscribes to FileDownloadManager events for one song and mirrors progress and state into
     * that song's list row.
     */
    private void registerDownloadProgress(TopSongInfo.SongsDTO bean) {
        final String songId = bean.getSongId();
        FileDownloadManager.getInstance().registerDownloadListener(context, songId, new FileDownloadStateListener() {
            @Override
            public void onDownloadProgress(float progress) {
                mSongListContentAdapter.updateDownloadProgress(songId, progress, mSongListContent);
            }

            @Override
            public void onDownloadState(ZGKTVSongLoadState state) {
                mSongListContentAdapter.updateDownloadState(songId, state, mSongListContent);
                // The bean's stored state changes only on completion, or on the first LOADING
                // event when it was not already LOADING; other states update the row but leave the
                // bean as it is.
                if (state == ZGKTVSongLoadState.LOAD_COMPLETE
                        || (state == ZGKTVSongLoadState.LOADING && bean.getLoadState() != ZGKTVSongLoadState.LOADING.value())) {
                    bean.setLoadState(state.value());
                }
            }
        });
    }

    /**
     * Starts a fresh query for keyWord: swaps the tips list for the result list, shows the
     * searching placeholder, empties the results and requests page 1.
     */
    private void search() {
        mRvSongTips.setVisibility(View.GONE);
        mSongListContent.setVisibility(View.VISIBLE);
        searchingData();
        mSongListContentAdapter.clearData();
        mAdapterWrapper.notifyDataSetChanged();
        // Must be reset before searchSong, which reads this field to decide whether to show the
        // loader overlay.
        pageNum = 1;
        searchSong(keyWord, pageNum, PAGE_NUM);
    }

    /**
     * Empty-result view, used only when page 1 fails or is empty; later pages just show the
     * finished footer.
     */
    private void searchNoneData() {
        mSongListContentAdapter.clearData();
        mAdapterWrapper.notifyDataSetChanged();
        mCommonClEmptyView.setVisibility(View.VISIBLE);
        mCommonIvSearch.setBackgroundResource(R.mipmap.ktv_search_none);
        mTvSearchTips.setText("查询不到这首歌");
    }

    /**
     * Fetches suggestions for a debounced query and shows them in place of the results. The
     * response is ignored if keyWord has changed meanwhile, and both lists are cleared if the box
     * was emptied; error -2 shows the network-failure toast and other errors are silent.
     */
    private void searchTips(final String keyWord) {
        mRvSongTips.setVisibility(View.VISIBLE);
        mSongListContent.setVisibility(View.GONE);
        mCommonClEmptyView.setVisibility(View.GONE);
        KTVRequestAPI.searchTips(keyWord, new ISearchTipsCallback<SearchTipsInfo>() {

            @Override
            public void onSearchTips(int error, SearchTipsInfo topSongInfo) {
                if (error == 0) {
                    if (TextUtils.isEmpty(SongSearchDialog.this.keyWord)) {
                        cleanEdit();
                        return;
                    }
                    if (!SongSearchDialog.this.keyWord.equals(keyWord)){
                        return;
                    }
                    mSongListTipsAdapter.initTipsList(topSongInfo.getTips());
                } else if(error == -2){
                    ToastUtils.showResToast(R.string.fail_network);
                }
            }
        });
    }

    private void searchingData() {
        mCommonClEmptyView.setVisibility(View.VISIBLE);
        mCommonIvSearch.setBackgroundResource(R.mipmap.ktv_search_ing);
        mTvSearchTips.setText("歌曲搜索中");
    }

    private void setSearchTips() {
        mSongListTipsAdapter = new SongListTipsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvSongTips.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) mRvSongTips.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvSongTips.setAdapter(mSongListTipsAdapter);
        mSongListTipsAdapter.setOnTipsItemClickListener(new SongListTipsAdapter.OnTipsItemClickListener() {
            @Override
            public void onClick(String tips) {
                // A tapped suggestion becomes the query; setting the text also runs the
                // TextWatcher, which finds keyWord already equal (when the suggestion has no
                // surrounding spaces) and returns early, so no tips request is scheduled.
                closeSoftKeyboard();
                keyWord = tips;
                mEtSearch.setText(keyWord);
                if (!TextUtils.isEmpty(keyWord)) {
                    search();
                }
            }
        });
    }

    /**
     * The song adapter is wrapped by EmptyAndLoadMoreAdapterWrapper, which adds the empty view and
     * the KTVLoadMoreView footer, so data changes are notified on the wrapper rather than the
     * inner adapter.
     */
    private void setSongListContent() {
        mSongListContentAdapter = new SongListContentAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mSongListContent.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) mSongListContent.getItemAnimator()).setSupportsChangeAnimations(false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.ktv_search_song_empty, mSongListContent, false);
        mLoadMoreView = new KTVLoadMoreView(getContext());
        mAdapterWrapper = new EmptyAndLoadMoreAdapterWrapper(mSongListContentAdapter);
        mAdapterWrapper.setEmptyView(emptyView);
        mAdapterWrapper.setLoadMoreView(mLoadMoreView);
        mSongListContent.setAdapter(mAdapterWrapper);
        mSongListContent.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Touching the list closes the keyboard; returning false leaves scrolling
                        // to the RecyclerView.
                        if(event.getAction() == MotionEvent.ACTION_DOWN){
                            closeSoftKeyboard();
                        }
                        return false;
                    }
                }
        );
        mAdapterWrapper.setOnLoadMoreListener(new EmptyAndLoadMoreAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mSongListContentAdapter.setOnSongItemClickListener(new SongListContentAdapter.OnSongItemClickListener() {
            @Override
            public void onClick(TopSongInfo.SongsDTO songInfo) {
                // Tapping a song starts its download, then registers a listener so the row shows
                // its progress.
                FileDownloadManager.getInstance().downloadFile(context, songInfo.getSongId());
                registerDownloadProgress(songInfo);
            }
        });
    }


    private void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtSearch,0);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reacts only to real changes of the trimmed text, so adding trailing spaces or
            // setting the same text again does nothing.
            if (keyWord.equals(editable.toString().trim())) {
                return;
            }
            keyWord = editable.toString().trim();

            if (!TextUtils.isEmpty(keyWord)) {
                mIvCloseRight.setVisibility(View.VISIBLE);
            } else {
                mIvCloseRight.setVisibility(View.GONE);
                cleanEdit();
            }
            // Debounce: each change cancels the pending request and re-posts it, so tips are
            // requested only after 300 ms without typing.
            if (safetyHandler != null) {
                safetyHandler.removeCallbacks(delayRunnable);
                safetyHandler.postDelayed(delayRunnable, 300);
            }
        }
    };

    /**
     * Reads keyWord when it runs, not when posted, so it uses the latest query and skips an
     * emptied box.
     */
    private Runnable delayRunnable = () -> {
        if (!TextUtils.isEmpty(keyWord)) {
            searchTips(keyWord);
        }
    };

    /**
     * Clears placeholder, results and suggestions without touching the edit text; used when the
     * query becomes empty, including from late network callbacks.
     */
    public void cleanEdit() {
        mCommonClEmptyView.setVisibility(View.GONE);
        mSongListContentAdapter.clearData();
        mAdapterWrapper.notifyDataSetChanged();
        mSongListTipsAdapter.clearData();
    }

    @Override
    public void dismiss() {
        // The keyboard is closed while the dialog still has a focused window token, then the
        // handler's onDestroy runs before the window is dismissed.
        closeSoftKeyboard();
        if (safetyHandler != null) {
            safetyHandler.onDestroy();
        }
        super.dismiss();
    }

   /**
    * Requests one page of results. The loader depends on the pageNum field, while the callback
    * uses the pageNum parameter captured for this request, so each response keeps its own page
    * number.
    */
   public void searchSong(final String keyWord, final int pageNum, final int pageSize) {
        if (this.pageNum == 1) {
            loading();
        }
        mState = STATE_LOADING;
        KTVRequestAPI.searchSong(keyWord, pageNum, pageSize, new ITopSongCallback<TopSongInfo>() {

            @Override
            public void onTopSong(int error, TopSongInfo topSongInfo) {
                // Each response, stale or failed included, hides the placeholder and the loader.
                mCommonClEmptyView.setVisibility(View.GONE);
                if (mProcessView != null) {
                    mProcessView.dismiss();
                }
                if (error == 0) {
                    // An emptied box clears everything; a response for a keyword the user has
                    // since changed is dropped.
                    if (TextUtils.isEmpty(SongSearchDialog.this.keyWord)) {
                        cleanEdit();
                        return;
                    }
                    if (!SongSearchDialog.this.keyWord.equals(keyWord)){
                        return;
                    }
                    // A missing song list is handled like a failed request.
                    if (topSongInfo == null || topSongInfo.getSongs() == null) {
                        mState = STATE_ERROR;
                        mLoadMoreView.showFinish();
                        if (pageNum == 1) {
                            searchNoneData();
                        }
                        return;
                    }
                    List<TopSongInfo.SongsDTO> songInfos = topSongInfo.getSongs();
                    mState = STATE_NORMAL;
                    // An empty page ends paging: on page 1 it shows the empty view and mState
                    // stays STATE_NORMAL; on later pages it becomes STATE_FINISH so loadMore
                    // stops. Example: pages 1 and 2 return 10 songs each and page 3 returns none,
                    // so the footer shows finished and further scrolling requests nothing.
                    if (songInfos.size() == 0) {
                        mLoadMoreView.showFinish();
                        if (pageNum == 1) {
                            searchNoneData();
                        } else {
                            mState = STATE_FINISH;
                        }
                    }
                    // Page 1 replaces the list and later pages append; the wrapper is notified
                    // once either way.
                    if (pageNum == 1) {
                        mSongListContentAdapter.clearAndAddData(topSongInfo.getSongs());
                    } else {
                        mSongListContentAdapter.addData(topSongInfo.getSongs());
                    }
                    mAdapterWrapper.notifyDataSetChanged();
                } else {
                    // Error -2 also shows the network toast; any error sets STATE_ERROR and, on
                    // page 1, shows the empty view.
                    if (error == -2) {
                        ToastUtils.showResToast(R.string.fail_network);
                    }
                    mState = STATE_ERROR;
                    mLoadMoreView.showFinish();

                    if (pageNum == 1) {
                        searchNoneData();
                    }
                }
            }

        });
    }
}
