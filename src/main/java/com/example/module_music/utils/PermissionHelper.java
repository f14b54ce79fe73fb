/*
 * Checks the microphone permission and, when it is missing, adds a window-less RequestFragment to
 * the activity and asks through it. The fragment passes the answer to the stored GrantResult and
 * then removes itself.
 */
package com.example.module_music.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for a runtime permission and reports whether it is granted.
 */
public class PermissionHelper {
    private static final String FRAGMENT_TAG = "PermissionHelper";
    /**
     * RequestFragment only answers results that carry this code.
     */
    private static final int REQUEST_CODE = 1001;

    public interface GrantResult {
        void onGrantResult(boolean granted);
    }

    /**
     * Reports at once when the microphone may be used, else asks the user first.
     */
    public static void onAudioPermissionGranted(FragmentActivity activity, GrantResult result) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            result.onGrantResult(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mResult = result;
        // commitNow attaches the fragment synchronously, since requestPermissions needs an
        // attached fragment; like any commit, it throws once the activity's state is saved.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
    }

    /**
     * Window-less fragment that receives the answer of the permission request.
     */
    public static class RequestFragment extends Fragment {
        private GrantResult mResult;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // mResult is not restored when the fragment is recreated, so it can be null here.
            if (mResult != null) {
                mResult.onGrantResult(granted);
            }
            // commitAllowingStateLoss lets the removal go ahead even when the result arrives after
            // the activity saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
