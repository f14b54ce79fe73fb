/*
 * Fixed integer ids for the data-binding variable names used by this module's layouts; _all is 0,
 * the other names take 1 through 15, and sf is 11 while saw is 10.
 */
package com.example.module_music;

public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int fragment = 2;

  public static final int handler = 3;

  public static final int homeViewModel = 4;

  public static final int index = 5;

  public static final int playbackUIEventHandler = 6;

  public static final int playbackViewModel = 7;

  public static final int player = 8;

  public static final int pvm = 9;

  public static final int sf = 11;

  public static final int saw = 10;

  public static final int songViewModel = 12;

  public static final int svm = 13;

  public static final int viewModel = 14;

  public static final int vm = 15;
}
