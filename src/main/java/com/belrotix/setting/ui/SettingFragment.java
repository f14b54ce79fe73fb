/*
 * Hosts the settings layout in a fragment. onCreateView, which runs before onViewCreated, creates
 * a SettingsViewModel scoped to this fragment and binds it to the layout. onViewCreated then
 * observes the model's selectedOption with SettingFragmentObserver.
 */
package com.belrotix.setting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.belrotix.music.R;
import com.belrotix.setting.databinding.ModuleSettingActivitySettingBinding;

import app.setting.listener.SettingFragmentObserver;

public final class SettingFragment extends Fragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LiveData selectedOption = null; // 定义 LiveData 变量并设置默认值

        // 观察 LiveData 的变化，并执行相应逻辑
        SettingsViewModel settingsViewModel = this.viewModel;
        if (settingsViewModel != null) {
            selectedOption = settingsViewModel.selectedOption;
        }
        if (selectedOption != null) {
            // Observed with the view's lifecycle owner, so delivery follows the view's
            // lifecycle rather than the fragment's.
            selectedOption.observe(getViewLifecycleOwner(), new SettingFragmentObserver(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keyed to this fragment, so it is a separate instance from the one SettingsActivity
        // creates.
        this.viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

        // Inflated with a null parent, so the root's layout attributes are not turned into layout
        // params at this point.
        ViewDataBinding viewDataBinding =
            DataBindingUtil.inflate(getLayoutInflater(), R.layout.module_setting_activity_setting, null, false);
        this.binding = (ModuleSettingActivitySettingBinding) viewDataBinding;
        this.binding.setViewModel(this.viewModel);
        // The binding's own LiveData updates follow the fragment's lifecycle, while selectedOption
        // below follows the view's.
        this.binding.setLifecycleOwner(this);
        View root = this.binding.getRoot();
        return root;
    }
    public static final int REQUEST_CODE = 0;
    public ModuleSettingActivitySettingBinding binding;
    public SettingsViewModel viewModel;

}
