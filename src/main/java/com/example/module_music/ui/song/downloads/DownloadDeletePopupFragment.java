/*
 * Shows a delete popup whose deleteView frame forwards taps to a click listener given at
 * construction. Both newInstance methods pass the listener straight to the constructor, and
 * onViewCreated attaches it once the inflated layout exists.
 */
package com.example.module_music.ui.song.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.example.module_music.R;

public final class DownloadDeletePopupFragment extends Fragment {
    public static final Companion Companion = new Companion();
    private View.OnClickListener onClickListener;

    /**
     * With this no-argument constructor the listener stays null, so onViewCreated hands null to
     * deleteView and taps on it run no handler.
     */
    public DownloadDeletePopupFragment() {
    }

    public DownloadDeletePopupFragment(View.OnClickListener onClickListener) {
        super();
        this.onClickListener = onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_music_fragment_download_delete_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View root = getView();
        // getView() here returns the view just built by onCreateView. The null checks skip
        // attaching the listener when there is no root or the layout has no deleteView.
        FrameLayout deleteLayout = root == null ? null : root.findViewById(R.id.deleteView);
        if (null != deleteLayout) {
            deleteLayout.setOnClickListener(onClickListener);
        }
    }

    public void _$_clearFindViewByIdCache() {

    }

    public static final class Companion {
        private Companion() {
        }

        public final DownloadDeletePopupFragment newInstance(View.OnClickListener onClickListener) {

            return new DownloadDeletePopupFragment(onClickListener);
        }
    }

    public final static DownloadDeletePopupFragment newInstance(View.OnClickListener onClickListener) {
        return DownloadDeletePopupFragment.Companion.newInstance(onClickListener);
    }
}
