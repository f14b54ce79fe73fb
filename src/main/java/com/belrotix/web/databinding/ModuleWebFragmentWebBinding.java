/*
 * Abstract binding type for the web fragment layout, exposing its ProgressBar and WebView as final
 * fields.
 */
package com.belrotix.web.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleWebFragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * The FrameLayout and RelativeLayout arguments are accepted but not kept, so only progressBar
   * and webView are reachable through this type.
   */
  public ModuleWebFragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout gainIconAdContainer, ProgressBar progressBar, RelativeLayout rlLayout,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
