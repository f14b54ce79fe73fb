/*
 * Holds the observable state of a karaoke room screen: avatar, host and own user info, subject,
 * song type, play and total times, per-user network monitor data, and the adjust-panel selection
 * and visibility. Each value lives in a MutableLiveData that observers reach through a getter.
 * Every setter checks whether it runs on the main looper and uses setValue there or postValue
 * elsewhere, so any thread may publish. setHostPlayQuality works differently: it moves to the main
 * thread first and then updates the shared host monitor object in place.
 */
package com.example.module_music.ui.ktvroom.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.module_music.model.AdjustTypeBean;
import com.example.module_music.model.UserDataMonitorInfo;
import com.example.module_music.model.UserInfo;

public class KTVRoomViewModel extends ViewModel {

    /**
     * These start with no value, so getValue returns null and observers get no callback until the
     * matching setter runs.
     */
    private MutableLiveData<String> mAvatar;
    private MutableLiveData<Long> mTotalTime;
    private MutableLiveData<Long> mPlayTime;
    private MutableLiveData<UserInfo> mHostUser;
    private MutableLiveData<UserInfo> mMyInfo;
    private MutableLiveData<String> mSubject;
    private MutableLiveData<Integer> mSongType;
    private MutableLiveData<UserDataMonitorInfo> mMonitorInfoMutableLiveData;
    private MutableLiveData<UserDataMonitorInfo> mMyMonitorInfoMutableLiveData;

    /**
     * These two are public and final, so they can be reached directly as well as through their
     * getters; the panel visibility starts at false rather than unset.
     */
    public final MutableLiveData<AdjustTypeBean> mAdjustType;
    public final MutableLiveData<Boolean> mNeedShowAdjustView;

    public KTVRoomViewModel() {
        mAvatar = new MutableLiveData<>();
        mTotalTime = new MutableLiveData<>();
        mPlayTime = new MutableLiveData<>();
        mHostUser = new MutableLiveData<>();
        mMyInfo = new MutableLiveData<>();
        mSubject = new MutableLiveData<>();
        mSongType = new MutableLiveData<>();
        // Unlike the other fields, these are seeded with empty instances, so setHostPlayQuality
        // finds an object to modify as long as no setter has replaced it with null.
        mMonitorInfoMutableLiveData = new MutableLiveData<>(new UserDataMonitorInfo());
        mMyMonitorInfoMutableLiveData = new MutableLiveData<>(new UserDataMonitorInfo());

        mAdjustType = new MutableLiveData<>();
        mNeedShowAdjustView = new MutableLiveData<>(false);
    }


    /**
     * Getters return the live objects themselves; a caller writing through them must choose
     * setValue or postValue by thread, since setValue is for the main thread only.
     */
    public MutableLiveData<AdjustTypeBean> getAdjustType() {
        return mAdjustType;
    }

    public MutableLiveData<String> getAvatar() {
        return mAvatar;
    }

    public MutableLiveData<UserInfo> getHostUser() {
        return mHostUser;
    }

    public MutableLiveData<UserDataMonitorInfo> getMonitorInfoMutableLiveData() {
        return mMonitorInfoMutableLiveData;
    }

    public MutableLiveData<UserInfo> getMyInfo() {
        return mMyInfo;
    }

    public MutableLiveData<UserDataMonitorInfo> getMyMonitorInfoMutableLiveData() {
        return mMyMonitorInfoMutableLiveData;
    }

    public MutableLiveData<Boolean> getNeedShowAdjustView() {
        return mNeedShowAdjustView;
    }

    public MutableLiveData<Long> getPlayTime() {
        return mPlayTime;
    }

    public MutableLiveData<Integer> getSongType() {
        return mSongType;
    }

    public MutableLiveData<String> getSubject() {
        return mSubject;
    }

    public MutableLiveData<Long> getTotalTime() {
        return mTotalTime;
    }
    /**
     * On the main thread, setValue delivers to active observers at once. From other threads,
     * postValue queues the value for the main thread, and several posts made before it runs leave
     * only the last one.
     */
    public void setAdjustType(AdjustTypeBean type) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mAdjustType.setValue(type);
        } else {
            mAdjustType.postValue(type);
        }
    }
    public void setAvatar(String avatar) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mAvatar.setValue(avatar);
        } else {
            mAvatar.postValue(avatar);
        }
    }

    public void setHostMonitorInfoMutableLiveData(UserDataMonitorInfo userDataMonitorInfo) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mMonitorInfoMutableLiveData.setValue(userDataMonitorInfo);
        } else {
            mMonitorInfoMutableLiveData.postValue(userDataMonitorInfo);
        }
    }

    public void setHostPlayQuality(long rtt, long peerToPeerDelay, double packetLoss){
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // Runs this method again on the main thread, so the read-modify-write of the shared
            // object does not race with observers reading it there.
            new Handler(Looper.getMainLooper()).post(() -> setHostPlayQuality(rtt, peerToPeerDelay, packetLoss));
            return;
        }
        // The current object is changed in place rather than replaced, so fields set elsewhere,
        // such as by setHostMonitorInfoMutableLiveData, are kept; setting the same instance again
        // is what notifies observers.
        UserDataMonitorInfo userDataMonitorInfo = mMonitorInfoMutableLiveData.getValue();
        userDataMonitorInfo.setRtt(rtt);
        userDataMonitorInfo.setPeerToPeerDelay(peerToPeerDelay);
        userDataMonitorInfo.setPacketLoss(packetLoss);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mMonitorInfoMutableLiveData.setValue(userDataMonitorInfo);
        } else {
            mMonitorInfoMutableLiveData.postValue(userDataMonitorInfo);
        }
    }

    public void setHostUser(UserInfo hostUser) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mHostUser.setValue(hostUser);
        } else {
            mHostUser.postValue(hostUser);
        }
    }

    public void setMyInfo(UserInfo userInfo){
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mMyInfo.setValue(userInfo);
        } else {
            mMyInfo.postValue(userInfo);
        }
    }

    public void setMyMonitorInfoMutableLiveData(UserDataMonitorInfo userDataMonitorInfo) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mMyMonitorInfoMutableLiveData.setValue(userDataMonitorInfo);
        } else {
            mMyMonitorInfoMutableLiveData.postValue(userDataMonitorInfo);
        }
    }

    public void setNeedShowAdjustView(Boolean show) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mNeedShowAdjustView.setValue(show);
        } else {
            mNeedShowAdjustView.postValue(show);
        }
    }

    public void setPlayTime(Long playTime) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mPlayTime.setValue(playTime);
        } else {
            mPlayTime.postValue(playTime);
        }
    }

    /**
     * The int is boxed to Integer for the LiveData.
     */
    public void setSongType(int type) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mSongType.setValue(type);
        } else {
            mSongType.postValue(type);
        }
    }

    public void setSubject(String subject){
        if(Looper.getMainLooper()==Looper.myLooper()){
            mSubject.setValue(subject);

        }else{
            mSubject.postValue(subject);
        }
    }

    public void setTotalTime(Long totalTime) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mTotalTime.setValue(totalTime);
        } else {
            mTotalTime.postValue(totalTime);
        }
    }



}
