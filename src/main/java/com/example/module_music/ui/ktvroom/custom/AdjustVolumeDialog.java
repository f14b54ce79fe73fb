/*
 * Bottom-sheet panel for karaoke audio: MV and capture volume sliders, a horizontal row of nine
 * reverb presets, a headphone monitor switch with its own volume slider, and a reset button. On
 * open it reads current values from the RTCSDKManager and ZGKTVPlayerManager singletons, builds
 * the item lists for two adapters and wires the listeners. User changes go straight to those
 * managers, and the local lists are kept in step so the adapters redraw correctly. The monitor
 * slider stays locked until the switch turns monitoring on, through openHeadphoneMonitor and
 * closeHeadphoneMonitor.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.model.EffectsItemInfo;
import com.example.module_music.model.VolumeAdjustInfo;
import com.example.module_music.rtc.RTCSDKManager;
import com.example.module_music.rtc.ZGKTVPlayerManager;
import com.example.module_music.ui.ktvroom.adapter.EffectsAdjustAdapter;
import com.example.module_music.ui.ktvroom.adapter.VolumeAdjustAdapter;

import tracker.view.click.monitor.TouchMonitor;

import im.zego.zegoexpress.constants.ZegoReverbPreset;

import java.util.ArrayList;

public class AdjustVolumeDialog extends BaseBottomSheetDialogFragment implements EffectsAdjustAdapter.OnClickListener, VolumeAdjustAdapter.onSeekBarChange, CompoundButton.OnCheckedChangeListener {
    /**
     * Preset rows in display order; after initEffectData, selectItem keeps exactly one of them
     * marked selected.
     */
    public ArrayList<EffectsItemInfo> mEffectsItemInfos = new ArrayList<>();
    /**
     * Index 0 is MV volume and index 1 is capture volume; onSeekBarChange writes progress back by
     * these fixed indexes.
     */
    private ArrayList<VolumeAdjustInfo> mVolumeAdjustInfos = new ArrayList<>();
    private RecyclerView mEffectsList;
    private EffectsAdjustAdapter mEffectsAdjustAdapter;
    private RecyclerView mVolumeList;
    private TextView reset;
    private VolumeAdjustAdapter mVolumeAdjustAdapter;
    private DefaultSeekBar mSbAuricularGyrus;
    private Switch mLoopbackSwitch;
    private View mViewAuricularGyrus;
    private TextView mLoopBack;
    private TextView mLoopbackDesc;
    private TextView mTvAuricularGyrus;

    @Override
    public int getLayoutResId() {
        return R.layout.ktv_dialog_adjust_volume;
    }

    /**
     * Views are found before the init helpers run, because each helper touches them.
     */
    @Override
    public void initView(Bundle bundle) {
        final int dialogHeight = 449;
        setHeight(dialogHeight);
        setShowHeight(true);
        mEffectsList = rootView.findViewById(R.id.effects_list);
        mVolumeList = rootView.findViewById(R.id.volume_list);
        reset = rootView.findViewById(R.id.reset);
        mLoopBack = rootView.findViewById(R.id.loop_back);
        mLoopbackDesc = rootView.findViewById(R.id.loopback_desc);
        mTvAuricularGyrus = rootView.findViewById(R.id.tv_auricular_gyrus);
        mSbAuricularGyrus = rootView.findViewById(R.id.sb_auricular_gyrus);
        mLoopbackSwitch = rootView.findViewById(R.id.loopback_switch);
        mViewAuricularGyrus = rootView.findViewById(R.id.view_auricular_gyrus);
        // Shows the stored monitor volume; the slider is then locked below until the switch
        // enables monitoring.
        mSbAuricularGyrus.setProgress(RTCSDKManager.getInstance().getHeadphoneMonitorVolumeNum());
        initVolumeData();
        initEffectData();
        initListener();
        mSbAuricularGyrus.setTouch(false);
        // Runs after initListener, so restoring a true state fires onCheckedChanged, which enables
        // monitoring and unlocks the slider; a false state on an unchecked switch fires nothing
        // and leaves it locked.
        mLoopbackSwitch.setChecked(RTCSDKManager.getInstance().isLoopbackSwitch());
    }

    private void initVolumeData() {

        mVolumeAdjustInfos.clear();
        // The second argument is the current level from the managers, the same fields resetVolume
        // later sets to 50 and 100.
        mVolumeAdjustInfos.add(new VolumeAdjustInfo(getContext().getString(R.string.mv_volume), ZGKTVPlayerManager.getInstance().getVolumeNum(), 100));
        mVolumeAdjustInfos.add(new VolumeAdjustInfo(getContext().getString(R.string.cap_volume), RTCSDKManager.getInstance().getCaptureVolumeNum(), 150));
        mVolumeAdjustAdapter = new VolumeAdjustAdapter();
        mVolumeAdjustAdapter.setListener(this);
        mVolumeAdjustAdapter.initAdjustItems(mVolumeAdjustInfos);
        mVolumeList.setLayoutManager(new LinearLayoutManager(getContext()));
        mVolumeList.setAdapter(mVolumeAdjustAdapter);
    }

    private void initEffectData() {
        mEffectsItemInfos.clear();
        mEffectsItemInfos.add(new EffectsItemInfo(getContext().getString(R.string.origin_effect), false, R.mipmap.origin_effect));
        mEffectsItemInfos.add(new EffectsItemInfo(getContext().getString(R.string.pop_effect), false, R.mipmap.pop_effect));
        mEffectsItemInfos.add(new EffectsItemInfo(getContext().getString(R.string.rock_effect), false, R.mipmap.rock_effect));
        mEffectsItemInfos.add(new EffectsItemInfo(getContext().getString(R.string.record_effect), false, R.mipmap.record_effect));
        mEffectsItemInfos.add(new EffectsItemInfo(getContext().getString(R.string.concert_effect), false, R.mipmap.concert_effect));
        mEffectsItemInfos.add(new EffectsItemInfo(getContext().getString(R.string.ktv_effect), false, R.mipmap.ktv_effect));
        mEffectsItemInfos.add(new EffectsItemInfo(getContext().getString(R.string.room_effct), false, R.mipmap.room_effect));
        mEffectsItemInfos.add(new EffectsItemInfo(getContext().getString(R.string.church_effect), false, R.mipmap.church_effect));
        mEffectsItemInfos.add(new EffectsItemInfo(getContext().getString(R.string.music_hall_effect), false, R.mipmap.music_hall_effect));
        // Marks the stored preset position before the adapter gets the list; a position outside 0
        // to 8 would throw.
        selectItem(RTCSDKManager.getInstance().getVerbPresetPos());

        mEffectsAdjustAdapter = new EffectsAdjustAdapter();
        mEffectsAdjustAdapter.setListener(this);
        mEffectsAdjustAdapter.initEffectItems(mEffectsItemInfos);
        mEffectsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mEffectsList.setAdapter(mEffectsAdjustAdapter);
    }

    private void initListener() {
        reset.setOnClickListener(view -> {
            // Restores the managers' defaults, then rebuilds the UI to match: switch off, MV 50,
            // capture 100, monitor slider 50, preset index 3.
            RTCSDKManager.getInstance().initAudioProcessParams();

            // This fires onCheckedChanged only if the switch was on, so closeHeadphoneMonitor is
            // also called below to apply the locked look in either case.
            mLoopbackSwitch.setChecked(false);
            mVolumeAdjustInfos.clear();
            mVolumeAdjustInfos.add(new VolumeAdjustInfo(getContext().getString(R.string.mv_volume), 50, 100));
            mVolumeAdjustInfos.add(new VolumeAdjustInfo(getContext().getString(R.string.cap_volume), 100, 150));
            mVolumeAdjustAdapter.initAdjustItems(mVolumeAdjustInfos);
            resetVolume();
            closeHeadphoneMonitor();
            mSbAuricularGyrus.setProgress(50);
            if (mEffectsAdjustAdapter != null) {
                // Clears the current selection before selectItem(3), so only index 3, the
                // record_effect entry added fourth in initEffectData, ends up marked.
                for (int i = 0; i < mEffectsItemInfos.size(); i++) {
                    if (mEffectsItemInfos.get(i).getIsSelected()) {
                        mEffectsItemInfos.get(i).setIsSelected(false);
                        break;
                    }
                }
                selectItem(3);

                mEffectsAdjustAdapter.initEffectItems(mEffectsItemInfos);
            }
        });

        // Only the position on release is applied, so one drag sends a single setLoopBackVolume
        // call.
        mSbAuricularGyrus.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                TouchMonitor.recordClick(seekBar);
                RTCSDKManager.getInstance().setLoopBackVolume(seekBar.getProgress());
            }
        });

        // With saving off, the framework does not restore the checked state on recreation and fire
        // the listener; initView reads the state from RTCSDKManager instead.
        mLoopbackSwitch.setSaveEnabled(false);
        mLoopbackSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Picks the ZegoReverbPreset by comparing the tapped item's name to string resources rather
     * than by index, and also passes the position, which initEffectData later reads back through
     * getVerbPresetPos. A name that matches no branch changes only the selection.
     */
    @Override
    public void onClick(View view, int position) {
        selectItem(position);
        if (mEffectsItemInfos.get(position).getItemName().equals(getString(R.string.church_effect))) {
            RTCSDKManager.getInstance().setVerbPresetMode(ZegoReverbPreset.LARGE_ROOM, position);
        } else if (mEffectsItemInfos.get(position).getItemName().equals(getString(R.string.origin_effect))) {
            RTCSDKManager.getInstance().setVerbPresetMode(ZegoReverbPreset.NONE, position);
        } else if (mEffectsItemInfos.get(position).getItemName().equals(getString(R.string.pop_effect))) {
            RTCSDKManager.getInstance().setVerbPresetMode(ZegoReverbPreset.POPULAR, position);
        } else if (mEffectsItemInfos.get(position).getItemName().equals(getString(R.string.rock_effect))) {
            RTCSDKManager.getInstance().setVerbPresetMode(ZegoReverbPreset.ROCK, position);
        } else if (mEffectsItemInfos.get(position).getItemName().equals(getString(R.string.record_effect))) {
            RTCSDKManager.getInstance().setVerbPresetMode(ZegoReverbPreset.RECORDING_STUDIO, position);
        } else if (mEffectsItemInfos.get(position).getItemName().equals(getString(R.string.concert_effect))) {
            RTCSDKManager.getInstance().setVerbPresetMode(ZegoReverbPreset.VOCAL_CONCERT, position);
        } else if (mEffectsItemInfos.get(position).getItemName().equals(getString(R.string.ktv_effect))) {
            RTCSDKManager.getInstance().setVerbPresetMode(ZegoReverbPreset.KTV, position);
        } else if (mEffectsItemInfos.get(position).getItemName().equals(getString(R.string.room_effct))) {
            RTCSDKManager.getInstance().setVerbPresetMode(ZegoReverbPreset.SOFT_ROOM, position);
        } else if (mEffectsItemInfos.get(position).getItemName().equals(getString(R.string.music_hall_effect))) {
            RTCSDKManager.getInstance().setVerbPresetMode(ZegoReverbPreset.CONCERT_HALL, position);
        }
        // Re-submits the list so the adapter redraws the new selection.
        if (mEffectsAdjustAdapter != null) {
            mEffectsAdjustAdapter.initEffectItems(mEffectsItemInfos);
        }
    }

    /**
     * 选择哪一项
     *
     * @param position
     */
    private void selectItem(int position) {
        // Clears only the first selected item it finds, which is enough while one item at most is
        // selected; e.g. moving from 2 to 5 unmarks 2, then marks 5.
        for (int i = 0; i < mEffectsItemInfos.size(); i++) {
            if (mEffectsItemInfos.get(i).getIsSelected()) {
                mEffectsItemInfos.get(i).setIsSelected(false);
                break;
            }
        }
        mEffectsItemInfos.get(position).setIsSelected(true);
    }

    /**
     * Finds the slider by item name rather than position, then updates the matching list entry so
     * a rebind keeps the new value.
     */
    @Override
    public void onSeekBarChange(SeekBar seekbar, VolumeAdjustInfo item) {
        if (item.getItemName().equals(getContext().getString(R.string.mv_volume))) {
            mVolumeAdjustInfos.get(0).setProgress(seekbar.getProgress());
            // 设置MV音量
            ZGKTVPlayerManager.getInstance().setVolume(seekbar.getProgress());
        } else if (item.getItemName().equals(getContext().getString(R.string.cap_volume))) {
            mVolumeAdjustInfos.get(1).setProgress(seekbar.getProgress());
            // 设置采集音量
            RTCSDKManager.getInstance().setCaptureVolume(seekbar.getProgress());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The SDK's headphone monitor is toggled first; the panel styling follows.
        TouchMonitor.recordClick(compoundButton);
        RTCSDKManager.getInstance().enableHeadphoneMonitor(checked);
        if (checked) {
            openHeadphoneMonitor();
        } else {
            closeHeadphoneMonitor();
        }
    }

    /**
     * Shows the overlay view, dims the texts to half-alpha colours and locks the monitor slider.
     */
    private void closeHeadphoneMonitor() {
        mViewAuricularGyrus.setVisibility(View.VISIBLE);
        mLoopBack.setTextColor(Color.parseColor("#80ffffff"));
        mLoopbackDesc.setTextColor(Color.parseColor("#80736588"));
        mTvAuricularGyrus.setTextColor(Color.parseColor("#80ffffff"));
        mSbAuricularGyrus.setTouch(false);
    }

    /**
     * The reverse of closeHeadphoneMonitor: hides the overlay, restores the opaque colours and
     * unlocks the slider.
     */
    private void openHeadphoneMonitor() {
        mViewAuricularGyrus.setVisibility(View.GONE);
        mLoopBack.setTextColor(Color.parseColor("#ffffff"));
        mLoopbackDesc.setTextColor(Color.parseColor("#736588"));
        mTvAuricularGyrus.setTextColor(Color.parseColor("#ffffff"));
        mSbAuricularGyrus.setTouch(true);
    }

    /**
     * Writes the defaults to the managers only (loopback 50, MV 50, capture 100); the reset
     * handler rebuilds the slider items separately.
     */
    public void resetVolume() {
        RTCSDKManager.getInstance().setLoopBackVolume(50);
        ZGKTVPlayerManager.getInstance().setVolume(50);
        RTCSDKManager.getInstance().setCaptureVolume(100);
    }
}
