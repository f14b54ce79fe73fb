/*
 * Drives the eight seat slots of a room stage. Each slot shows an avatar or an empty-seat
 * placeholder, a name, mute and speaking state, a network icon and optional monitoring figures.
 * Two lists are indexed by seat number: guestList holds each seat's UserInfo, filled by
 * initUserList from KTVRoomManager and updated by onUserStateChange, and mGuestDataList holds each
 * seat's UserDataMonitorInfo, updated by the updateGuest methods. Volume levels from
 * onUserVolumeUpdated are kept in userVolumeMap under stream-ID strings and matched to a seat's
 * user by the tail of the user ID during binding.
 */
package com.example.module_music.ui.ktvroom.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.base.NetworkQuality;
import com.example.module_music.model.UserDataMonitorInfo;
import com.example.module_music.model.UserInfo;
import com.example.module_music.ui.ktvroom.KTVRoomManager;
import com.example.module_music.utils.GlideImageLoader;

import tracker.view.click.monitor.TouchMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

public class KTVRoomStageGuestAdapter extends RecyclerView.Adapter<KTVRoomStageGuestAdapter.GuestViewHolder> {
    /**
     * Stays empty until initUserList runs, so getItemCount is 0 and no seats show before that
     * call.
     */
    private ArrayList<UserInfo> guestList = new ArrayList<>(8);
    private OnItemClickListener mOnItemClickListener;
    /**
     * Filled with eight entries by the constructor and never resized. Entry i pairs with seat i in
     * guestList.
     */
    private ArrayList<UserDataMonitorInfo> mGuestDataList = new ArrayList<>(8);
    /**
     * Entries are only added or overwritten, never removed, so a user's last reported level
     * persists until a new one replaces it.
     */
    private HashMap<String, Float> userVolumeMap = new HashMap<>();
    private boolean mIsShowDataMonitor;
    /**
     * Holds the drawable of whichever row was bound last. It is used only within onBindViewHolder,
     * right after being set.
     */
    private AnimationDrawable mAnimationDrawable;

    public KTVRoomStageGuestAdapter(HashMap<String, LinkedList<UserDataMonitorInfo>> guestDataList) {
        mGuestDataList.clear();
        for (int i = 0; i < 8; i++)
            mGuestDataList.add(new UserDataMonitorInfo());
    }

    @Override
    public int getItemCount() {
        return guestList.size();
    }

    // 取第一个麦位还未上麦的下标
    public int indexOfMix() {
        // Returns -1 when every seat is on stage, or when the list is still empty. Example: seats
        // 0 and 1 on stage and seat 2 free gives 2.
        int result = -1;
        for (int i = 0; i < guestList.size(); i++) {
            if (!guestList.get(i).isOnstage()) {
                result = i;
                break;
            }
        }
        return result;
    }

    // 重置麦位列表，并按麦位下标填入台上嘉宾和房主
    public void initUserList() {
        // Each seat starts as a blank UserInfo, so the count is always 8 after this call and
        // unclaimed seats render as empty.
        guestList.clear();
        for (int i = 0; i < 8; i++) {
            guestList.add(new UserInfo());
        }
        for (Map.Entry<Long, UserInfo> user : KTVRoomManager.getInstance().getUserModelMap().entrySet()) {
            UserInfo userInfo = user.getValue();
            // Mic indexes of 8 or more are skipped. If two users share an index, the one met later
            // in the map's iteration takes the seat.
            if ((userInfo.isStageGuest() || userInfo.isHost()) && userInfo.getMicIndex() < 8) {
                guestList.set(userInfo.getMicIndex(), userInfo);
            }
        }
        notifyDataSetChanged();
    }

    // 通过 RecyclerView 更新各个麦位显示
    @Override
    public void onBindViewHolder(@NonNull GuestViewHolder holder, int position) {
        UserInfo atyUserInfo = guestList.get(position);
        UserDataMonitorInfo userDataMonitorInfo = mGuestDataList.get(position);
        String nickName = atyUserInfo.getNickName();

        // 显示对应麦位头像，若麦位空闲，显示空闲麦位图片
        if (atyUserInfo.getOnstageState() != 2) {
            userDataMonitorInfo.setNetworkQuality(NetworkQuality.UNKNOWN);
            holder.micIcon.setImageResource(R.mipmap.on_stage);
            // 若麦位空闲，默认显示麦位昵称为 对应几号麦
            nickName = String.format(Locale.CHINA, "%d号麦", (position + 1));
        } else {
            GlideImageLoader.getInstance().displayImageByAvatar(atyUserInfo.getAvatar(), holder.micIcon);
        }

        // 根据是否在麦，显示发言图标状态
        if (atyUserInfo.isOnstage()) {
            holder.micTalking.setVisibility(View.VISIBLE);
        } else {
            holder.micTalking.setVisibility(View.GONE);
        }

        // 根据是否在麦和上麦，显示网络信号状态
        if (KTVRoomManager.getInstance().getmMyUserInfo().isOnstage() && atyUserInfo.isOnstage()) {
            holder.networkQuality.setVisibility(View.VISIBLE);
        } else {
            holder.networkQuality.setVisibility(View.GONE);
        }
        // 更新各个麦位的 ntp 偏差、端到端延迟和 msd 显示
        holder.ntpDeviation.setText(String.format(holder.ntpDeviation.getContext().getString(R.string.ntp_deviation),
                userDataMonitorInfo.getNtpDeviation()));
        holder.p2p.setText(String.format(holder.p2p.getContext().getString(R.string.p2p),
                userDataMonitorInfo.getPeerToPeerDelay()));
        holder.msd.setText(String.format(holder.msd.getContext().getString(R.string.msd), userDataMonitorInfo.getMsd()));
        // 根据数据更新丢包率
        holder.packetLoss.setText(String.format(holder.packetLoss.getContext().getString(R.string.packet_loss),
                userDataMonitorInfo.getPacketLoss()));
        // 根据当前播放流的 rtt 数据更新拉流状态
        holder.delay.setText(String.format(holder.delay.getContext().getString(R.string.play_delay), userDataMonitorInfo.getRtt()));
        // 根据当前的播放网络质量更新 netWorkQuality
        setNetworkQuality(holder.networkQuality, userDataMonitorInfo.getNetworkQuality());
        // 根据麦克风状态，显示禁麦图标
        if (atyUserInfo.getMic() == 1) {
            holder.muteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.muteIcon.setVisibility(View.GONE);
        }
        // 只有台上嘉宾或房主，且开启了数据监测时才显示 dataMonitor
        if ((atyUserInfo.isStageGuest() || atyUserInfo.isHost()) && mIsShowDataMonitor) {
            holder.dataMonitor.setVisibility(View.VISIBLE);
        } else {
            holder.dataMonitor.setVisibility(View.GONE);
        }
        // 没有端到端延迟数据时只显示 ntp 偏差，否则显示端到端延迟和 msd
        if (userDataMonitorInfo.getPeerToPeerDelay() == 0) {
            holder.ntpDeviation.setVisibility(View.VISIBLE);
            holder.p2p.setVisibility(View.GONE);
            holder.msd.setVisibility(View.GONE);
        } else {
            holder.ntpDeviation.setVisibility(View.GONE);
            holder.p2p.setVisibility(View.VISIBLE);
            holder.msd.setVisibility(View.VISIBLE);
        }
        // Names of 7 or more characters are cut to the first 6 plus "...", so "ABCDEFG" becomes
        // "ABCDEF...". A 6-character name shows in full.
        if (nickName.length() >= 7) {
            holder.nickName.setText(nickName.substring(0, 6) + "...");
        } else {
            holder.nickName.setText(nickName);
        }

        // 点击麦位头像时，回调对应麦位及其用户信息
        holder.micIcon.setOnClickListener(new View.OnClickListener() {
            // The listener is read at click time and reports this bind's position along with the
            // UserInfo captured at bind.
            @Override
            public void onClick(View view) {
                TouchMonitor.recordClick(view);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, atyUserInfo);
                }
            }
        });

        // 检测扬声器音量动画状态变化
        mAnimationDrawable = (AnimationDrawable) holder.micTalking.getBackground();
        Float speakVolume = findSoundLevelById(atyUserInfo.getUserID());
        if (speakVolume != null && speakVolume > 1.0f && atyUserInfo.isMicOpen()) {
            if (!mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
        } else {
            mAnimationDrawable.stop();
            mAnimationDrawable.selectDrawable(0);
        }

    }

    private Float findSoundLevelById(long uid) {
        String searchString = String.valueOf(uid);
        // IDs shorter than 5 digits never match. For longer IDs, the last five digits are tried
        // first and then the full ID. Example: uid 1234567 looks up "34567", then "1234567".
        if (searchString.length() < 5) {
            return null;
        }
        String streamID = null;
        if (searchString.length() >= 5) {
            streamID = searchString.substring(searchString.length() - 5, searchString.length());
        }
        if (userVolumeMap.containsKey(streamID)) {
            return userVolumeMap.get(streamID);
        } else if (userVolumeMap.containsKey(searchString)) {
            return userVolumeMap.get(searchString);
        } else {
            return null;
        }
    }

    // RecyclerView 创建 ViewHolder 时调用，加载 item 布局
    @Override
    public KTVRoomStageGuestAdapter.GuestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mic_item, parent, false);
        return new KTVRoomStageGuestAdapter.GuestViewHolder(view);
    }

    /**
     * A null or UNKNOWN quality leaves the image unchanged, so the icon from the previous bind of
     * that view stays.
     */
    public static void setNetworkQuality(ImageView networkQuality, NetworkQuality quality) {
        if (quality == null) return;
        switch (quality) {
            case GRATE:
                networkQuality.setImageResource(R.mipmap.great_network);
                break;
            case FINE:
                networkQuality.setImageResource(R.mipmap.fine_network);
                break;
            case BAD:
                networkQuality.setImageResource(R.mipmap.bad_network);
                break;
            case UNKNOWN:
            default:
                break;
        }
    }

    public void onUserStateChange(UserInfo atyUserInfo) {
        // Mic indexes of 8 or more fall outside the fixed list and are ignored. Otherwise only
        // that seat is replaced and rebound.
        if (atyUserInfo.getMicIndex() >= 8) {
            return;
        }

        guestList.set(atyUserInfo.getMicIndex(), atyUserInfo);
        notifyItemChanged(atyUserInfo.getMicIndex());
    }

    public void onUserVolumeUpdated(HashMap<String, Float> volumes) {
        // New levels are merged into the stored map, so users missing from this update keep their
        // earlier level.
        userVolumeMap.putAll(volumes);

        // Each key is matched to a seat by ID suffix. Only seats whose user's mic is open are
        // rebound, so levels for other users are stored but not redrawn.
        for (String streamID : volumes.keySet()) {
            int index = indexOfStringUser(streamID);
            if (index >= 0) {
                if (guestList.get(index).isMicOpen()) {
                    notifyItemChanged(index);
                }
            }

        }
    }

    private int indexOfStringUser(String streamID) {
        int result = -1;
        for (int i = 0; i < guestList.size(); i++) {
            // Suffix match: the key "34567" matches user ID 1234567. The first matching seat wins,
            // and blank seats take part in the scan as well.
            if (String.valueOf(guestList.get(i).getUserID()).endsWith(streamID)) {
                result = i;
                break;
            }
        }
        return result;
    }

    // view holder
    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        private ImageView micIcon;  // 头像
        private ImageView micTalking;   // 发言
        private ImageView muteIcon; // 麦克风关闭
        private LinearLayout dataMonitor;   // 数据监测
        private TextView ntpDeviation;
        private TextView p2p;
        private TextView msd;
        private TextView packetLoss;
        private TextView delay;
        private TextView nickName;
        private ImageView networkQuality;

        public GuestViewHolder(View view) {
            super(view);
            micIcon = view.findViewById(R.id.mic_icon);
            micTalking = view.findViewById(R.id.mic_talking);
            muteIcon = view.findViewById(R.id.mute_icon);
            dataMonitor = view.findViewById(R.id.data_monitor);
            ntpDeviation = view.findViewById(R.id.ntp_deviation);
            p2p = view.findViewById(R.id.p2p);
            msd = view.findViewById(R.id.msd);
            packetLoss = view.findViewById(R.id.packet_loss);
            delay = view.findViewById(R.id.delay);
            nickName = view.findViewById(R.id.nick_name);
            networkQuality = view.findViewById(R.id.network_quality);
        }
    }

    /**
     * Applies one quality to all eight seats and rebinds each one. Seats that are not occupied
     * reset it to UNKNOWN during their bind.
     */
    public void updateGuestPlayQuality(NetworkQuality networkQuality) {
        for (int i = 0; i < mGuestDataList.size(); i++) {
            UserDataMonitorInfo monitorInfo = mGuestDataList.get(i);
            monitorInfo.setNetworkQuality(networkQuality);
            mGuestDataList.set(i, monitorInfo);
            notifyItemChanged(i);
        }
    }

    public void updateGuestPlayQuality(String key, UserDataMonitorInfo guestMonitorInfo) {
        for (int i = 0; i < guestList.size(); i++) {
            UserInfo userInfo = guestList.get(i);
            if (key.equals(String.valueOf(userInfo.getUserID()))) {
                // The incoming info replaces the seat's entry, but msd is carried over from the
                // old entry because it arrives separately through updateGuestMsd. Only the first
                // seat whose user ID string equals the key is updated.
                guestMonitorInfo.setMsd(mGuestDataList.get(i).getMsd());
                mGuestDataList.set(i, guestMonitorInfo);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Every seat with the matching ID is updated, but none is rebound here. The new msd shows at
     * the seat's next bind, for example after updateGuestPlayQuality.
     */
    public void updateGuestMsd(long streamId, long msd) {
        for (int i = 0; i < guestList.size(); i++) {
            UserInfo userInfo = guestList.get(i);
            if (streamId == userInfo.getUserID()) {
                UserDataMonitorInfo monitorInfo = mGuestDataList.get(i);
                monitorInfo.setMsd(msd);
                mGuestDataList.set(i, monitorInfo);
            }
        }
    }

    public void setDataMonitorShowStatus(boolean showDataMonitor) {
        // Rebinds every seat only when the flag actually changes, so repeated calls with the same
        // value do nothing.
        if (mIsShowDataMonitor != showDataMonitor) {
            mIsShowDataMonitor = showDataMonitor;
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, UserInfo atyUserInfo);
    }

    public void setOnclickItemListner(OnItemClickListener listner) {
        this.mOnItemClickListener = listner;
    }

}
