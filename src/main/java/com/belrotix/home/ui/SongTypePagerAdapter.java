/*
 * Supplies one SongFragment page per song type in MusicRepository's current list, passing each
 * page its type name and index as arguments. The count, the titles and the pages all read the
 * repository value at call time, so a null value yields zero pages.
 */
package com.belrotix.home.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.module_music.repository.MusicRepository;
import com.example.module_music.repository.remote.entities.SongTypeData;

import java.util.List;

public final class SongTypePagerAdapter extends FragmentStatePagerAdapter {
    @Override
    public int getCount() {
        List<SongTypeData> it = MusicRepository.Companion.getInstance().getMSongTypeData().getValue();
        int i = 0;
        if (it != null) {
            i = it.size();
        }
        return i;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        List<SongTypeData> it = MusicRepository.Companion.getInstance().getMSongTypeData().getValue();
        String title = "";
        if (it != null) {
            // A null entry or null type name gives an empty title.
            SongTypeData songTypeData = it.get(position);
            if (songTypeData != null) {
                String typeName = songTypeData.getTypeName();
                if (typeName != null) {
                    title = typeName;
                }
            }
        }
        return title;
    }

    @Override
    public Fragment getItem(final int position) {
        List<SongTypeData> it = MusicRepository.Companion.getInstance().getMSongTypeData().getValue();
        String title = "";
        if (it != null) {
            SongTypeData songTypeData = it.get(position);
            if (songTypeData != null) {
                String typeName = songTypeData.getTypeName();
                if (typeName != null) {
                    title = typeName;
                }
            }
        }
        Fragment fragment = new SongFragment();
        Bundle bundle = new Bundle();
        // Arguments: "title" is the type name or "", and "currentIndex" is the page position.
        bundle.putString("title", title);
        bundle.putInt("currentIndex", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SongTypePagerAdapter(FragmentManager manager) {
        // Only the visible page's fragment is resumed; the other pages stay at most started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
