/*
 * Receives the result of a script evaluated in the page. When the result is non-empty, it becomes
 * the centered title of a new transparent action bar whose left button is WebBackClickListener.
 */
package web.callbacks;

import android.webkit.ValueCallback;

import androidx.core.content.ContextCompat;

import ui.actionbar.ActionBarBuilder;
import com.belrotix.web.ui.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebResultCallback implements ValueCallback {
    public final WebActivity.WebPageClient pageClient;

    public WebResultCallback(WebActivity.WebPageClient pageClient) {
        this.pageClient = pageClient;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        WebActivity.WebPageClient webPageClient = this.pageClient;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(webPageClient, "this$0");
        // strip the quotes around the value returned by the script
        String value = kotlin.text.StringsKt.replace(str, "\"", "", false);
        // An empty string result, "\"\"" before stripping, leaves the current bar unchanged.
        if (!Intrinsics.areEqual(value, "")) {
            WebActivity webActivity = webPageClient.activity;
            ActionBarBuilder builder = new ActionBarBuilder(webActivity);
            builder.withCenterTitle(value, null);
            builder.leftListener = new WebBackClickListener(webPageClient);
            builder.leftIconRes = 0;
            builder.backgroundColor = ContextCompat.getColor(webPageClient.activity, android.R.color.transparent);
            builder.buildView(true);
        }
    }
}
