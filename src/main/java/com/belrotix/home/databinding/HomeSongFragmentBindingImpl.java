/*
 * Binds the song home layout's views to typed fields. A static table maps each view id to a slot,
 * the public constructor resolves the view tree into an array with mapBindings, and the private
 * constructor passes each slot to the superclass as a typed view. No variable is observed, so the
 * dirty-flag cycle only marks the binding as pending and then clears it. invalidateAll sets a flag
 * and requests a rebind, hasPendingBindings reports a non-zero flag, and executeBindings resets
 * the flag without touching any view.
 */
package com.belrotix.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotix.music.R;

public class HomeSongFragmentBindingImpl extends HomeSongFragmentBinding {

    /**
     * Maps each layout view id to its index in the bindings array. Slot 0 is not in this table; it
     * is read back later as the root LinearLayout, which is why the indices here start at 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_tab, 1);
        sViewsWithIds.put(R.id.rl_tab_1, 2);
        sViewsWithIds.put(R.id.cv_img, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.lav_play, 5);
        sViewsWithIds.put(R.id.iv_film, 6);
        sViewsWithIds.put(R.id.fl_line, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.ib_play, 10);
        sViewsWithIds.put(R.id.tv_tag, 11);
        sViewsWithIds.put(R.id.rl_tab_2, 12);
        sViewsWithIds.put(R.id.cv_img1, 13);
        sViewsWithIds.put(R.id.iv_img1, 14);
        sViewsWithIds.put(R.id.lav_play1, 15);
        sViewsWithIds.put(R.id.iv_film1, 16);
        sViewsWithIds.put(R.id.tv_title1, 17);
        sViewsWithIds.put(R.id.tv_content1, 18);
        sViewsWithIds.put(R.id.ib_play1, 19);
        sViewsWithIds.put(R.id.tv_tag1, 20);
        sViewsWithIds.put(R.id.rl_tab_3, 21);
        sViewsWithIds.put(R.id.cv_img2, 22);
        sViewsWithIds.put(R.id.iv_img2, 23);
        sViewsWithIds.put(R.id.lav_play2, 24);
        sViewsWithIds.put(R.id.iv_film2, 25);
        sViewsWithIds.put(R.id.tv_title2, 26);
        sViewsWithIds.put(R.id.tv_content2, 27);
        sViewsWithIds.put(R.id.ib_play2, 28);
        sViewsWithIds.put(R.id.tv_tag2, 29);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public HomeSongFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // 30 is the length of the bindings array: slot 0 plus the 29 ids in sViewsWithIds. If an
        // index in the table is raised without raising this count, the code would read past the
        // end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private HomeSongFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root,
                                        Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. The casts must follow the
        // superclass constructor's parameter order. For example, bindings[3] is the cv_img card
        // and bindings[13] is the cv_img1 card, as put in the static table.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[22]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[25]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[23]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[15]
                , (com.airbnb.lottie.LottieAnimationView) bindings[24]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[26]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then records this binding on
        // root, so the binding can be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first binding pass calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
            // Reads and writes of mDirtyFlags in this class all happen under this object's lock.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted, and it goes to setFragment. Any other id returns false,
        // which tells the caller that the binding does not know that variable.
        if (11 == variableId) {
            setFragment((com.belrotix.home.ui.SongFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Takes the fragment but stores nothing, so setting it changes no view and marks nothing
     * dirty.
     */
    @Override
    public void setFragment(@Nullable com.belrotix.home.ui.SongFragment Fragment) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for field 0 and for every other id, so no field change ever causes a
        // rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, because no bound variable has anything to write into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
