package com.belrotix.home.ui;

import androidx.fragment.app.Fragment;

/**
 * Placeholder fragment with no layout. The public no-arg constructor lets the system recreate it.
 */
public final class HomeNullFragment extends Fragment {

    public HomeNullFragment() {
        // Required empty public constructor
    }

}
