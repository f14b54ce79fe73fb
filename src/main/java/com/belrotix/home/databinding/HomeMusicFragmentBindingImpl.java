/*
 * Data binding for the home music screen's two-tab header. Clicking a tab layout writes 0 or 1
 * into the view model's tabIndex LiveData. The observer on that LiveData marks the binding dirty,
 * and executeBindings then shows the selected tab's indicator and gives its title the larger text
 * size. Setting the fragment or the view model also sets a dirty bit and requests a rebind.
 */
package com.belrotix.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.home.binding.ActionClickListener;

import com.belrotix.home.ui.HomeFragment;
import com.belrotix.home.ui.HomeViewModel;
import com.belrotix.music.R;

public class HomeMusicFragmentBindingImpl extends HomeMusicFragmentBinding implements ActionClickListener.ClickTarget {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 12 hold views found by id; slots 1 to 6 are the six views whose tags the
        // constructor clears, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_search, 7);
        sViewsWithIds.put(R.id.ll_right, 8);
        sViewsWithIds.put(R.id.tv_temperature, 9);
        sViewsWithIds.put(R.id.tv_weather, 10);
        sViewsWithIds.put(R.id.rl_kg, 11);
        sViewsWithIds.put(R.id.rv_home, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout musicRootLayout;
    /**
     * Click listener for the second tab layout; its source id 2 routes to
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Dirty bits are 0x1 for a tabIndex value change, 0x2 for the fragment, 0x4 for the view model
     * and 0x8 for a full invalidation; -1 holds every bit until the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public HomeMusicFragmentBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 13, null, sViewsWithIds));
    }
    private HomeMusicFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The 1 declares one observed field: local field 0, the tabIndex LiveData.
        super(_bindingComponent, _root, 1
            , (ImageButton) _bindings[7]
            , (LinearLayout) _bindings[4]
            , (LinearLayout) _bindings[1]
            , (LinearLayout) _bindings[8]
            , (FrameLayout) _bindings[11]
            , (RecyclerView) _bindings[12]
            , (TextView) _bindings[6]
            , (TextView) _bindings[3]
            , (TextView) _bindings[5]
            , (TextView) _bindings[2]
            , (TextView) _bindings[9]
            , (TextView) _bindings[10]
        );
        this.secondTabLayout.setTag(null);
        this.firstTabLayout.setTag(null);
        this.musicRootLayout = (ConstraintLayout) _bindings[0];
        this.musicRootLayout.setTag(null);
        this.secondTabIndicator.setTag(null);
        this.firstTabIndicator.setTag(null);
        this.secondTabTitle.setTag(null);
        this.firstTabTitle.setTag(null);
        setRootTag(_root);
        // listeners
        mCallback2 = new ActionClickListener(this, 2);
        mCallback1 = new ActionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 attaches the click listeners, so they are set on the first bind and
                // after a later invalidateAll, not on every rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Variable id 2 is the fragment and 15 the view model; any other id returns false and
        // changes nothing.
        if (2 == variableId) {
            this.mFragment = (HomeFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (15 == variableId) {
            this.mViewModel = (HomeViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabIndex(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTabIndex(int fieldId) {
        // A fieldId of 0 means the LiveData's value changed; returning true lets the binding
        // library schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during this pass queue a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        float secondTitleSize = 0.0f;
        int secondIndicatorVisibility = 0;
        float firstTitleSize;
        int firstIndicatorVisibility;

        // 0xd is bits 0x1, 0x4 and 0x8: a new tab value, a new view model or a full invalidation
        // restyles the tabs, while setting only the fragment (0x2) does not.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Integer> viewModelTabIndex = null;
            if (viewModel != null) {
                // read viewModel.tabIndex
                viewModelTabIndex = viewModel.tabIndex;
            }
            // Keeps slot 0 observing the current view model's tabIndex, replacing any earlier
            // LiveData.
            updateLiveDataRegistration(0, viewModelTabIndex);

            // safeUnbox turns a null view model or a null value into 0, so the first tab shows as
            // selected.
            int viewModelTabIndexGet = ViewDataBinding.safeUnbox(viewModelTabIndex != null ? viewModelTabIndex.getValue() : null);
            // read viewModel.tabIndex.getValue() == 0
            boolean firstTabSelected = viewModelTabIndexGet == 0;
            // read viewModel.tabIndex.getValue() == 1
            boolean secondTabSelected = viewModelTabIndexGet == 1;
            if((dirtyFlags & 0xdL) != 0) {
                if(firstTabSelected) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(secondTabSelected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }

            // read viewModel.tabIndex.getValue() == 0 ? VISIBLE : INVISIBLE
            firstIndicatorVisibility = firstTabSelected ? 0 : 4;
            // read viewModel.tabIndex.getValue() == 0 ? @dimen/dp_22 : @dimen/dp_17
            firstTitleSize = firstTabSelected ? firstTabTitle.getResources().getDimension(R.dimen.dp_22) : firstTabTitle.getResources().getDimension(R.dimen.dp_17);
            // read viewModel.tabIndex.getValue() == 1 ? @dimen/dp_22 : @dimen/dp_17
            secondTitleSize = secondTabSelected ? secondTabTitle.getResources().getDimension(R.dimen.dp_22) : secondTabTitle.getResources().getDimension(R.dimen.dp_17);
            // read viewModel.tabIndex.getValue() == 1 ? VISIBLE : INVISIBLE
            if (!secondTabSelected) {
                // Example: tabIndex 1 makes the first indicator invisible with the dp_17 size,
                // while the second stays visible with dp_22. An index such as 2 leaves both
                // indicators invisible at dp_17.
                secondIndicatorVisibility = 4;
            }
        }
        else {
            // These values are never applied, because the view updates below use the same 0xd
            // mask; they only give the variables a definite value.
            firstIndicatorVisibility = 0;
            firstTitleSize = 0.0f;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.secondTabLayout.setOnClickListener(mCallback2);
            this.firstTabLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden indicator still
            // keeps its space.
            this.secondTabIndicator.setVisibility(secondIndicatorVisibility);
            this.firstTabIndicator.setVisibility(firstIndicatorVisibility);
            TextViewBindingAdapter.setTextSize(this.secondTabTitle, secondTitleSize);
            TextViewBindingAdapter.setTextSize(this.firstTabTitle, firstTitleSize);
        }
    }
    // Listener Stub Implementations
    public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        HomeViewModel viewModel = mViewModel;

        // Tab clicks only write the LiveData; the observer then sets bit 0x1, and the styling is
        // redrawn in the next executeBindings. A null view model makes the click do nothing.
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    // Source 2 is the second tab layout and selects index 1; source 1 selects
                    // index 0.
                    viewModel.tabIndex.setValue(1);
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.tabIndex.setValue(0);
                }
                break;
            }
        }
    }
}
