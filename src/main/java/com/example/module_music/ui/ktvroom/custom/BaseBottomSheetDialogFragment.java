/*
 * Base for bottom sheet dialogs. Subclasses supply a layout id and an initView hook, and this
 * class inflates that layout. After the activity is created, it makes the sheet's
 * BottomSheetBehavior hideable, skips the collapsed state and clears the container background. If
 * showHeight is true when the dialog appears, the show listener fixes the sheet at height dp and
 * expands it. mContext is set in onAttach and dp2px reads it, so conversions work only after
 * attach.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.module_music.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public View rootView;//总的view
    public Context mContext;
    public BottomSheetBehavior mBehavior;
    /**
     * Sheet height in dp, read only when setupRatio runs at show time.
     */
    private int height = 385;
    public boolean showHeight = false;
    public Dialog dialog;


    public boolean isShowHeight() {
        return showHeight;
    }

    public void setShowHeight(boolean showHeight) {
        this.showHeight = showHeight;
    }

    private void setupRatio(BottomSheetDialog bottomSheetDialog) {
        // The Material sheet container inside BottomSheetDialog; it holds the behavior fetched
        // next.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = dp2px(height);
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 385 dp at density 2.0 gives
        // 770.5, which becomes 770; 10.3 dp at 1.5 gives 15.95, which becomes 15.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 设置布局ID
     */
    public abstract int getLayoutResId();

    /**
     * 初始化视图
     */
    public abstract void initView(Bundle savedInstanceState);

    //    dialog初始化view创建
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        // Runs after rootView is assigned, so subclasses can find their views through rootView.
        initView(savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        // The inflated view now sits inside the sheet container. Hideable plus skipCollapsed lets
        // a swipe down close the sheet without stopping half open.
        mBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        mBehavior.setHideable(true);
        mBehavior.setSkipCollapsed(true);
        ((View) rootView.getParent()).setBackgroundColor(Color.TRANSPARENT);//背景透明
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateDialog builds the dialog, so the style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaeBottomSheetDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                // Read when the dialog shows, so setShowHeight only matters if it is called before
                // then.
                if (isShowHeight()) {
                    setupRatio(d);
                }

            }
        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewGroup parent = (ViewGroup) rootView.getParent();
        parent.removeView(rootView);
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
