package app.view.util

import android.view.View
import android.view.ViewGroup

/** Padding of the four sides, start and end following the layout direction. */
data class Paddings(val start: Int, val top: Int, val end: Int, val bottom: Int)

/** Margins of the four sides, start and end following the layout direction. */
data class Margins(val start: Int, val top: Int, val end: Int, val bottom: Int)

/**
 * Padding and/or margins to set on a view; a null part is left as it is.
 */
class ViewSpacing(val padding: Paddings? = null, val margin: Margins? = null) {

    fun apply(view: View) {
        padding?.let { view.setPaddingRelative(it.start, it.top, it.end, it.bottom) }
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        margin?.let {
            params.marginStart = it.start
            params.topMargin = it.top
            params.marginEnd = it.end
            params.bottomMargin = it.bottom
            view.layoutParams = params
        }
    }
}
