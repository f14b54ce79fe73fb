/*
 * Supplies one CoverFragment per song to a ViewPager, passing the song's img or an empty string
 * when the song or its image is null.
 */
package com.example.module_music.ui.playback

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.belrotix.bean.song.Song

/**
 * size sets the page count, so it must not exceed list.size, or getItem throws
 * IndexOutOfBoundsException.
 */
class PlaybackPagerAdapter(private val list: List<Song?>, private val size: Int, fragmentManager: FragmentManager ) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return size
    }

    override fun getItem(position: Int): Fragment {
     return   CoverFragment.newInstance(list[position]?.img ?: "")
    }
    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }
}
