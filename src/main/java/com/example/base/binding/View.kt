/*
 * Data-binding adapters that let layout XML set a view's background, enabled and selected state,
 * click listeners, size, padding and margins. The padding and margin adapters pick each side from
 * the most specific attribute given, then the axis attribute, then the shared one, and finally the
 * view's current value. They then hand the result to ViewSpacing to apply. The size adapter defers
 * width and height changes to a posted runnable, but sets minimum sizes right away.
 */
package com.example.base.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import app.view.util.Margins
import app.view.util.Paddings
import app.view.util.ViewSpacing

@BindingAdapter("setBackResource")
fun View.setBackResource(id: Int) {
    setBackgroundResource(id)
}

@BindingAdapter("enable")
fun View.enable(enable: Boolean) {
    this.isEnabled = enable
}

@BindingAdapter("viewSelected")
fun View.setViewSelected(selected: Boolean?) {
    // A null value leaves the current selected state as it is instead of clearing it.
    selected?.let { this.isSelected = it }
}

/**
 * With requireAll false, any subset of these attributes can be used on a view, and the ones left
 * out arrive as null.
 */
@BindingAdapter(
    value = [
        "layoutWidth",
        "layoutHeight",
        "minWidth",
        "minHeight"],
    requireAll = false
)
fun View.minHeight(
    layoutWidth: Int?,
    layoutHeight: Int?,
    minWidth: Int?,
    minHeight: Int?,
) {
    if (layoutWidth != null || layoutHeight != null)
        // Width and height are set in a posted runnable, so the change runs after the current
        // message. requestLayout then makes the new params take effect, and only the dimension
        // that was given is overwritten.
        post {
            layoutParams.apply {
                layoutWidth?.also {
                    width = it
                }
                layoutHeight?.also {
                    height = it
                }
            }
            requestLayout()
        }
    // Unlike width and height, a missing minimum is reset to 0 rather than kept. For example,
    // giving only minWidth=40 sets the minimum width to 40 and the minimum height to 0.
    setMinimumWidth(minWidth ?: 0)
    setMinimumHeight(minHeight ?: 0)
}

@BindingAdapter("onClick")
fun View.setOnClick(listener: View.OnClickListener){
    setOnClickListener(listener)
}

/**
 * This has the same Kotlin name as the onClick adapter, but its attribute and parameter type
 * differ, so binding chooses between them by attribute.
 */
@BindingAdapter("onSingleClick")
fun View.setOnClick(listener: app.view.util.SingleClickListener){
    setOnClickListener(listener)
}

@BindingAdapter(value = [
    "paddingStart",
    "paddingTop",
    "paddingEnd",
    "paddingBottom",
    "paddingHorizontal",
    "paddingVertical",
    "padding"
], requireAll = false
)
fun View.setPadding(
    paddingStart: Int?,
    paddingTop: Int?,
    paddingEnd: Int?,
    paddingBottom: Int?,
    paddingHorizontal: Int?,
    paddingVertical: Int?,
    padding: Int?
) {
    // For example, paddingHorizontal=8 with padding=4 gives start 8, end 8, top 4 and bottom 4,
    // and paddingStart=2 would override only the start value.
    ViewSpacing(
        Paddings(
            paddingStart ?: paddingHorizontal ?: padding ?: this.paddingStart,
            paddingTop ?: paddingVertical ?: padding ?: this.paddingTop,
            paddingEnd ?: paddingHorizontal ?: padding ?: this.paddingEnd,
            paddingBottom ?: paddingVertical ?: padding ?: this.paddingBottom
        )
    ).apply(this)
}


@BindingAdapter(value = [
    "marginStart",
    "marginTop",
    "marginEnd",
    "marginBottom",
    "marginHorizontal",
    "marginVertical",
    "margin"
], requireAll = false)
fun View.setMargin(
    marginStart: Int?,
    marginTop: Int?,
    marginEnd: Int?,
    marginBottom: Int?,
    marginHorizontal: Int?,
    marginVertical: Int?,
    margin: Int?
) {
    // If the view's layout params carry no margins, params is null and the view is left unchanged.
    val params = if (this.layoutParams !is ViewGroup.MarginLayoutParams) null else this.layoutParams as ViewGroup.MarginLayoutParams

    params?.let {
        // This uses the same fallback chain as padding, with the params' current margins as the
        // last resort.
        val lp = ViewSpacing(
            margin = Margins(
                marginStart ?: marginHorizontal ?: margin ?: it.marginStart,
                marginTop ?: marginVertical ?: margin ?: it.topMargin,
                marginEnd ?: marginHorizontal ?: margin ?: it.marginEnd,
                marginBottom ?: marginVertical ?: margin ?: it.bottomMargin
            )
        )
        lp.apply(this)
    }
}
