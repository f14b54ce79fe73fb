/*
 * Holds the settings screen state as LiveData and gives each settings action its own click
 * listener. Each listener writes its own SettingState singleton into selectedOption, and observers
 * of that LiveData act on the choice. The row fields expose the same listener objects under the
 * ClickAction type, so a layout row and its named listener share one instance and post the same
 * state. subtitle and the two button flags carry initial values only.
 */
package com.belrotix.setting.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.click.ClickAction;

import app.setting.listener.SettingState;
import app.ui.click.OnViewClickListener;

public final class SettingsViewModel extends ViewModel {
    /**
     * Public and mutable so that these listeners and FinishClickListener can set it. setValue must
     * run on the main thread, which view click callbacks do. Clicking the same row twice writes
     * the same singleton again, and observers are still notified, because setValue does not
     * compare against the old value.
     */
    public final MutableLiveData<SettingState> selectedOption = new MutableLiveData<>();
    /**
     * Starts as an empty string, so the first value an observer sees is "" rather than null.
     */
    private final MutableLiveData<String> subtitle = new MutableLiveData<>("");

    /**
     * The back button starts visible and the finish button starts hidden.
     */
    private final MutableLiveData<Boolean> showBackButton = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> showFinishButton = new MutableLiveData<>(false);

    /**
     * Each listener below differs only in the SettingState singleton it writes, for example About
     * here and Exit in exitClick.
     */
    public final OnViewClickListener aboutClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.About.instance);
        }
    };
    public final OnViewClickListener agreementOneClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.AgreementOne.instance);
        }
    };
    public final OnViewClickListener agreementTwoClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.AgreementTwo.instance);
        }
    };
    public final OnViewClickListener agreementThreeClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.AgreementThree.instance);
        }
    };
    public final OnViewClickListener agreementFourClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.AgreementFour.instance);
        }
    };
    public final OnViewClickListener agreementFiveClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.AgreementFive.instance);
        }
    };
    public final OnViewClickListener privacyClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.Privacy.instance);
        }
    };
    public final OnViewClickListener exitClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.Exit.instance);
        }
    };
    public final OnViewClickListener idleClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.Idle.instance);
        }
    };

    public final OnViewClickListener clearCacheClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.ClearCache.instance);
        }
    };

    public final OnViewClickListener feedbackClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.Feedback.instance);
        }
    };

    // The layout's rows, top to bottom, bound to the actions above in the same order.
    public final ClickAction firstRowClick = aboutClick;
    public final ClickAction secondRowClick = agreementOneClick;
    public final ClickAction thirdRowClick = agreementTwoClick;
    public final ClickAction fourthRowClick = agreementThreeClick;
    public final ClickAction fifthRowClick = agreementFourClick;
    public final ClickAction sixthRowClick = agreementFiveClick;
    public final ClickAction seventhRowClick = privacyClick;
    /**
     * Moving an assignment in this list changes which SettingState a layout row posts, and the
     * listener bodies above stay as they are.
     */
    public final ClickAction eighthRowClick = exitClick;
    public final ClickAction ninthRowClick = idleClick;
    public final ClickAction tenthRowClick = clearCacheClick;
    public final ClickAction eleventhRowClick = feedbackClick;
}
