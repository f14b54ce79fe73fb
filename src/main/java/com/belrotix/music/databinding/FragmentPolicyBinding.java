/*
 * Base binding of the agreement dialog. It holds the title, the contents and the agree and
 * disagree buttons, and inflate builds the layout and its binding in one call.
 */
package com.belrotix.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotix.music.R;

/**
 * Binding of fragment_policy, the agreement dialog shared by the policy fragments.
 */
public abstract class FragmentPolicyBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeButton;

  @NonNull
  public final TextView contentsText;

  @NonNull
  public final Button disagreeButton;

  @NonNull
  public final TextView titleText;

  /**
   * The four views arrive in alphabetical order of their names, not in layout order, so callers
   * must keep the parameters and the slots in step.
   */
  public FragmentPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agreeButton, TextView contentsText, Button disagreeButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.contentsText = contentsText;
    this.disagreeButton = disagreeButton;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_policy with the default binding component. root and attachToRoot act as in
    // LayoutInflater, and root supplies layout parameters even when the view is not attached.
    return ViewDataBinding.<FragmentPolicyBinding>inflateInternal(inflater, R.layout.fragment_policy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
