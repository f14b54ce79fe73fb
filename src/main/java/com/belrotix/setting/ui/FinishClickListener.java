/*
 * Click listener that writes the Finish state into the settings view model's selectedOption;
 * viewModel must be assigned before the first click.
 */
package com.belrotix.setting.ui;

import android.view.View;

import app.setting.listener.SettingState;
import app.ui.click.OnViewClickListener;

public final class FinishClickListener extends OnViewClickListener {
    public SettingsViewModel viewModel;

    @Override
    public void onViewClick(View v) {
        viewModel.selectedOption.setValue(SettingState.Finish.instance);
    }
}
