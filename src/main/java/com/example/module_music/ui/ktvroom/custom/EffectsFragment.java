/*
 * Audio effects panel. Three switches turn AEC, AGC and ANS on or off in RTCSDKManager, and a
 * horizontal list shows nine effect presets with one marked selected. Switch changes reach the SDK
 * through onCheckedChanged, which initListener attaches after onCreateView sets the initial state.
 * A headphone setting sent before the view exists is kept in mHeadphoneEnable and
 * mHeadphonePending and applied when the view is created. List clicks move the selection and pass
 * the whole list to the adapter again, and resetParams restores the default switch states and
 * preset.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.model.EffectsItemInfo;
import com.example.module_music.rtc.RTCSDKManager;
import com.example.module_music.ui.ktvroom.adapter.EffectsAdjustAdapter;

import tracker.view.click.monitor.TouchMonitor;

import java.util.ArrayList;

public class EffectsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener,
        EffectsAdjustAdapter.OnClickListener {

    /**
     * A position reported by the adapter in onClick is an index into this list. initData rebuilds
     * the list each time the view is created.
     */
    public ArrayList<EffectsItemInfo> mEffectsItemInfos = new ArrayList<>();
    private RecyclerView mEffectsList;
    private Switch mAnsSwitch;
    private Switch mAgcSwitch;
    private Switch mAecSwitch;
    private EffectsAdjustAdapter mEffectsAdjustAdapter;
    private boolean mHeadphoneEnable;
    private boolean mHeadphonePending;

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isCheck) {
        // This fires for setChecked calls made in code as well as for taps, so modifyHeadphoneSet
        // and resetParams also reach the SDK here whenever a state changes.
        TouchMonitor.recordClick(view);
        if (view.getId() == R.id.aec_switch) {
            RTCSDKManager.getInstance().enableAEC(isCheck);
        } else if (view.getId() == R.id.agc_switch) {
            RTCSDKManager.getInstance().enableAGC(isCheck);
        } else if (view.getId() == R.id.ans_switch) {
            RTCSDKManager.getInstance().enableANS(isCheck);
        }
    }

    private void initData() {
        mEffectsItemInfos.clear();
        mEffectsItemInfos.add(0,
                new EffectsItemInfo(getContext().getString(R.string.origin_effect),
                        false,
                        R.mipmap.origin_effect)
        );
        mEffectsItemInfos.add(1,
                new EffectsItemInfo(getContext().getString(R.string.pop_effect),
                        false,
                        R.mipmap.pop_effect)
        );
        mEffectsItemInfos.add(2,
                new EffectsItemInfo(getContext().getString(R.string.rock_effect),
                        false,
                        R.mipmap.rock_effect)
        );
        // Index 3 is the only item built with true, and it is the same index resetParams selects
        // as the default.
        mEffectsItemInfos.add(3,
                new EffectsItemInfo(getContext().getString(R.string.record_effect),
                        true,
                        R.mipmap.record_effect)
        );
        mEffectsItemInfos.add(4,
                new EffectsItemInfo(getContext().getString(R.string.concert_effect),
                        false,
                        R.mipmap.concert_effect)
        );
        mEffectsItemInfos.add(5,
                new EffectsItemInfo(getContext().getString(R.string.ktv_effect),
                        false,
                        R.mipmap.ktv_effect)
        );
        mEffectsItemInfos.add(6,
                new EffectsItemInfo(getContext().getString(R.string.room_effct),
                        false,
                        R.mipmap.room_effect)
        );
        mEffectsItemInfos.add(7,
                new EffectsItemInfo(getContext().getString(R.string.church_effect),
                        false,
                        R.mipmap.church_effect)
        );
        mEffectsItemInfos.add(8,
                new EffectsItemInfo(getContext().getString(R.string.music_hall_effect),
                        false,
                        R.mipmap.music_hall_effect)
        );
        mEffectsAdjustAdapter = new EffectsAdjustAdapter();
        mEffectsAdjustAdapter.setListener(this);
        mEffectsAdjustAdapter.initEffectItems(mEffectsItemInfos);
        mEffectsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mEffectsList.setAdapter(mEffectsAdjustAdapter);
    }

    private void initListener() {
        // Turning off saved state stops the framework from restoring checked values on recreation,
        // so the switches start from the layout and from the pending headphone value.
        mAnsSwitch.setSaveEnabled(false);
        mAgcSwitch.setSaveEnabled(false);
        mAecSwitch.setSaveEnabled(false);
        // Listeners are attached last, after onCreateView has applied the pending AEC value, so
        // that setChecked does not call the SDK a second time.
        mAecSwitch.setOnCheckedChangeListener(this);
        mAgcSwitch.setOnCheckedChangeListener(this);
        mAnsSwitch.setOnCheckedChangeListener(this);
    }

    private void selectItem(int index) {
        // Clears only the first selected item found, which is enough while at most one is
        // selected. An index outside 0 to 8 throws IndexOutOfBoundsException from the list.
        for (int i = 0; i < mEffectsItemInfos.size(); i++) {
            if (mEffectsItemInfos.get(i).getIsSelected()) {
                mEffectsItemInfos.get(i).setIsSelected(false);
                break;
            }
        }
        mEffectsItemInfos.get(index).setIsSelected(true);
    }


    /**
     * Before onCreateView the switch is null, so the flag is stored and marked pending;
     * onCreateView then sets the switch and sends the value to the SDK.
     */
    public void modifyHeadphoneSet(boolean enable) {
        mHeadphoneEnable = enable;
        // With the view present, setChecked calls enableAEC through onCheckedChanged, but only if
        // the checked state actually changes.
        if (mAecSwitch != null) {
            mAecSwitch.setChecked(enable);
        } else {
            mHeadphonePending = true;
        }
    }

    @Override
    public void onClick(View view, int position) {
        selectItem(position);
        if (mEffectsAdjustAdapter != null) {
            // The adapter gets the whole list again so it can redraw the new selection.
            mEffectsAdjustAdapter.initEffectItems(mEffectsItemInfos);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.effects_adjust_list, container, false);
        mAnsSwitch = view.findViewById(R.id.ans_switch);
        mAgcSwitch = view.findViewById(R.id.agc_switch);
        mAecSwitch = view.findViewById(R.id.aec_switch);
        mEffectsList = view.findViewById(R.id.effects_list);
        initData();
        if (mHeadphonePending) {
            mHeadphonePending = false;
            mAecSwitch.setChecked(mHeadphoneEnable);
            // The listener is not attached yet, so the SDK has to be called directly.
            RTCSDKManager.getInstance().enableAEC(mHeadphoneEnable);
        }
        initListener();
        return view;
    }

    public void resetParams() {
        // Before onCreateView the switches are null and this step is skipped. After that, each
        // switch that changes calls the SDK through onCheckedChanged.
        if (mAgcSwitch != null && mAecSwitch != null && mAnsSwitch != null) {
            mAgcSwitch.setChecked(false);
            mAecSwitch.setChecked(true);
            mAnsSwitch.setChecked(true);
        }
        if (mEffectsAdjustAdapter != null) {
            // With one item selected, this loop already clears it, so selectItem(3) only has to
            // mark index 3.
            for (EffectsItemInfo info : mEffectsItemInfos) {
                if (info.getIsSelected()) {
                    info.setIsSelected(false);
                    break;
                }
            }
            selectItem(3);
            mEffectsAdjustAdapter.initEffectItems(mEffectsItemInfos);
        }
    }

}
