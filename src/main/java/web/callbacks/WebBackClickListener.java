/*
 * Back-button handler for the web page's action bar. It steps back in WebView history, hiding the
 * layout, when wb_web has history, and closes the activity otherwise.
 */
package web.callbacks;

import android.view.View;
import android.webkit.WebView;

import com.belrotix.music.R;
import com.belrotix.web.ui.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebBackClickListener implements View.OnClickListener {
    public final WebActivity.WebPageClient pageClient;

    public WebBackClickListener(WebActivity.WebPageClient pageClient) {
        this.pageClient = pageClient;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebActivity.WebPageClient webPageClient = this.pageClient;
        Intrinsics.checkNotNullParameter(webPageClient, "this$0");
        WebView webView = (WebView) webPageClient.activity.findViewById(R.id.wb_web);
        boolean z = false;
        // A missing wb_web view counts as having no history, so the click finishes the activity.
        if (webView != null && webView.canGoBack()) {
            z = true;
        }
        if (z) {
            webPageClient.activity.goBackAndHideLayout();
        } else {
            webPageClient.activity.finish();
        }
    }
}
