package app.view.util

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores clicks coming less than [interval] ms after the last one it passed on.
 */
abstract class SingleClickListener(private val interval: Long = 500L) : View.OnClickListener {
    // no click passed on yet
    private var lastClickTime = -1L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime < 0 || now - lastClickTime >= interval) {
            lastClickTime = now
            onSingleClick(v)
        }
    }

    abstract fun onSingleClick(v: View)
}
