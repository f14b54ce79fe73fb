/*
 * Confirmation dialog with a title, a message, up to two buttons and an optional close icon. It
 * builds on the base dialog and turns off cancelling by back press or outside touch. newInstance
 * stores the title and message in the arguments. The setters store button text, colours,
 * visibility and listeners in fields that createView and initBtn read when the view is built, so
 * callers must set them before the dialog is shown. The left button cancels, the right button
 * confirms and the close icon only dismisses, each reporting to whichever listeners are set.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.example.base.utils.DisplayUtils;
import com.example.module_music.R;

public class ZegoMeetingDialog extends ZegoBaseDialogFragment {
    private static final String TAG = "ZegoMeetingDialog";

    private TextView mTitle;
    private TextView mContent;
    private TextView mLeft;
    private TextView mRight;
    private ImageView mClose;
    private boolean isCloseVisible=false;
    private boolean isLeftVisible=true;
    private boolean isRightVisible=true;
    private ShowListener mShowListener;
    private CloseListener mCloseListener;
    private ConfirmListener mConfirmListener;
    private CancelListener mCancelListener;
    private DialogClickListener mDialogClickListener;
    private DialogClickListenerWithParam mDialogClickListenerWithParam;
    private String leftBtnString;
    private String rightBtnString;
    /**
     * These instance defaults read the static colours, which are set when the class is
     * initialised, before any instance exists.
     */
    private int leftBgColor=default_left_btn_color;
    private int rightBgColor=default_right_btn_color;

    private static final int default_left_btn_color= Color.parseColor("#666666");
    private static final int default_right_btn_color=Color.parseColor("#1a7bff");
    /**
     * Corner radius for both button backgrounds, in dp, converted to pixels when the backgrounds
     * are drawn.
     */
    private int radiusDp=4;
    public boolean expanded=false;// widens both buttons to a fixed width

    @Override
    public float backgroundDimAmount() {
        return 0.5f;
    }

    @Override
    public boolean cancelable() {
        return false;
    }

    @Override
    public int getDialogStyle() {
        return super.getDialogStyle();
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
       ViewGroup itemView=(ViewGroup)inflater.inflate(R.layout.layout_zego_meeting_dialog,null);
        mTitle=itemView.findViewById(R.id.title);
        mContent=itemView.findViewById(R.id.content);
        mLeft=itemView.findViewById(R.id.left_btn);
        mRight=itemView.findViewById(R.id.right_btn);
        mClose=itemView.findViewById(R.id.close);
        // Arguments are present only when the dialog is built through newInstance; otherwise the
        // title and message keep the layout's text.
        Bundle bundle=getArguments();
        if(bundle!=null){
            String content=bundle.getString("content");
            String title=bundle.getString("title");
            mTitle.setText(title);
            mContent.setText(content);
        }

        if(expanded) {
            // Both buttons get the same fixed width, 68 dp converted to pixels, replacing the
            // width the layout gave them.
            int width= DisplayUtils.dp2px(getContext(),68);
            ViewGroup.LayoutParams leftParams=mLeft.getLayoutParams();
            leftParams.width=width;
            ViewGroup.LayoutParams rightParams=mRight.getLayoutParams();
            rightParams.width=width;

            mLeft.setLayoutParams(leftParams);
            mRight.setLayoutParams(rightParams);
        }
        initBtn();

        mLeft.setOnClickListener(v->onCancel());
        mRight.setOnClickListener(v->onConfirm());
        mClose.setOnClickListener(v->onClose());
        // Called during view creation, so the listener runs before the dialog is on screen.
        if(mShowListener!=null){
            mShowListener.onShow();
        }

        return itemView;
    }

    private void initBtn(){
        if(isLeftVisible){
            // Each button gets its own drawable, so the left and right colours stay independent.
            GradientDrawable gradientDrawable=new GradientDrawable();
            gradientDrawable.setColor(leftBgColor);
            gradientDrawable.setCornerRadius(DisplayUtils.dp2px(getContext(),radiusDp));
            mLeft.setBackground(gradientDrawable);
            mLeft.setVisibility(View.VISIBLE);
        }else{
            mLeft.setVisibility(View.GONE);
        }

        if(isRightVisible){
            GradientDrawable gradientDrawable=new GradientDrawable();
            gradientDrawable.setColor(rightBgColor);
            gradientDrawable.setCornerRadius(DisplayUtils.dp2px(getContext(),radiusDp));
            mRight.setBackground(gradientDrawable);
            mRight.setVisibility(View.VISIBLE);
        }else{
            mRight.setVisibility(View.GONE);
        }

        if(isCloseVisible){
            mClose.setVisibility(View.VISIBLE);
        }else{
            mClose.setVisibility(View.GONE);
        }

        // A null string leaves the button with empty text.
        mLeft.setText(leftBtnString);
        mRight.setText(rightBtnString);
    }

    /**
     * Lets the right button's text change after the view exists; before createView, initBtn uses
     * the stored string instead.
     */
    public void updateRightView(){
        if(mRight!=null){
            mRight.setText(rightBtnString);
        }
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
    }

    public void setDialogClickListenerWithParam(DialogClickListenerWithParam dialogClickListenerWithParam) {
        mDialogClickListenerWithParam = dialogClickListenerWithParam;
    }

    public void setCloseVisible(boolean isVisible){
        isCloseVisible=isVisible;
    }

    public void setLeftBgColor(int leftBgColor) {
        this.leftBgColor = leftBgColor;
    }

    public void setLeftBtnVisible(boolean isVisible){
        isLeftVisible=isVisible;
    }

    public void setRightBtnVisible(boolean isVisible){
        isRightVisible=isVisible;
    }

    public void setRightColor(int rightBgColor){
        this.rightBgColor=rightBgColor;
    }

    public void setLeftBtnString(String leftBtnString) {
        this.leftBtnString = leftBtnString;
    }

    public void setRightBtnString(String rightBtnString) {
        this.rightBtnString = rightBtnString;
    }

    public static ZegoMeetingDialog newInstance(String title,String content){
        ZegoMeetingDialog dialog=new ZegoMeetingDialog();
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putString("content",content);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void onCancel(){
        // The dialog starts dismissing before the listeners run.
        dismiss();
        if(mDialogClickListener!=null){
            mDialogClickListener.onCancel();
        }
        if(mDialogClickListenerWithParam!=null){
            mDialogClickListenerWithParam.onCancel(this);
        }
    }

    /**
     * The close icon dismisses without notifying any listener.
     */
    private void onClose(){
        dismiss();
    }

    private void onConfirm(){
        // The dialog closes itself on confirm only when a ConfirmListener is set. With only the
        // click listeners it stays open unless they dismiss it, which the listener with a
        // parameter can do through the dialog it is passed.
        if(mConfirmListener!=null){
            dismiss();
            mConfirmListener.onConfirm();
        }
        if(mDialogClickListener!=null){
            mDialogClickListener.onConfirm();
        }
        if(mDialogClickListenerWithParam!=null){
            mDialogClickListenerWithParam.onConfirm(this);
        }
    }

    public void expandWidth(){
        // Read in createView, so this must be called before the view is created.
        expanded=true;
    }

    public void setShowListener(ShowListener showListener) {
        mShowListener = showListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    public interface CloseListener {
        void onClose();
    }

    public interface ShowListener {
        void onShow();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface DialogClickListener {
        void onCancel();
        void onConfirm();
    }

    public interface DialogClickListenerWithParam{
        /**
         * Receives this dialog so the caller can act on it, for example to dismiss it.
         */
        void onCancel(DialogFragment dialog);
        void onConfirm(DialogFragment dialog);
    }

}
