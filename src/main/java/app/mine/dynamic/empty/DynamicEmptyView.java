/*
 * Inflates the empty-state layout into this LinearLayout and keeps its text view, so callers can
 * swap the message shown when there is nothing to list.
 */
package app.mine.dynamic.empty;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrotix.music.R;

/**
 * 我的动态 空布局
 */
public class DynamicEmptyView extends LinearLayout {

    public Context context;
    public TextView emptyContentView;

    public DynamicEmptyView(Context context) {
        super(context);
        this.context = context;
        inflate(context, R.layout.view_dynamic_empty, this);
        // Looked up once, right after inflation; setEmptyContent relies on this view being found
        // and non-null.
        emptyContentView = findViewById(R.id.view_dynamic_empty_tv_content);
    }

    public void setEmptyContent(String content){
        emptyContentView.setText(content);
    }
}
