// Stand-in for pager-bottom-tab-strip (me.majiajie:pager-bottom-tab-strip, not served): the members the app calls.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Lays the custom tabs out in one row of equal widths and keeps the selection.
 */
public class CustomItemLayout extends LinearLayout {

    private final List<BaseTabItem> mItems = new ArrayList<>();

    private final List<OnTabItemSelectedListener> mSelectedListeners = new ArrayList<>();

    private int mSelected = -1;

    public CustomItemLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds the tabs in order, all unchecked, then checks the first.
     */
    public void initialize(List<BaseTabItem> items) {
        mItems.clear();
        mItems.addAll(items);
        removeAllViews();
        for (final BaseTabItem item : mItems) {
            item.setChecked(false);
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = mItems.indexOf(item);
                    if (index >= 0) {
                        setSelect(index);
                    }
                }
            });
        }
        mSelected = 0;
        mItems.get(0).setChecked(true);
    }

    public void setSelect(int index) {
        if (index == mSelected) {
            for (OnTabItemSelectedListener listener : new ArrayList<>(mSelectedListeners)) {
                listener.onRepeat(index);
            }
            return;
        }
        BaseTabItem next = mItems.get(index);
        int old = mSelected;
        mSelected = index;
        if (old >= 0) {
            mItems.get(old).setChecked(false);
        }
        next.setChecked(true);
        for (OnTabItemSelectedListener listener : new ArrayList<>(mSelectedListeners)) {
            listener.onSelected(index, old);
        }
    }

    public int getItemCount() {
        return mItems.size();
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mSelectedListeners.add(listener);
    }
}
