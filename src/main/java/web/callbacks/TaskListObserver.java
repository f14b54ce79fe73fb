/*
 * On every update from the observed LiveData, attaches a fresh JsBridge to the fragment's WebView
 * under the name "native" when the fragment has an activity, then loads the fragment's page URL.
 */
package web.callbacks;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.web.bridge.JsBridge;
import com.belrotix.web.ui.WebTaskFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TaskListObserver implements Observer {
    public final WebTaskFragment fragment;

    public TaskListObserver(WebTaskFragment webTaskFragment) {
        this.fragment = webTaskFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        WebTaskFragment webTaskFragment = this.fragment;
        List list = (List) obj;
        int code = 0;
        Intrinsics.checkNotNullParameter(webTaskFragment, "this$0");
        FragmentActivity activity = webTaskFragment.getActivity();
        if (activity != null) {
            webTaskFragment.getBinding().webView.addJavascriptInterface(new JsBridge(activity), "native");
        }
        // The load must follow addJavascriptInterface, because WebView exposes a newly added
        // interface only to pages loaded afterwards.
        webTaskFragment.getBinding().webView.loadUrl(webTaskFragment.pageUrl);
    }
}
