/*
 * Holds no state; the action sheet only scopes an instance to itself.
 */
package com.example.module_music.ui.dialog;

import androidx.lifecycle.ViewModel;

public class SongActionViewModel extends ViewModel {

}
