/*
 * Empty view model that holds only a fixed log tag and keeps no login state.
 */
package com.belrotix.home.ui.login;

import androidx.lifecycle.ViewModel;

public final class WeChatLoginViewModel extends ViewModel {
    public final String tag = "WeChatLoginViewModel";

    public WeChatLoginViewModel() {
    }
}
