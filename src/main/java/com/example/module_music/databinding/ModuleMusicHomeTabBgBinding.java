/*
 * Wraps the home tab layout, a LinearLayout root with one TextView, in a plain view binding with
 * no bound data. inflate never attaches during inflation and instead adds the root to the parent
 * itself when asked. bind looks up tv_tab by id and fails at once with the resource name when that
 * view is absent.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class ModuleMusicHomeTabBgBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTab;

    private ModuleMusicHomeTabBgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMusicHomeTabBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMusicHomeTabBgBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still uses the parent for layout params but leaves the add to the
        // check below, so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.module_music_home_tab_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMusicHomeTabBgBinding bind(@NonNull View rootView) {

        int id;
        // The labeled block lets a failed lookup break out to one shared error path, where the
        // last id tried names the missing view.
        missingId: {
            id = R.id.tv_tab;
            TextView tvTab = rootView.findViewById(id);
            if (tvTab == null) {
                break missingId;
            }

            // The cast requires the view passed in to be a LinearLayout.
            return new ModuleMusicHomeTabBgBinding((LinearLayout) rootView, tvTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
