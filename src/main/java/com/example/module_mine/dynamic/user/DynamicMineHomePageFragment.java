/*
 * Shows a list of DynamicItemInfo rows in a RecyclerView inside a SmartRefreshLayout with
 * pull-to-refresh and load-more both turned off. The adapter and items fields live on the
 * fragment, so they outlast its view. The first time a view is created, the code fills the list,
 * builds the adapter with its listeners and empty view, and configures the list. Later views reuse
 * that adapter. Each view creation ends by getting the DMineHomePageVM scoped to this fragment.
 */
package com.example.module_mine.dynamic.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_mine.databinding.MineHomePageFragmentBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrotix.music.R;

import app.mine.dynamic.user.HomePageAdapterListener;
import app.mine.dynamic.user.HomePageFragmentHolder;
import app.mine.dynamic.model.DynamicItemInfo;
import app.mine.dynamic.empty.DynamicEmptyView;

import java.util.ArrayList;

public final class DynamicMineHomePageFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public DMineHomePageAdapter adapter;
    /**
     * Handed to the adapter as its data, so entries added here are the rows shown.
     */
    public ArrayList<DynamicItemInfo> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is not kept; later code finds views by id on the root returned here.
        final MineHomePageFragmentBinding binding = MineHomePageFragmentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SmartRefreshLayout) getView().findViewById(R.id.dynamic_smartRefreshLayout)).setEnableRefresh(false);

        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.dynamic_smartRefreshLayout);
        smartRefreshLayout.setEnableLoadMore(false);

        // An adapter from an earlier view is attached to the new list and refreshed. The setup
        // below runs only the first time.
        if (adapter != null) {
            DMineHomePageAdapter dynamicAdapter = adapter;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dynamic_rv);
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setItemAnimator(null);
                recyclerView.setAdapter(dynamicAdapter);
            }
            // A new RecyclerView holds no rows yet, so every row is bound again from the adapter's
            // existing data.
            dynamicAdapter.notifyDataSetChanged();
        } else {
            // One instance is added ten times, so all ten rows share the same object and a change
            // to it shows in every row.
            DynamicItemInfo emptyItem = new DynamicItemInfo();
            for (int i = 0; i < 10; i++) {
                items.add(emptyItem);
            }

            adapter = new DMineHomePageAdapter(items, new HomePageAdapterListener());
            // Row clicks go to a handler that is given this fragment.
            adapter.setOnItemClickListener(new HomePageFragmentHolder(this));
            DynamicEmptyView emptyView = new DynamicEmptyView(getContext());
            emptyView.setEmptyContent("暂时还没有动态\n去其他地方逛逛吧");

            // 给adapter设置空布局
            DMineHomePageAdapter dynamicAdapter = this.adapter;
            if (dynamicAdapter != null) {
                // The empty view is wrapped in the adapter's empty layout, created once per adapter.
                dynamicAdapter.setEmptyView(emptyView);
            }

            View rootView = getView();
            // Each configuration step looks the list up again and is skipped if the root or the
            // list view is missing.
            RecyclerView recyclerView = (RecyclerView) (rootView == null ? null : rootView.findViewById(R.id.dynamic_rv));
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true);
            }
            rootView = getView();
            recyclerView = (RecyclerView) (rootView == null ? null : rootView.findViewById(R.id.dynamic_rv));
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            rootView = getView();
            recyclerView = (RecyclerView) (rootView == null ? null : rootView.findViewById(R.id.dynamic_rv));
            if (recyclerView != null) {
                recyclerView.setItemAnimator(null);
            }
            rootView = getView();
            recyclerView = (RecyclerView) (rootView == null ? null : rootView.findViewById(R.id.dynamic_rv));
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        }

        // Creates the ViewModel on the first call and returns the same instance afterwards while
        // this fragment's ViewModel store lives.
        DMineHomePageVM dineHomePageVM = new ViewModelProvider(this).get(DMineHomePageVM.class);
    }

}
