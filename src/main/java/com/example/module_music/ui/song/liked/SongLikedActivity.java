/*
 * Shows liked songs in a ViewPager with one custom tab per title, where only page 0 is a
 * SongsFragment and the other pages are empty fragments. The activity is that fragment's data
 * source: onNeedLoadData fetches the liked list through SongAPI and reports either the data or
 * null. Once instantiateItem has captured the fragment, the first scroll callback runs
 * initFragment, which sets up the fragment's config and then publishes this activity into its
 * dataSource LiveData. Song-like events and error-panel retries publish it again. Tab styling is
 * kept in step with currentIndex by setCurrentTabItem.
 */
package com.example.module_music.ui.song.liked;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.base.base.App;
import com.example.commponent.ui.error.HttpErrorFragment;
import com.example.http.api.ResponseResult;
import com.example.module_music.R;
import com.example.module_music.databinding.ModuleMusicActivitySongLikedBinding;
import com.example.module_music.repository.remote.MusicAPI;
import com.example.module_music.repository.remote.SongAPI;
import com.example.module_music.repository.remote.entities.APIListData;
import com.example.module_music.ui.song.SongsFragment;
import com.google.android.material.tabs.TabLayout;
import com.belrotix.bean.events.SongLikeEvent;
import com.belrotix.bean.song.Song;

import app.net.RetrofitFactory;
import app.core.net.status.NetworkStatus;
import ui.actionbar.ActionBarBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(path = "/music/my/liked/")
public final class SongLikedActivity extends AppCompatActivity implements SongsFragment.SongsFragmentDataSource, HttpErrorFragment.UpdateListener {
  public final ModuleMusicActivitySongLikedBinding getDataBinding() {
    return this.dataBinding;
  }

  public final void setDataBinding(ModuleMusicActivitySongLikedBinding dataBinding) {
    this.dataBinding = dataBinding;
  }

  public final void initActionBar() {
    ActionBarBuilder builder = new ActionBarBuilder(this);
    builder.withCenterTitle(this.getString(R.string.i_liked), null);
    builder.build();
  }

  private final void initTabLayout() {
    // instantiateItem may later replace this reference with the instance the pager really
    // attaches; getItem falls back to a fresh instance when the field is null.
    this.songsFragment = SongsFragment.newInstance(0, 2);
    ViewPager vpSong = this.getDataBinding().vpSong;
    FragmentManager fragmentManager = this.getSupportFragmentManager();
    // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode. The page count
    // follows titles, so four pages by default.
    vpSong.setAdapter(new FragmentStatePagerAdapter(fragmentManager, 1) {
      public int getCount() {
        return SongLikedActivity.this.getTitles().length;
      }

      
      public Fragment getItem(int position) {
        Object songsFragment;
        
        // Only position 0 carries song data; positions 1 to 3 get plain empty Fragment instances.
        if (position == 0) {
          songsFragment = SongLikedActivity.this.getSongsFragment();
          if (songsFragment == null) {
            songsFragment = SongsFragment.newInstance(0, 2);
          }
        } else {
            songsFragment =  new Fragment();
        }

        return (Fragment)songsFragment;
      }

          @Override
          public CharSequence getPageTitle(int position) {
              return titles[position];
          }

          @Override
          public Object instantiateItem(ViewGroup container, int position) {
              // super.instantiateItem can return a fragment that the fragment manager restored
              // rather than one from getItem, so the field is refreshed from whatever instance
              // actually sits at position 0.
              Object item = super.instantiateItem(container, position);
              if (position == 0 && item instanceof SongsFragment) {
                  SongLikedActivity.this.setSongsFragment((SongsFragment) item);
              }
              return item;
          }
      });
        this.getDataBinding().vpSong.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This runs on every scroll callback. initFragment's null check and isInit flag
                // make its setup happen only once, the first time the fragment is known.
                SongLikedActivity.this.initFragment();
            }

            public void onPageSelected(int position) {
                SongLikedActivity.this.setCurrentTabItem(position);
            }
        });
        // Builds one tab per title; with four titles, i runs 0 to 3 and the method returns once k
        // reaches 4. Tab 0 starts with a visible line and dark text, while the others get an
        // invisible line (4 is View.INVISIBLE) and light text, which matches currentIndex starting
        // at 0.
        int i = 0;
        int j =titles.length;
        if(j > 0){
            do{
                int k = i +1;
                TabLayout.Tab tab = getDataBinding().tlTitle.newTab();
                View view = LayoutInflater.from(SongLikedActivity.this).
                        inflate(R.layout.module_music_type_tab_bg,null);
                TextView textView = (TextView) view.findViewById(R.id.tv_tab);
                FrameLayout frameLayout= (FrameLayout) view.findViewById(R.id.fl_line);
                textView.setText((CharSequence) titles[i]);
                int l = 0;
                if(i != 0){
                    l = 4;
                }
                frameLayout.setVisibility(l);
                Context context = App.getContext();
                l =R.color.ui_text_dark_1F;
                if(i != 0){
                    l=R.color.light_text;
                }
                textView.setTextColor(ContextCompat.getColor(context,l));
                tab.setCustomView(view);
                // Copying i into a local lets the lambda capture this tab's own index rather than
                // the changing loop variable.
                int position = i;
                // A tap moves the pager, which also fires onPageSelected. Whichever
                // setCurrentTabItem call comes second finds currentIndex already equal and does
                // nothing.
                textView.setOnClickListener(v->{
                    getDataBinding().vpSong.setCurrentItem(position);
                    setCurrentTabItem(position);
                });
                getDataBinding().tlTitle.addTab(tab);
                if(k >=j){
                    return;
                }
                i = k;
            }while (true);
        }
  }

  private final void setCurrentTabItem(int index) {
    int tabCount = this.titles.length;
    // Until tlTitle holds one tab per title, nothing changes and currentIndex keeps its old value.
    if (this.getDataBinding().tlTitle.getTabCount() == tabCount && this.currentIndex != index) {
      TabLayout.Tab newTab = this.getDataBinding().tlTitle.getTabAt(index);
      if (newTab != null) {
        LinearLayout newTabView = newTab.view;
        if (newTabView != null) {
          TextView newTitle = (TextView)newTabView.findViewById(R.id.tv_tab);
          if (newTitle != null) {
            TabLayout.Tab oldTab = this.getDataBinding().tlTitle.getTabAt(this.currentIndex);
            if (oldTab != null) {
              LinearLayout oldTabView = oldTab.view;
              if (oldTabView != null) {
                TextView oldTitle = (TextView)oldTabView.findViewById(R.id.tv_tab);
                if (oldTitle != null) {
                  newTitle.setTextColor(ContextCompat.getColor(App.getContext(), R.color.ui_text_dark_1F));
                  TabLayout.Tab selectedTab = this.getDataBinding().tlTitle.getTabAt(index);
                  if (selectedTab != null) {
                    selectedTab.select();
                  }
                  oldTitle.setTextColor(ContextCompat.getColor(App.getContext(), R.color.light_text));
                }
              }
            }
          }
        }
      }

      TabLayout.Tab lineTab = this.getDataBinding().tlTitle.getTabAt(index);
      if (lineTab != null) {
        LinearLayout lineTabView = lineTab.view;
        if (lineTabView != null) {
          FrameLayout newLine = (FrameLayout)lineTabView.findViewById(R.id.fl_line);
          if (null != newLine) {
            TabLayout.Tab oldLineTab = this.getDataBinding().tlTitle.getTabAt(this.currentIndex);
            if (oldLineTab != null) {
              LinearLayout oldLineTabView = oldLineTab.view;
              if (oldLineTabView != null) {
                FrameLayout oldLine = (FrameLayout)oldLineTabView.findViewById(R.id.fl_line);
                if (null != oldLine) {
                  newLine.setVisibility(View.VISIBLE);
                  oldLine.setVisibility(View.INVISIBLE);
                }
              }
            }
          }
        }
      }

      // This is set even if some views were missing, so later calls compare against the new index.
      this.currentIndex = index;
    }
  }

  public static final int pageSize = 100;
  public static final SongLikedActivity.Companion Companion = new SongLikedActivity.Companion();

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.module_music_activity_song_liked);
    this.setDataBinding((ModuleMusicActivitySongLikedBinding)binding);
    this.initActionBar();
    this.initTabLayout();
    // Registration pairs with the unregister in onDestroy; onEvent is delivered on the main
    // thread.
    EventBus.getDefault().register(this);
    // When offline at startup the error panel is shown, and its HttpErrorFragment reports retries
    // back through onUpdate.
    if (!NetworkStatus.isConnected()) {
      this.updateHttpErrorView("", 0, true);
    }

  }

  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  public final String getCode() {
    return this.code;
  }

  public final String[] getTitles() {
    return this.titles;
  }

  public final void setCode(String code) {
    this.code = code;
  }

  public final void setTitles(String[] titles) {
    this.titles = titles;
  }

  public final int getCurrentIndex() {
    return this.currentIndex;
  }

  public final void setCurrentIndex(int currentIndex) {
    this.currentIndex = currentIndex;
  }

  public boolean showDefaultDataForEmpty() {
    return true;
  }

  public void onLoadDataForEmpty(SongsFragment.SongsFragmentDataSourceCallback callback) {
  }

  /**
   * Always requests 100 items per page whatever size says; page and size are only echoed back to
   * the callback. For example, page 2 with size 20 calls likeList(2, 100) and then onData(2, 20,
   * data, "", "").
   */
  public void onNeedLoadData(int page, int size, SongsFragment.SongsFragmentDataSourceCallback callback, boolean freshable) {
    this.songAPI.likeList(page, 100).enqueue(new Callback<ResponseResult<APIListData<Song>>>() {
      public void onResponse(Call<ResponseResult<APIListData<Song>>> call, Response<ResponseResult<APIListData<Song>>> response) {
          ResponseResult<APIListData<Song>> responseResult = response.body();

        boolean successful;
          if (responseResult != null  && responseResult.isSuccessful()) {
          successful = true;
        } else {
          successful = false;
        }

        // When the body is null or reports failure, the callback reports null data, as a transport
        // failure does.
        if (successful) {
          ResponseResult<APIListData<Song>> body = response.body();
          callback.onData(page, size, body == null ? null : body.getData(), "", "");
        } else {
          callback.onData(page, size, (APIListData)null, "", "");
        }

      }

      public void onFailure(Call<ResponseResult<APIListData<Song>>> call,  Throwable t) {
        callback.onData(page, size, (APIListData)null, "", "");
      }
    });
  }

  /**
   * Each call swaps a fresh HttpErrorFragment into cl_error, even when hiding the panel.
   * commitAllowingStateLoss lets this run after state is saved without throwing.
   */
  private final void updateHttpErrorView(String content, int code, boolean visiable) {
    FragmentTransaction tr = this.getSupportFragmentManager().beginTransaction();
    tr.replace(R.id.cl_error, new HttpErrorFragment(content, code, this));
    tr.commitAllowingStateLoss();
    View view = this.getDataBinding().clError;
    view.setVisibility(visiable ? View.VISIBLE : View.GONE);
  }

  @Subscribe(
    threadMode = ThreadMode.MAIN
  )
  public final void onEvent(SongLikeEvent event) {
    MutableLiveData<SongsFragment.SongsFragmentDataSource> data;
    if (null == this.songsFragment) {
      data = null;
    } else {
      data = this.songsFragment.dataSource;
    }

    if (null != data) {
      data.setValue(this);
    }

  }

  /**
   * A retry only acts when connected: it hides the panel and publishes this activity again. While
   * offline nothing changes and the panel stays visible.
   */
  public void onUpdate() {
    if (NetworkStatus.isConnected()) {
      this.updateHttpErrorView("", 0, false);
      MutableLiveData<SongsFragment.SongsFragmentDataSource> data;
      if (null == this.songsFragment) {
        data = null;
      } else {
        data = this.songsFragment.dataSource;
      }

      if (null != data) {
        data.setValue(this);
      }
    }
  }

  public void onCancelEditMode() {
  }

  /**
   * Set by initFragment so its setup runs once per activity instance.
   */
  private boolean isInit;
  private SongsFragment songsFragment;

  public final boolean isInit() {
    return this.isInit;
  }

  public final void setInit(boolean isInit) {
    this.isInit = isInit;
  }

  public final SongsFragment getSongsFragment() {
    return this.songsFragment;
  }

  public final void setSongsFragment( final SongsFragment songsFragment) {
    this.songsFragment = songsFragment;
  }

  /**
   * Needs songsFragment to be set first, which instantiateItem does. The config object is changed
   * in place and then set back into its LiveData. dataSource is published last, after config,
   * empty title and page size are written.
   */
  public final void initFragment() {
    if (this.getSongsFragment() != null) {
      if (!this.isInit()) {
        this.setInit(true);
        SongsFragment fragment = this.getSongsFragment();
        LiveData liveConfig;
        SongsFragment.SongsFragmentConfig config;
        // If the view model or its LiveData is missing, or the LiveData holds no value, config is
        // null. In the last case null is set back into the existing LiveData.
        if (fragment != null && fragment.vm != null && (liveConfig = fragment.vm.configurration) != null) {
          config = (SongsFragment.SongsFragmentConfig)liveConfig.getValue();
        } else {
          config = null;
        }

        if (config != null) {
          config.hideLikedButton = Boolean.TRUE;
        }

        if (config != null) {
          config.showLoadMore = Boolean.FALSE;
        }

        SongsFragment configFragment = this.getSongsFragment();
        MutableLiveData<SongsFragment.SongsFragmentConfig> configuration = null;
        if (configFragment != null && (configFragment.vm)!=null) {
            configuration = configFragment.vm.configurration;
        }

        if (configuration != null) {
          configuration.setValue(config);
        }

        SongsFragment titleFragment = this.getSongsFragment();
        if (null != titleFragment) {
          titleFragment.emptyTitle = "你还没有添加喜欢的歌曲哦～";
        }

        SongsFragment pagedFragment = this.getSongsFragment();
        if (null != pagedFragment) {
          // Matches the 100 items that onNeedLoadData requests per page.
          pagedFragment.pageSize = 100;
        }

        MutableLiveData<SongsFragment.SongsFragmentDataSource> data = null;
        SongsFragment dataFragment = this.getSongsFragment();
        if (null != dataFragment) {
          data = dataFragment.dataSource;
        }

        if (null != data) {
          data.setValue(this);
        }

      }
    }
  }

  public static final class Companion {
    private Companion() {
    }

   
  }

  /**
   * Assigned in onCreate; getDataBinding returns null before that.
   */
  public ModuleMusicActivitySongLikedBinding dataBinding;
  private String code;
  /**
   * Each entry becomes one tab and one pager page; only index 0 gets a SongsFragment.
   */
  private String[] titles = new String[]{"歌曲", "歌单", "伴奏", "书籍"};
  /**
   * Starts at 0 to match tab 0, which initTabLayout styles as selected.
   */
  private int currentIndex;
  private final SongAPI songAPI;

  public SongLikedActivity() {

    // Built in the constructor, so onNeedLoadData can use it without checking for null.
    this.songAPI = RetrofitFactory.create(new MusicAPI().host()).create(SongAPI.class);
  }

  public void _$_clearFindViewByIdCache() {

  }
}
