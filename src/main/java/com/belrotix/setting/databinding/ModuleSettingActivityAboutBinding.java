package com.belrotix.setting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrotix.setting.ui.AboutTTCTActivity;

public abstract class ModuleSettingActivityAboutBinding extends ViewDataBinding {
  /**
   * Set through setActivity, which marks the binding dirty and requests a rebind.
   */
  @Bindable
  public AboutTTCTActivity activity;

  /**
   * Only the root and the field count reach the base class. None of the views passed here is
   * stored; activity is the only public state.
   */
  public ModuleSettingActivityAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Placeholder bottomHolder, ImageView ivBack, ImageView ivLogo,
      LinearLayout llTop, RelativeLayout rlCopyright, RelativeLayout rlServiceEmail,
      RelativeLayout rlServiceIp, RelativeLayout rlServiceQq, RelativeLayout rlTitle,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(@Nullable AboutTTCTActivity activity);
}
