/*
 * Connects the play list dialog's views to a PlaybackViewModel and keeps the header title in step
 * with its repeatModeString LiveData. The constructor maps the view tree into a nine-slot array,
 * hands the typed views to the base class and schedules a first bind. setViewModel and changes of
 * the observed LiveData only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-registers the LiveData and copies its value into tvTitle.
 */
package com.example.module_music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.BR;
import com.example.module_music.R;

/**
 * Binds the play list header text to viewModel.repeatModeString, the name of the current play
 * mode shown next to its icon. The list, the clear and close buttons are driven by the activity.
 */
public class ModuleMusicPlayListDialogBindingImpl extends ModuleMusicPlayListDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 (tvTitle) is
        // found through its binding tag, because it carries an expression, so neither appears
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_play, 2);
        sViewsWithIds.put(R.id.iv_repeat_mode, 3);
        sViewsWithIds.put(R.id.ib_clear, 4);
        sViewsWithIds.put(R.id.v_line, 5);
        sViewsWithIds.put(R.id.rv_play_list, 6);
        sViewsWithIds.put(R.id.ll_empty, 7);
        sViewsWithIds.put(R.id.btn_close, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ModuleMusicPlayListDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus eight views, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ModuleMusicPlayListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, the one observed field repeatModeString. The casts must
        // follow the base constructor's parameter order, not slot order: close button slot 8
        // first, tvTitle slot 1 near the end.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to find views while mapping, and setRootTag stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first executeBindings runs every branch even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already falls inside the 0x7 mask
                // that both branches of executeBindings test.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings, since the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and stores nothing; for example, BR.handler is rejected here.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.module_music.ui.playback.PlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.module_music.ui.playback.PlaybackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the next pass re-reads repeatModeString from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings through
                // updateLiveDataRegistration(0, ...), which is why the cast holds.
                return onChangeViewModelRepeatModeString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRepeatModeString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRepeatModeString, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id sets no flag and returns false.
        if (fieldId == BR._all) {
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
            // Reading and clearing under the lock means a change that lands during the pass sets a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRepeatModeString = null;
        java.lang.String viewModelRepeatModeStringGetValue = null;
        com.example.module_music.ui.playback.PlaybackViewModel viewModel = mViewModel;

        // 0x7 is repeatModeString (0x1), viewModel (0x2) and full invalidate (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.repeatModeString
                    viewModelRepeatModeString = viewModel.repeatModeString;
                }
                // Runs even when the value is null, which drops the observer on a previous view
                // model's LiveData so that model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelRepeatModeString);

                if (viewModelRepeatModeString != null) {
                    // read viewModel.repeatModeString.getValue()
                    viewModelRepeatModeStringGetValue = viewModelRepeatModeString.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or LiveData value, the text is set to null and the title
            // shows empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelRepeatModeStringGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.repeatModeString
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
