/*
 * Keeps the current user profile in a LiveData and mirrors it as JSON in MMKV under a key built
 * from the app channel followed by the version. inject writes memory and storage, output restores
 * memory from storage, and logout blanks both. getUserId and getToken fall back to empty strings
 * when there is no user or the field is null.
 */
package com.example.base.base;

import androidx.lifecycle.MutableLiveData;

import com.example.base.utils.GsonUtil;
import com.example.base.utils.MMKVSpUtils;

public final class User {

    /**
     * Not final: setCurrentUser can swap the LiveData, after which observers of the old instance
     * get no further updates.
     */
    private static MutableLiveData<IUser> currentUser = new MutableLiveData<>();

    public static final User INSTANCE = new User();

    /**
     * Returns true only after decoding a stored string into UserInfo; an empty value, or the text
     * null that Gson writes for a null user, leaves the user unset.
     */
    public final boolean output() {
        String userTemp = MMKVSpUtils.getString((App.getChannel() + App.getVersion()), "");
        if (userTemp.length() > 0 && !userTemp.equals("null")) {
            IUser userInfo = GsonUtil.getInstance().fromJson(userTemp, UserInfo.class);
            // LiveData.setValue must run on the main thread, so output, inject and logout share
            // that requirement.
            currentUser.setValue(userInfo);
            return true;
        }
        return false;
    }

    private User() {

    }

    public static boolean isLogin() {
        return currentUser.getValue() != null;
    }

    public final void inject(IUser iUser) {
        User.currentUser.setValue(iUser);
        // The key joins channel and version with no separator, so after a version change the same
        // lookup reads a different key and finds nothing stored.
        MMKVSpUtils.putString((App.getChannel() + App.getVersion()), GsonUtil.getInstance().toJson(currentUser.getValue()));
    }

    public static MutableLiveData<IUser> getCurrentUser() {
        return currentUser;
    }

    public final void setCurrentUser(MutableLiveData<IUser> mutableLiveData) {
        User.currentUser = mutableLiveData;
    }

    /**
     * Clears memory and the persisted copy, so output() finds nothing to restore.
     */
    public final void logout() {
        currentUser.setValue(null);
        // Storing an empty string rather than removing the key is enough, because output treats
        // empty as no user.
        MMKVSpUtils.putString((App.getChannel() + App.getVersion()), "");
    }

    public static String getUserId() {
        // Two checks: no user gives an empty string, and a user whose customerId is null also
        // gives an empty string.
        String customerId = currentUser.getValue() != null ? currentUser.getValue().customerId() : "";
        return customerId == null ? "" : customerId;
    }

    public final String getToken() {
        String token = currentUser.getValue() != null ? currentUser.getValue().token() : "";
        return token == null ? "" : token;
    }
}
