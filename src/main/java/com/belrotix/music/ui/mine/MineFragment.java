/*
 * Acts as an empty shell for the "mine" tab: it inflates its own layout and places one
 * MineDefaultFragment into the root_default container through its child fragment manager. The
 * child is created once and kept in a field, and the instance is retained, so the same child is
 * put back each time the view is rebuilt. Hide and show events are forwarded to that child by
 * hand.
 */
package com.belrotix.music.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.belrotix.music.R;
import com.belrotix.music.databinding.FragmentMineBinding;

/**
 * 我的
 */
public final class MineFragment extends Fragment {
    public View rootView;
    /**
     * Created with this fragment and reused in every onCreateView.
     */
    public MineDefaultFragment defaultFragment = new MineDefaultFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 绑定布局
        FragmentMineBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_mine, container, false);

        binding.setMineFragment(MineFragment.this);

        rootView = binding.getRoot();

        // 显示默认视图
        getChildFragmentManager().beginTransaction()
                .replace(R.id.root_default, defaultFragment)
                .commitAllowingStateLoss();

        return rootView;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Forwarded because hiding or showing this parent does not call onHiddenChanged on its
        // children.
        defaultFragment.onHiddenChanged(hidden);
    }
}
