package app.state2;

import androidx.lifecycle.MutableLiveData;

import app.upgrade.repository.model.AppVersionInfo;

public final class StateHolder {
    /**
     * Static, so every observer across screens sees the last AppVersionInfo posted.
     */
    public static MutableLiveData<AppVersionInfo> stateLiveData = new MutableLiveData<>();
    
    public static final StateHolder instance = null;

    // Created at class load and not kept anywhere.
    static {
        new MutableLiveData<>(Boolean.FALSE);
    }
}
