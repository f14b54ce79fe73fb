/*
 * ARouter callback that clears SongsFragment.isStarting on arrival, so play accepts taps again.
 */
package com.example.module_music.ui.song

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

class SongsFragmentArrivalCallback(private val fragment: SongsFragment) : NavCallback() {
    override fun onArrival(postcard: Postcard) {
        fragment.isStarting = false
    }
}
