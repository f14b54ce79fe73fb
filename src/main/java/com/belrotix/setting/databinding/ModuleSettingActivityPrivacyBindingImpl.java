/*
 * Binds the privacy screen to a PrivacyVM. setViewModel and invalidateAll set dirty bits and
 * request a rebind. executeBindings then reads the view model's click commands and its three
 * Boolean LiveData permission values. It observes each LiveData through its own local field id, so
 * a later value change marks only that permission dirty. Each permission value decides the text of
 * one TextView and the visibility of one ImageView. The commands are attached to the back image
 * and the four permission rows through ViewKt.setOnClick.
 */
package com.belrotix.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.base.binding.ViewKt;
import com.belrotix.music.R;

import app.ui.command.ClickCommand;

public class ModuleSettingActivityPrivacyBindingImpl extends ModuleSettingActivityPrivacyBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 19 hold views found by id. Slots 0 to 11 hold the views that the bindings
        // below use or pass to the parent.
        sViewsWithIds.put(R.id.rl_title, 12);
        sViewsWithIds.put(R.id.bottom_holder, 13);
        sViewsWithIds.put(R.id.row_allow_recommend_ad, 14);
        sViewsWithIds.put(R.id.switch_recommend_ad, 15);
        sViewsWithIds.put(R.id.row_allow_recommend_content, 16);
        sViewsWithIds.put(R.id.switch_recommend_content, 17);
        sViewsWithIds.put(R.id.row_allow_attention, 18);
        sViewsWithIds.put(R.id.switch_attention, 19);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any bind runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView9;

    public ModuleSettingActivityPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ModuleSettingActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared, ids 0 to 2, for the phone state, write storage and read
        // storage LiveData observed in executeBindings. Of the slots passed on, 5, 8, 2 and 11
        // become rowPhoneState, rowReadStorage, rowWriteStorage and rowPermissionSettings.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Placeholder) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The four rows held by the parent have their binding tags cleared in the same way as the
        // local views.
        this.rowPhoneState.setTag(null);
        this.rowReadStorage.setTag(null);
        this.rowWriteStorage.setTag(null);
        this.rowPermissionSettings.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first bind runs every branch, because every mask tested in
        // executeBindings includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Earlier per-field bits are not needed, because
                // 0x10 alone already selects every block.
                mDirtyFlags = 0x10L;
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
        // Variable id 9 is the view model. Any other id is refused with false.
        if (9 == variableId) {
            setViewModel((com.belrotix.setting.ui.PrivacyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrotix.setting.ui.PrivacyVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 stands for a new view model. It is in masks 0x18, 0x19, 0x1a and 0x1c, so
            // the clicks and all three permissions are read again.
            mDirtyFlags |= 0x8L;
        }
        // Listeners of this binding's viewModel property are notified first. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for phone state, 1 for
        // write storage, 2 for read storage. Any other id returns false, so the change is not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onPhoneStatePermissionChanged(fieldId);
            case 1 :
                return onWriteStoragePermissionChanged(fieldId);
            case 2 :
                return onReadStoragePermissionChanged(fieldId);
        }
        return false;
    }
    // field id 0 is "_all"
    public final boolean onPhoneStatePermissionChanged(int fieldId) {
        // Only fieldId 0, the whole-object change, counts. Bit 0x1 selects just the phone state
        // block and its two views on the next pass, and returning true makes the base binding
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onWriteStoragePermissionChanged(int fieldId) {
        // Same pattern with bit 0x2, which selects only the write storage label and icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReadStoragePermissionChanged(int fieldId) {
        // Same pattern with bit 0x4, for the read storage label and icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Dirty bits are copied and cleared under the lock. A LiveData change that arrives
        // mid-bind therefore sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelWriteStoragePermissionVisibility = 0;
        int viewModelReadStoragePermissionVisibility = 0;
        int viewModelPhoneStatePermissionVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPhoneStatePermission = null;
        ClickCommand viewModelReadStorageClick = null;
        ClickCommand viewModelBackClick = null;
        ClickCommand viewModelPermissionSettingsClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWriteStoragePermission = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReadStoragePermission = null;
        java.lang.Boolean viewModelReadStoragePermissionGetValue = null;
        ClickCommand viewModelWriteStorageClick = null;
        java.lang.Boolean viewModelWriteStoragePermissionGetValue = null;
        java.lang.Boolean viewModelPhoneStatePermissionGetValue = null;
        java.lang.String viewModelPhoneStatePermissionText = null;
        ClickCommand viewModelPhoneStateClick = null;
        boolean viewModelWriteStoragePermissionEnabled = false;
        java.lang.String viewModelReadStoragePermissionText = null;
        boolean viewModelPhoneStatePermissionEnabled = false;
        boolean viewModelReadStoragePermissionEnabled = false;
        // The field is read once into a local, so a single pass works with a single view model
        // throughout.
        com.belrotix.setting.ui.PrivacyVM viewModel = mViewModel;
        java.lang.String viewModelWriteStoragePermissionText = null;

        // 0x1f is the union of every mask below. A pass with none of the five low bits set reads
        // nothing and updates no view.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x18 covers a new view model or a full refresh. The five click commands are
            // read again; a null view model leaves them null, and the null commands are then
            // passed to ViewKt.setOnClick.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.readStorageClick
                        viewModelReadStorageClick = viewModel.readStorageClick;
                        // read viewModel.backClick
                        viewModelBackClick = viewModel.backClick;
                        // read viewModel.permissionSettingsClick
                        viewModelPermissionSettingsClick = viewModel.permissionSettingsClick;
                        // read viewModel.writeStorageClick
                        viewModelWriteStorageClick = viewModel.writeStorageClick;
                        // read viewModel.phoneStateClick
                        viewModelPhoneStateClick = viewModel.phoneStateClick;
                    }
            }
            // read viewModel.phoneStatePermission
            if ((dirtyFlags & 0x19L) != 0) {

                    // This block runs for mask 0x19: its own bit 0x1, a new view model (0x8) or a
                    // full refresh (0x10). Example: a phone state change alone leaves dirty at
                    // 0x1, which passes here but fails 0x18, 0x1a and 0x1c, so only mboundView6
                    // and mboundView7 are updated.
                    if (viewModel != null) {
                        // read viewModel.phoneStatePermission
                        viewModelPhoneStatePermission = viewModel.phoneStatePermission;
                    }
                    // Registering under local field 0 makes later changes to this LiveData arrive
                    // as onFieldChange with id 0. Passing null, as happens with a null view model,
                    // drops the earlier registration.
                    updateLiveDataRegistration(0, viewModelPhoneStatePermission);


                // getValue is called only when the LiveData exists. safeUnbox then turns a null
                // value into false, so a missing view model, LiveData or value all count as not
                // granted.
                if (viewModelPhoneStatePermission != null) {
                    // read viewModel.phoneStatePermission.getValue()
                    viewModelPhoneStatePermissionGetValue = viewModelPhoneStatePermission.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneStatePermission.getValue())
                viewModelPhoneStatePermissionEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneStatePermissionGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelPhoneStatePermissionEnabled) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneStatePermission.getValue()) ? View.GONE : View.VISIBLE
                viewModelPhoneStatePermissionVisibility = ((viewModelPhoneStatePermissionEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.phoneStatePermission.getValue()) ? "已开启" : "去开启"
                viewModelPhoneStatePermissionText = ((viewModelPhoneStatePermissionEnabled) ? ("已开启") : ("去开启"));
            }
            // read viewModel.writeStoragePermission
            if ((dirtyFlags & 0x1aL) != 0) {

                    // Mask 0x1a covers bit 0x2, a new view model or a full refresh. This LiveData
                    // is registered under local field 1 and unboxed in the same way as phone
                    // state.
                    if (viewModel != null) {
                        // read viewModel.writeStoragePermission
                        viewModelWriteStoragePermission = viewModel.writeStoragePermission;
                    }
                    updateLiveDataRegistration(1, viewModelWriteStoragePermission);


                if (viewModelWriteStoragePermission != null) {
                    // read viewModel.writeStoragePermission.getValue()
                    viewModelWriteStoragePermissionGetValue = viewModelWriteStoragePermission.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.writeStoragePermission.getValue())
                viewModelWriteStoragePermissionEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWriteStoragePermissionGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelWriteStoragePermissionEnabled) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.writeStoragePermission.getValue()) ? View.GONE : View.VISIBLE
                viewModelWriteStoragePermissionVisibility = ((viewModelWriteStoragePermissionEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.writeStoragePermission.getValue()) ? "已开启" : "去开启"
                viewModelWriteStoragePermissionText = ((viewModelWriteStoragePermissionEnabled) ? ("已开启") : ("去开启"));
            }
            // read viewModel.readStoragePermission
            if ((dirtyFlags & 0x1cL) != 0) {

                    // Mask 0x1c covers bit 0x4, a new view model or a full refresh. This LiveData
                    // is registered under local field 2 and unboxed in the same way.
                    if (viewModel != null) {
                        // read viewModel.readStoragePermission
                        viewModelReadStoragePermission = viewModel.readStoragePermission;
                    }
                    updateLiveDataRegistration(2, viewModelReadStoragePermission);


                if (viewModelReadStoragePermission != null) {
                    // read viewModel.readStoragePermission.getValue()
                    viewModelReadStoragePermissionGetValue = viewModelReadStoragePermission.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readStoragePermission.getValue())
                viewModelReadStoragePermissionEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReadStoragePermissionGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelReadStoragePermissionEnabled) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readStoragePermission.getValue()) ? View.GONE : View.VISIBLE
                viewModelReadStoragePermissionVisibility = ((viewModelReadStoragePermissionEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readStoragePermission.getValue()) ? "已开启" : "去开启"
                viewModelReadStoragePermissionText = ((viewModelReadStoragePermissionEnabled) ? ("已开启") : ("去开启"));
            }
        }
        // Click handlers are reattached only when the view model bit or the full-refresh bit is
        // set. A change that comes only from a LiveData leaves them as they are.
        if ((dirtyFlags & 0x18L) != 0) {

                ViewKt.setOnClick(this.mboundView1, viewModelBackClick);
                ViewKt.setOnClick(this.rowPhoneState, viewModelPhoneStateClick);
                ViewKt.setOnClick(this.rowReadStorage, viewModelReadStorageClick);
                ViewKt.setOnClick(this.rowWriteStorage, viewModelWriteStorageClick);
                ViewKt.setOnClick(this.rowPermissionSettings, viewModelPermissionSettingsClick);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // Read storage: mboundView10 is hidden when the permission is granted and
                // mboundView9 shows the first string; otherwise the icon is visible and the label
                // shows the second string.
                this.mboundView10.setVisibility(viewModelReadStoragePermissionVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelReadStoragePermissionText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // Write storage: mboundView3 is the label and mboundView4 is the icon, chosen by
                // the same rule.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelWriteStoragePermissionText);
                this.mboundView4.setVisibility(viewModelWriteStoragePermissionVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Phone state: mboundView6 is the label and mboundView7 is the icon. Example: if
                // phoneStatePermission holds true, mboundView7 becomes GONE and mboundView6 gets
                // the first string. With false, null or no view model, the icon is VISIBLE and the
                // label gets the second string.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPhoneStatePermissionText);
                this.mboundView7.setVisibility(viewModelPhoneStatePermissionVisibility);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.phoneStatePermission
//   flag 1 (0x2L): viewModel.writeStoragePermission
//   flag 2 (0x4L): viewModel.readStoragePermission
//   flag 3 (0x8L): viewModel
//   flag 4 (0x10L): null
//   flag 5 (0x20L): viewModel.writeStoragePermission.getValue() ? View.GONE : View.VISIBLE
//   flag 6 (0x40L): viewModel.writeStoragePermission.getValue() ? View.GONE : View.VISIBLE
//   flag 7 (0x80L): viewModel.writeStoragePermission.getValue() ? 已开启 : 去开启
//   flag 8 (0x100L): viewModel.writeStoragePermission.getValue() ? 已开启 : 去开启
//   flag 9 (0x200L): viewModel.readStoragePermission.getValue() ? View.GONE : View.VISIBLE
//   flag 10 (0x400L): viewModel.readStoragePermission.getValue() ? View.GONE : View.VISIBLE
//   flag 11 (0x800L): viewModel.phoneStatePermission.getValue() ? View.GONE : View.VISIBLE
//   flag 12 (0x1000L): viewModel.phoneStatePermission.getValue() ? View.GONE : View.VISIBLE
//   flag 13 (0x2000L): viewModel.readStoragePermission.getValue() ? 已开启 : 去开启
//   flag 14 (0x4000L): viewModel.readStoragePermission.getValue() ? 已开启 : 去开启
//   flag 15 (0x8000L): viewModel.phoneStatePermission.getValue() ? 已开启 : 去开启
//   flag 16 (0x10000L): viewModel.phoneStatePermission.getValue() ? 已开启 : 去开启
// flag mapping end
