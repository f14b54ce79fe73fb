/*
 * Stores simple flags and a cached login profile in one private preferences file, which is looked
 * up from the app context on every call. cacheLoginInfo writes uid, nickname and avatar together,
 * getLoginInfo reads them back with defaults, and clearLoginInfo removes the same three keys. A
 * separate flag records whether the audio permission prompt is still at its first showing.
 */
package com.example.module_music.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.base.base.App;
import com.example.module_music.model.LoginInfo;

public class SharedPreferencesUtil {

  private static final String DEFAULT_SP = "com.belrotix.music";
  public static final String KEY_SHOW_PRIVACY_PAGE = "GOENJOY_PRIVACY";

  public static final String USER_ID = "uid";
  public static final String NICK_NAME = "nickName";
  public static final String AVATAR = "avatar";


  /**
   * commit writes synchronously and blocks the caller, unlike the apply calls in the other write
   * methods of this class.
   */
  public static void setBooleanValue(String key, boolean value) {
    SharedPreferences sharedPreferences = getSharedPreferences(DEFAULT_SP);
    SharedPreferences.Editor edit = sharedPreferences.edit();
    edit.putBoolean(key, value);
    edit.commit();
  }

  public static Boolean getBooleanValue(String key, boolean defValue) {
    SharedPreferences sharedPreferences = getSharedPreferences(DEFAULT_SP);
    return sharedPreferences.getBoolean(key, defValue);
  }

  private static SharedPreferences getSharedPreferences(String data) {
    return App.getContext().getSharedPreferences(data, Context.MODE_PRIVATE);
  }

  /**
   * A null argument is ignored, leaving any earlier cached values in place. The three fields are
   * written in one batch and applied asynchronously.
   */
  public static void cacheLoginInfo(LoginInfo loginInfo) {
    if (loginInfo == null) {
      return;
    }
    SharedPreferences sp = getSharedPreferences(DEFAULT_SP);
    SharedPreferences.Editor edit = sp.edit();
    edit.putLong(USER_ID, loginInfo.getUid());
    edit.putString(NICK_NAME, loginInfo.getNickName());
    edit.putString(AVATAR, loginInfo.getAvatar());
    edit.apply();
  }

  public static void clearLoginInfo() {
    SharedPreferences sp = getSharedPreferences(DEFAULT_SP);
    SharedPreferences.Editor edit = sp.edit();
    edit.remove(USER_ID);
    edit.remove(NICK_NAME);
    edit.remove(AVATAR);
    edit.apply();
  }

  /**
   * Always returns an object. When nothing is cached, uid is 0 and both strings are empty.
   */
  public static LoginInfo getLoginInfo() {
    SharedPreferences sp = getSharedPreferences(DEFAULT_SP);
    long uid = sp.getLong(USER_ID, 0);
    String nickName = sp.getString(NICK_NAME, "");
    String avatar = sp.getString(AVATAR, "");
    LoginInfo loginInfo = new LoginInfo();
    loginInfo.setUid(uid);
    loginInfo.setNickName(nickName);
    loginInfo.setAvatar(avatar);
    return loginInfo;
  }

  /**
   * 是否需要弹出录音权限
   */
  public static boolean isFirstShowAudioPermission() {
    // Defaults to true, so it reads true until false is stored through
    // setFirstShowAudioPermission.
    SharedPreferences sp = getSharedPreferences(DEFAULT_SP);
    return sp.getBoolean("first_show_audio_permission", true);
  }

  /**
   * 设置是否第一次弹出录音权限
   */
  public static void setFirstShowAudioPermission(boolean isFirst) {
    SharedPreferences sp = getSharedPreferences(DEFAULT_SP);
    sp.edit().putBoolean("first_show_audio_permission", isFirst).apply();
  }
}
