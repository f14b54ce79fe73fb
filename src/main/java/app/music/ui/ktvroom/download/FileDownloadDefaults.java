/*
 * Empty static body for the download listener's progress hook; the progress value is ignored.
 */
package app.music.ui.ktvroom.download;

import com.example.module_music.ui.ktvroom.download.impl.FileDownloadStateListener;

public final class FileDownloadDefaults {

    public static void onDownloadProgress(FileDownloadStateListener this_, float progress) {
    }
}
