package com.example.module_music.ui.roomlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.toast.ToastUtils;

import com.example.base.base.App;
import com.example.module_music.R;
import com.example.module_music.model.LoginInfo;
import com.example.module_music.model.RoomInfo;
import com.example.module_music.model.notify.NotifyRoomStateUpdateInfo;
import com.example.module_music.protocol.ICreateRoomCallback;
import com.example.module_music.protocol.ILoginCallback;
import com.example.module_music.protocol.RoomAPI;
import com.example.module_music.rtc.RTCSDKManager;
import com.example.module_music.rtc.ZGKTVCopyrightedMusicManager;
import com.example.module_music.rtc.ZGKTVPlayerManager;
import com.example.module_music.ui.ktvroom.KTVRoomActivity;
import com.example.module_music.ui.ktvroom.KTVRoomManager;
import com.example.module_music.ui.ktvroom.LoginInfoManager;
import com.example.module_music.ui.ktvroom.custom.ProcessView;
import com.example.module_music.utils.GlideImageLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import tracker.view.click.monitor.TouchMonitor;

public class RoomHomeFragment extends Fragment {

    private TextView mCreateKtvRoom;
    private ProcessView mProcessView;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Latest text of the room-name field, refreshed by its `TextWatcher` after each edit.
     */
    private String mTmpRoomName;
    private String mTmpHostName;
    /**
     * Login snapshot read in the first `onCreateView`. After a successful login it is replaced by
     * the returned info, and after room creation it gets the typed nickname and the avatar.
     */
    private LoginInfo mMyInfo;
    /**
     * Root view cached across `onCreateView` calls, so the layout is inflated only once per
     * fragment instance.
     */
    private View view;

    private FrameLayout mFlRoomList;
    private FrameLayout mFlRoomListFragment;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the same cached view, and `mMyInfo` is read from `LoginInfoManager`
        // only on that first inflation.
        if (view == null){
            mMyInfo = LoginInfoManager.getInstance().getLoginInfo();
            view  = (inflater.inflate(R.layout.activity_roomlist, container, false));
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Covers the case where the fragment is destroyed while the activity stays alive.
        // `onPause` covers the finishing case, so between the two methods teardown happens on both
        // paths.
        if (!getActivity().isFinishing()) {
            LoginInfoManager.getInstance().logoutUser(null);
            ZGKTVPlayerManager.getInstance().uninit();
            ZGKTVCopyrightedMusicManager.getInstance().uninit();
            RTCSDKManager.getInstance().uninit();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Teardown runs here only when the activity itself is finishing. A plain pause, such as
        // going to the background, keeps the SDKs alive.
        if (getActivity().isFinishing()) {
            LoginInfoManager.getInstance().logoutUser(null);
            ZGKTVPlayerManager.getInstance().uninit();
            ZGKTVCopyrightedMusicManager.getInstance().uninit();
            RTCSDKManager.getInstance().uninit();
        }
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // `initView` must run first, since `initListener` attaches to `mCreateKtvRoom`, which
        // `initView` looks up.
        initView();
        initListener();
        initFragment();
    }

    private void initFragment() {
        // Adds the room list only if the container is empty, so a cached view or restored state
        // does not get a second copy stacked on top.
        if (getChildFragmentManager().findFragmentById(R.id.fl_room_list_fragment) == null) {
            FragmentTransaction transactionFragment = getChildFragmentManager().beginTransaction();
            transactionFragment.add(R.id.fl_room_list_fragment, new RoomListFragment());
            transactionFragment.commit();
        }
    }

    private void initView() {
        mFlRoomList      = view.findViewById(R.id.fl_room_list);
        mFlRoomListFragment= view.findViewById(R.id.fl_room_list_fragment);
        mCreateKtvRoom   = view.findViewById(R.id.tv_create_ktv_room);
        // The progress view and the dialog are created once per view setup and reused by every
        // call to `showBottomSheetDialog`.
        mProcessView = new ProcessView(getActivity());
        mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
    }

    private void initListener() {
        mCreateKtvRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchMonitor.recordClick(v);
                showBottomSheetDialog();
            }
        });
    }
    private void showBottomSheetDialog() {
        // A fresh content view is inflated on each call and replaces the previous one in the same
        // dialog.
        View view = View.inflate(getActivity(), R.layout.dialog_create_room, null);
        // Tapping blank space in the sheet hides the soft keyboard, using the sheet's window
        // token.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchMonitor.recordClick(v);
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        EditText mEtRoomName = view.findViewById(R.id.et_room_name);
        EditText mEtNickName = view.findViewById(R.id.et_nick_name);
        // Both default names come from the same random number, so the nickname and room name are
        // chosen by one index.
        int ktvRandomNum = GlideImageLoader.getKTVRandomNum();
        mEtNickName.setText(GlideImageLoader.getKTVRandomHostName(ktvRandomNum));
        mEtRoomName.setText(GlideImageLoader.getKTVRandomRoomName(ktvRandomNum));
        Button mBtCreateRoom = view.findViewById(R.id.bt_create_room);
        // Tapping the top line closes the sheet without creating anything.
        view.findViewById(R.id.v_top_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchMonitor.recordClick(v);
                mBottomSheetDialog.dismiss();
            }
        });

        mEtRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTmpRoomName = mEtRoomName.getText().toString();
            }
        });
        mEtNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTmpHostName = mEtNickName.getText().toString();
            }
        });

        mBtCreateRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchMonitor.recordClick(v);
                // Trimming means a field that contains only spaces counts as empty and stops the
                // flow before any network call.
                if (mEtRoomName.getText() == null || "".equals(mEtRoomName.getText().toString().trim())) {
                    ToastUtils.showLeftResToast("请输入房间名");
                    return;
                }

                if (mEtNickName.getText() == null || "".equals(mEtNickName.getText().toString().trim())) {
                    ToastUtils.showLeftResToast("请输入用户名");
                    return;
                }

                // One avatar value is used for the login, for both avatar arguments of
                // `createRoom`, and for the stored `mMyInfo`.
                String avatar = GlideImageLoader.getInstance().getAvatar();

                // 显示等待进度条
                mBottomSheetDialog.dismiss();
                // Non-cancelable and shown without a shade. Each branch of both callbacks below
                // dismisses it, so the flow must not return without doing so.
                mProcessView.setIsShowShade(false).setCancelable(false).show((ViewGroup) mFlRoomList.getRootView());

                // Sets the RTC user ID from the pre-login snapshot. It is set again after login
                // with the server's UID and the typed nickname.
                RTCSDKManager.getInstance().setUserID(mMyInfo.getUid(), mMyInfo.getNickName());
                LoginInfoManager.getInstance().loginUser(mEtNickName.getText().toString().trim(), avatar, new ILoginCallback<LoginInfo>() {
                    @Override
                    public void onLogin(int rc, LoginInfo loginInfo) {
                        // 0: login succeeded
                        if (rc == 0) {
                            // The returned login info replaces both the manager's copy and
                            // `mMyInfo`, so the UID sent to `createRoom` comes from this login.
                            LoginInfoManager.getInstance().setLoginInfo(loginInfo);
                            mMyInfo = loginInfo;
                            RTCSDKManager.getInstance().setUserID(mMyInfo.getUid(), mEtNickName.getText().toString().trim());
                            // Arguments are UID, trimmed nickname, avatar, trimmed room name and
                            // the avatar again. The text fields are read again here, not taken
                            // from the values checked on click.
                            RoomAPI.createRoom(mMyInfo.getUid(),
                                    mEtNickName.getText().toString().trim(),
                                    avatar,
                                    mEtRoomName.getText().toString().trim(),
                                    avatar,
                                    new ICreateRoomCallback() {
                                        @Override
                                        public void onCreateRoom(int rc, NotifyRoomStateUpdateInfo notifyRoomStateUpdateInfo) {
                                            // 0: room created, -2: network error
                                            if (rc == 0) {
                                                mProcessView.dismiss();
                                                // Copies seven fields from the creation notice into
                                                // a new `RoomInfo` that the room manager then holds.
                                                RoomInfo roomInfo = new RoomInfo();
                                                roomInfo.setRoomId(notifyRoomStateUpdateInfo.getRoomId());
                                                roomInfo.setOriginPlay(notifyRoomStateUpdateInfo.getOriginPlay());
                                                roomInfo.setCoverImg(notifyRoomStateUpdateInfo.getCoverImg());
                                                roomInfo.setCreateTime(notifyRoomStateUpdateInfo.getCreateTime());
                                                roomInfo.setCreatorName(notifyRoomStateUpdateInfo.getCreatorName());
                                                roomInfo.setSubject(notifyRoomStateUpdateInfo.getSubject());
                                                roomInfo.setCreatorId(notifyRoomStateUpdateInfo.getCreatorId());

                                                KTVRoomManager.getInstance().setRoomInfo(roomInfo);
                                                // Saves the typed nickname and the avatar into the
                                                // login info before `loginRoom` reads them back from
                                                // `mMyInfo`.
                                                mMyInfo.setNickName(mEtNickName.getText().toString().trim());
                                                mMyInfo.setAvatar(avatar);
                                                LoginInfoManager.getInstance().setLoginInfo(mMyInfo);
                                                // Enters the created room, then `initUserData` sets
                                                // the user IDs and initializes the music manager.
                                                KTVRoomManager.getInstance().loginRoom(getActivity(), mMyInfo.getUid(), roomInfo.getRoomId(), mMyInfo.getNickName(), mMyInfo.getAvatar());
                                                initUserData();
                                            } else if(rc == -2){
                                                mProcessView.dismiss();
                                                ToastUtils.showResToast(R.string.room_list_join_fail_network);
                                            } else {
                                                String message;
                                                // Code 80012 gets its own fixed message instead of
                                                // the generic one that includes the code.
                                                if (rc == 80012) {
                                                    mProcessView.dismiss();
                                                    message = "已掉线 请退出重新登陆";
                                                } else {
                                                    mProcessView.dismiss();
                                                    // `%s` prints the int code as decimal, so code 5
                                                    // becomes "加入房间失败（5）".
                                                    message = String.format("加入房间失败（%s）", rc);
                                                }
                                                ToastUtils.showLeftResToast(message);
                                            }
                                        }
                                    });
                        } else {
                            // Login failure dismisses the progress view and shows the same message
                            // format as a room-creation failure, carrying the login code.
                            mProcessView.dismiss();
                            ToastUtils.showLeftResToast(String.format("加入房间失败（%s）", rc));
                        }
                    }
                });
            }
        });

        // Must come before the `getParent()` call below, because the view has no parent until the
        // dialog places it in its sheet container.
        mBottomSheetDialog.setContentView(view);

        final BottomSheetBehavior<View> mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the sheet is swiped fully hidden, the dialog is dismissed and its state
                // reset to collapsed, so the sheet is not left in the hidden state.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mBottomSheetDialog.dismiss();
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        Window window = mBottomSheetDialog.getWindow();
        // Anchors the dialog window to the bottom and applies the custom enter and exit animation
        // before showing it.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomSheetDialogAnim);
        mBottomSheetDialog.show();
    }

    private void initUserData() {
        // Both managers get the user ID before the music manager is initialized with the
        // application context, which outlives this fragment.
        RTCSDKManager.getInstance().setUserID(mMyInfo.getUid(), mMyInfo.getNickName());
        ZGKTVCopyrightedMusicManager.getInstance().setUserID(mMyInfo.getUid(), mMyInfo.getNickName());
        ZGKTVCopyrightedMusicManager.getInstance().init(App.getContext());
    }
}
