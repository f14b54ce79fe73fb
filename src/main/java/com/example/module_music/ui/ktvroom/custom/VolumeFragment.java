/*
 * Shows a headphone-monitor switch and a list of three volume sliders, and sends each change
 * straight to the audio engines. Loopback and capture volume go to RTCSDKManager, and the song
 * volume goes to ZGKTVPlayerManager. onCreateView finds the views, builds the slider list and then
 * wires the switch. mVolumeAdjustInfos is shared between the adapter and the slider callback, and
 * onSeekBarChange depends on its item order (loopback, song, capture). resetParams and resetVolume
 * restore the list and the engines to the same starting values, and both need the view to exist
 * first.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.model.VolumeAdjustInfo;
import com.example.module_music.rtc.RTCSDKManager;
import com.example.module_music.rtc.ZGKTVPlayerManager;
import com.example.module_music.ui.ktvroom.adapter.VolumeAdjustAdapter;

import tracker.view.click.monitor.TouchMonitor;

import java.util.ArrayList;

public class VolumeFragment extends Fragment implements CompoundButton.OnCheckedChangeListener,
        VolumeAdjustAdapter.onSeekBarChange {
    private Switch mLoopbackSwitch;
    private RecyclerView mVolumeList;
    private VolumeAdjustAdapter mVolumeAdjustAdapter;
    /**
     * Model list handed to the adapter. Index 0 is loopback, 1 is song volume and 2 is capture
     * volume, in the order initData and resetParams build it.
     */
    private ArrayList<VolumeAdjustInfo> mVolumeAdjustInfos = new ArrayList<>();

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TouchMonitor.recordClick(buttonView);
        RTCSDKManager.getInstance().enableHeadphoneMonitor(isChecked);
    }

    private void initData() {
        mVolumeAdjustInfos.clear();
        // The second argument of each item matches the level resetVolume sends to the engine: 50,
        // 50 and 100.
        mVolumeAdjustInfos.add(new VolumeAdjustInfo(getContext().getString(R.string.loopback_volume), 50, 100));
        mVolumeAdjustInfos.add(new VolumeAdjustInfo(getContext().getString(R.string.mv_volume), 50, 100));
        mVolumeAdjustInfos.add(new VolumeAdjustInfo(getContext().getString(R.string.cap_volume), 100, 150));

        mVolumeAdjustAdapter = new VolumeAdjustAdapter();
        mVolumeAdjustAdapter.setListener(this);
        mVolumeAdjustAdapter.initAdjustItems(mVolumeAdjustInfos);
        mVolumeList.setLayoutManager(new LinearLayoutManager(getContext()));
        mVolumeList.setAdapter(mVolumeAdjustAdapter);
    }

    private void initListener() {
        // With state saving off, a recreated view does not restore the switch's old checked state.
        mLoopbackSwitch.setSaveEnabled(false);
        mLoopbackSwitch.setOnCheckedChangeListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mVolumeList must be found before initData runs, since initData sets its layout manager
        // and adapter.
        View view = inflater.inflate(R.layout.volum_adjust, null, false);
        mVolumeList = view.findViewById(R.id.volume_list);
        mLoopbackSwitch = view.findViewById(R.id.loopback_switch);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onSeekBarChange(SeekBar seekBar, VolumeAdjustInfo info) {
        // Sliders are matched by their displayed name, so these strings must be the same resources
        // initData used. A name that matches none of the three is ignored.
        if (info.getItemName().equals(getContext().getString(R.string.loopback_volume))) {
            mVolumeAdjustInfos.get(0).setProgress(seekBar.getProgress());
            RTCSDKManager.getInstance().setLoopBackVolume(seekBar.getProgress());
        } else if (info.getItemName().equals(getContext().getString(R.string.mv_volume))) {
            mVolumeAdjustInfos.get(1).setProgress(seekBar.getProgress());
            ZGKTVPlayerManager.getInstance().setVolume(seekBar.getProgress());
        } else if (info.getItemName().equals(getContext().getString(R.string.cap_volume))) {
            mVolumeAdjustInfos.get(2).setProgress(seekBar.getProgress());
            RTCSDKManager.getInstance().setCaptureVolume(seekBar.getProgress());
        }
    }

    public void resetParams() {
        // If the switch was on, unchecking it fires onCheckedChanged, which also turns headphone
        // monitoring off in the engine.
        mLoopbackSwitch.setChecked(false);
        mVolumeAdjustInfos.clear();
        mVolumeAdjustInfos.add(new VolumeAdjustInfo(getContext().getString(R.string.loopback_volume), 50, 100));
        mVolumeAdjustInfos.add(new VolumeAdjustInfo(getContext().getString(R.string.mv_volume), 50, 100));
        mVolumeAdjustInfos.add(new VolumeAdjustInfo(getContext().getString(R.string.cap_volume), 100, 150));
        mVolumeAdjustAdapter.initAdjustItems(mVolumeAdjustInfos);
        resetVolume();
    }

    public void resetVolume() {
        RTCSDKManager.getInstance().setLoopBackVolume(50);
        ZGKTVPlayerManager.getInstance().setVolume(50);
        RTCSDKManager.getInstance().setCaptureVolume(100);
    }
}
