package com.belrotix.setting.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.setting.listener.SettingState;
import app.ui.click.OnViewClickListener;

/**
 * Holds the settings screen's click state. Each listener below publishes one fixed SettingState
 * singleton through selectedOption, and observers react to that value.
 */
public final class SettingsViewModel extends ViewModel {
    /**
     * Public and mutable, so other classes can also push states, as FinishClickListener does.
     * LiveData delivers every setValue call, so tapping the same row twice notifies twice.
     */
    public final MutableLiveData<SettingState> selectedOption = new MutableLiveData<>();
    /**
     * Starts as an empty string, so an observer gets a value straight away.
     */
    private final MutableLiveData<String> subtitle = new MutableLiveData<>("");

    /**
     * Initial state: the back button is shown and the finish button is hidden.
     */
    private final MutableLiveData<Boolean> showBackButton = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> showFinishButton = new MutableLiveData<>(false);

    public final OnViewClickListener aboutClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            // setValue must run on the main thread. Click callbacks arrive there.
            selectedOption.setValue(SettingState.About.INSTANCE);
        }
    };
    public final OnViewClickListener agreementOneClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.AgreementOne.INSTANCE);
        }
    };
    public final OnViewClickListener agreementTwoClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.AgreementTwo.INSTANCE);
        }
    };
    public final OnViewClickListener agreementThreeClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.AgreementThree.INSTANCE);
        }
    };
    public final OnViewClickListener agreementFourClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.AgreementFour.INSTANCE);
        }
    };
    public final OnViewClickListener agreementFiveClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.AgreementFive.INSTANCE);
        }
    };
    public final OnViewClickListener privacyClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.Privacy.INSTANCE);
        }
    };
    public final OnViewClickListener exitClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.Exit.INSTANCE);
        }
    };
    /**
     * Publishes Idle, which observers can use to return to a neutral state after handling an
     * option.
     */
    public final OnViewClickListener idleClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.Idle.INSTANCE);
        }
    };

    public final OnViewClickListener clearCacheClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.ClearCache.INSTANCE);
        }
    };

    public final OnViewClickListener feedbackClick = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            selectedOption.setValue(SettingState.Feedback.INSTANCE);
        }
    };
}
