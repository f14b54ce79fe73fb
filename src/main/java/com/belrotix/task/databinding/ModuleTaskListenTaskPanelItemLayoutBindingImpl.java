/*
 * Drives a listen-task panel item from a ListenTaskPanelItemViewModel with four LiveData fields:
 * titleText, coinText, coinCount and taskStatus. Each LiveData occupies one observer slot, and a
 * change in a slot sets that slot's dirty bit through onFieldChange. setViewModel and
 * invalidateAll set broader bits, after which the runtime calls executeBindings. That pass
 * recomputes only the values whose mask overlaps the dirty bits, with coinCount acting as a status
 * that picks backgrounds, colours and which of actionText and secondaryText is shown.
 */
package com.belrotix.task.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belrotix.music.R;
import com.belrotix.task.ui.task.view_model.ListenTaskPanelItemViewModel;

public class ModuleTaskListenTaskPanelItemLayoutBindingImpl extends ModuleTaskListenTaskPanelItemLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 1 titleText, 2 coinText, 4 coinCount, 8 taskStatus, 32 view model replaced, 64
     * invalidateAll. Each mask in executeBindings combines one LiveData bit with 32 and 64, e.g.
     * 97 = 64 + 32 + 1 for titleText.
     */
    public long mDirtyFlags;

    @NonNull
    public final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the status container is located by id, at slot 5 of the six-slot bindings array.
        sparseIntArray.put(R.id.rl_status, 5);
    }

    public ModuleTaskListenTaskPanelItemLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    public final boolean onCoinTextChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onTaskStatusChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onCoinCountChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onTitleTextChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ListenTaskPanelItemViewModel listenTaskPanelItemViewModel) {
        this.mViewModel = listenTaskPanelItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Slots 0 to 3 follow the registration order in executeBindings: titleText, coinText,
     * coinCount, taskStatus. Each handler sets that slot's bit only for field id 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            MutableLiveData liveData = (MutableLiveData) obj;
            return onTitleTextChange(fieldId);
        }
        if (localFieldId == 1) {
            MutableLiveData liveData = (MutableLiveData) obj;
            return onCoinTextChange(fieldId);
        }
        if (localFieldId == 2) {
            MutableLiveData liveData = (MutableLiveData) obj;
            return onCoinCountChange(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) obj;
        return onTaskStatusChange(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Variable 5 is accepted and unboxed as an Integer but not stored, so it never affects the
        // views.
        if (5 == variableId) {
            ((Integer) obj).intValue();
            return true;
        }
        if (14 != variableId) {
            return false;
        }
        setViewModel((ListenTaskPanelItemViewModel) obj);
        return true;
    }

    public ModuleTaskListenTaskPanelItemLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order: 0 root, 1 icon, 2 titleText, 3 actionText, 4 secondaryText, 5 status
        // container. The 4 is the number of LiveData slots.
        super(dataBindingComponent, view, 4, (ImageView) bindings[1], (RelativeLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long waitGetFlag;
        int status;
        boolean isWaitGet;
        int titleColor;
        Drawable actionBackground;
        int iconRes;
        synchronized (this) {
            // Zeroing under the lock lets changes that arrive mid-pass set fresh bits and trigger
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ListenTaskPanelItemViewModel listenTaskPanelItemViewModel = this.mViewModel;
        CharSequence titleTextValue = null;
        CharSequence coinTextValue = null;
        // Mask 111 is every input bit. When none is set, all derived values fall back to null, 0
        // or false, and none of them is applied because each setter below is guarded by its own
        // mask.
        if ((dirtyFlags & 111) != 0) {
            if ((dirtyFlags & 97) != 0) {
                MutableLiveData<CharSequence> titleTextData = listenTaskPanelItemViewModel != null ? listenTaskPanelItemViewModel.titleText : null;
                // Registering a null LiveData when there is no view model drops the observer on
                // the previous model's field.
                updateLiveDataRegistration(0, titleTextData);
                titleTextValue = titleTextData != null ? titleTextData.getValue() : null;
            }
            if ((dirtyFlags & 98) != 0) {
                MutableLiveData<CharSequence> coinTextData = listenTaskPanelItemViewModel != null ? listenTaskPanelItemViewModel.coinText : null;
                updateLiveDataRegistration(1, coinTextData);
                if (coinTextData != null) {
                    coinTextValue = coinTextData.getValue();
                }
            }
            if ((dirtyFlags & 100) != 0) {
                MutableLiveData<Integer> coinCountData = listenTaskPanelItemViewModel != null ? listenTaskPanelItemViewModel.coinCount : null;
                updateLiveDataRegistration(2, coinCountData);
                // safeUnbox turns a missing value into 0, so a null coinCount behaves like status
                // 0: not wait-get, not highlighted.
                status = ViewDataBinding.safeUnbox(coinCountData != null ? coinCountData.getValue() : null);
                boolean isStatusFour = status == 4;
                isWaitGet = status == 2;
                // The high bits set here only record which branch was taken. Of them, only 2097152
                // (status other than 2) is read again, to derive highlighted.
                if ((dirtyFlags & 100) != 0) {
                    dirtyFlags |= isStatusFour ? 1048576 : 524288;
                }
                if ((dirtyFlags & 100) != 0) {
                    if (isWaitGet) {
                        dirtyFlags |= 256;
                        waitGetFlag = 4194304;
                    } else {
                        dirtyFlags |= 128;
                        waitGetFlag = 2097152;
                    }
                    dirtyFlags |= waitGetFlag;
                }
                // The title colour is white for every status; only the action background depends
                // on the status, using the wait-get shape for status 2.
                titleColor = getColorFromResource(this.titleText, R.color.white);
                actionBackground = AppCompatResources.getDrawable(this.actionText.getContext(), isWaitGet ? R.drawable.shape_listen_task_wait_get_button : R.drawable.shape_listen_task_button);
            } else {
                actionBackground = null;
                titleColor = 0;
                status = 0;
                isWaitGet = false;
            }
            if ((dirtyFlags & 104) != 0) {
                MutableLiveData<Integer> taskStatusData = listenTaskPanelItemViewModel != null ? listenTaskPanelItemViewModel.taskStatus : null;
                updateLiveDataRegistration(3, taskStatusData);
                iconRes = ViewDataBinding.safeUnbox(taskStatusData != null ? taskStatusData.getValue() : null);
            } else {
                iconRes = 0;
            }
        } else {
            actionBackground = null;
            iconRes = 0;
            titleColor = 0;
            status = 0;
            isWaitGet = false;
        }
        // statuses 2 and 3 show the action text instead of the secondary text
        boolean highlighted = (dirtyFlags & 2097152) != 0 && status == 3;
        // Traced: status 2 gives highlighted through isWaitGet, status 3 through the 2097152
        // marker, and 0, 1, 4 or any other value leave it false. When true, actionText is shown in
        // white, and secondaryText is hidden and gets the wait-get shape. When false, it is the
        // reverse, with light_text colours and the white shape.
        long statusDirty = dirtyFlags & 100;
        Drawable secondaryBackground;
        int actionVisibility;
        int secondaryVisibility;
        int actionTextColor;
        int secondaryTextColor;
        if (statusDirty != 0) {
            if (isWaitGet) {
                highlighted = true;
            }
            if (statusDirty != 0) {
                if (highlighted) {
                    dirtyFlags |= 1024 | 4096 | 16384 | 65536 | 262144;
                } else {
                    dirtyFlags |= 512 | 2048 | 8192 | 32768 | 131072;
                }
            }
            secondaryBackground = AppCompatResources.getDrawable(this.secondaryText.getContext(), highlighted ? R.drawable.shape_listen_task_wait_get_button : R.drawable.shape_listen_task_white_button);
            // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the two texts is shown.
            actionVisibility = highlighted ? 0 : 8;
            secondaryVisibility = highlighted ? 8 : 0;
            TextView textView = this.actionText;
            if (highlighted) {
                actionTextColor = getColorFromResource(textView, R.color.white);
            } else {
                actionTextColor = getColorFromResource(textView, R.color.light_text);
            }
            TextView textView2 = this.secondaryText;
            if (highlighted) {
                secondaryTextColor = getColorFromResource(textView2, R.color.white);
            } else {
                secondaryTextColor = getColorFromResource(textView2, R.color.light_text);
            }
        } else {
            secondaryBackground = null;
            actionVisibility = 0;
            secondaryVisibility = 0;
            actionTextColor = 0;
            secondaryTextColor = 0;
        }
        if ((dirtyFlags & 104) != 0) {
            // The taskStatus value is passed straight to setImageResource as a drawable resource
            // id.
            this.icon.setImageResource(iconRes);
        }
        if ((dirtyFlags & 98) != 0) {
            // The titleText view shows the model's coinText and is refreshed on bit 2 or the broad
            // bits.
            TextViewBindingAdapter.setText(this.titleText, coinTextValue);
        }
        if ((dirtyFlags & 100) != 0) {
            this.titleText.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.actionText, actionBackground);
            this.actionText.setVisibility(actionVisibility);
            this.actionText.setTextColor(actionTextColor);
            ViewBindingAdapter.setBackground(this.secondaryText, secondaryBackground);
            this.secondaryText.setVisibility(secondaryVisibility);
            this.secondaryText.setTextColor(secondaryTextColor);
        }
        if ((dirtyFlags & 97) != 0) {
            // Both texts get the model's titleText. The status above decides which one is visible,
            // so the label carries over when the status switches.
            TextViewBindingAdapter.setText(this.actionText, titleTextValue);
            TextViewBindingAdapter.setText(this.secondaryText, titleTextValue);
        }
    }
}
