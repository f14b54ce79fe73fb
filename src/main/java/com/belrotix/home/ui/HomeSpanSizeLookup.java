/*
 * Sets grid span sizes for the two-span home list from the item class at each position.
 */
package com.belrotix.home.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belrotix.home.vo.HomeSheet1ItemVO;
import com.belrotix.home.vo.HomeSheet2ItemVO;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeFragment fragment;

    @Override
    public int getSpanSize(int position) {
        // A sheet item takes one span, so two sit side by side; every other item takes both spans.
        return (fragment.homeItems.get(position) instanceof HomeSheet1ItemVO) || (fragment.homeItems.get(position) instanceof HomeSheet2ItemVO) ? 1 : 2;
    }

    public HomeSpanSizeLookup(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
