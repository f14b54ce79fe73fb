/*
 * Holds whether the downloads list is in edit mode as observable LiveData. It starts at false and
 * callers reach it through getEditMode.
 */
package com.example.module_music.ui.song.downloads;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MyDownloadsViewModel extends ViewModel {
  public final MutableLiveData<Boolean> getEditMode() {
    return this.editMode;
  }

  private final MutableLiveData<Boolean> editMode = new MutableLiveData<Boolean>(Boolean.valueOf(false));
}
