/*
 * Keeps one process-wide copy of a KTV room's ordered-song queue in step with the server, and
 * pushes every change to up to two list listeners. A full refresh asks for room info first, then
 * for the ordered list. After that the queue is changed step by step by add, cancel, reorder, play
 * and skip. Four of these also have a ForNotify form that first converts pushed DTOs. After a
 * change, updateSongInfo fills in missing song names and album images from the song-info API in
 * batches of ten, and requests lyrics. orderMap ties acknowledged order messages to song ids, so
 * that a later download report can be sent for each acknowledged unique id.
 */
package com.example.module_music.ui.ktvroom;

import android.util.Log;

import app.toast.ToastUtils;

import com.example.module_music.model.OrderSongInfo;
import com.example.module_music.model.OrderedSongInfo;
import com.example.module_music.model.RoomInfo;
import com.example.module_music.model.ktv.SongInfoInfo;
import com.example.module_music.model.notify.NotifyOrderListUpdateInfo;
import com.example.module_music.protocol.ICommonResponseCallback;
import com.example.module_music.protocol.IGetOrderedSongListCallback;
import com.example.module_music.protocol.IGetRoomInfoCallback;
import com.example.module_music.protocol.IOrderSongCallback;
import com.example.module_music.protocol.KTVRequestAPI;
import com.example.module_music.protocol.RoomAPI;
import com.example.module_music.protocol.ktv.ISongInfoCallback;
import com.example.module_music.rtc.ZGKTVCopyrightedMusicManager;
import com.example.module_music.rtc.ZGKTVCopyrightedSong;
import com.example.module_music.rtc.ZGKTVLyricManager;
import com.example.module_music.rtc.ZGKTVPlayerManager;
import com.example.module_music.rtc.ZGKTVSongLoadState;
import com.example.module_music.ui.ktvroom.callback.IOrderSongListUpdate;
import com.example.module_music.ui.ktvroom.callback.IPlayingSongUpdateCallback;
import com.example.module_music.ui.ktvroom.callback.ISongInfoUpdateListener;
import com.example.module_music.ui.ktvroom.download.FileDownloadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single instance holds the queue, and its methods read and write orderList and the listener
 * fields directly. Listeners always receive the live list object, not a snapshot.
 */
public class KTVRoomOrderSongManager {
    private static final String TAG = "KTVRoomOrderSongManager";
    /**
     * Both list listeners are always called together, this one first, with the same orderList
     * reference.
     */
    private IOrderSongListUpdate mOrderSongListUpdate;
    private IOrderSongListUpdate mKTVOrderSongListUpdate;
    /**
     * Called only after a song-info response has been applied to the cached songs.
     */
    private ISongInfoUpdateListener mSongInfoUpdateListener;
    /**
     * Receives the raw RoomInfo whenever a room-info request succeeds, whether or not a song is
     * playing.
     */
    private IPlayingSongUpdateCallback mPlayingSongUpdateCallback;
    /**
     * Created when the class loads. getInstance still wraps a double-checked null test around it,
     * and volatile makes a copy created there fully visible to other threads.
     */
    private static volatile KTVRoomOrderSongManager mInstance =  new KTVRoomOrderSongManager();
    // 点歌消息已发送的歌曲Id数组, key = 歌曲ID, value = 添加列表uniId
    private Map<String, List<String>> orderMap = new HashMap<>();

    // 已点列表实时推送列表
    private List<OrderedSongInfo.OrderedSongItemInfo> orderList = new ArrayList<>();

    /**
     * Private so that getInstance is the only way to reach the shared state.
     */
    private KTVRoomOrderSongManager() {
    }

    public static KTVRoomOrderSongManager getInstance() {
        if (mInstance == null) {
            synchronized (KTVRoomOrderSongManager.class) {
                if (mInstance == null) {
                    mInstance = new KTVRoomOrderSongManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the live list, not a copy. A full refresh in getOrderSongList replaces the field, so
     * a reference kept by a caller can stop reflecting the queue after that.
     */
    public List<OrderedSongInfo.OrderedSongItemInfo> getOrderList() {
        return orderList;
    }

    /**
     * Copies the nine fields the two types share and leaves song name and album image unset for
     * updateInfo to fill. An empty input gives an empty list, and every caller rejects null before
     * calling.
     */
    private List<OrderedSongInfo.OrderedSongItemInfo> notifyListToInfoList(List<NotifyOrderListUpdateInfo.SongsDTO> songsDTOList){
        List<OrderedSongInfo.OrderedSongItemInfo> infoList = new ArrayList<>();
        for(NotifyOrderListUpdateInfo.SongsDTO songsDTO : songsDTOList) {
            OrderedSongInfo.OrderedSongItemInfo itemInfo = new OrderedSongInfo.OrderedSongItemInfo();
            itemInfo.setUniqueId(songsDTO.getUniqueId());
            itemInfo.setCreateTime(songsDTO.getCreateTime());
            itemInfo.setCreator(songsDTO.getCreator());
            itemInfo.setCreatorNickName(songsDTO.getCreatorNickName());
            itemInfo.setOrder(songsDTO.getOrder());
            itemInfo.setShareToken(songsDTO.getShareToken());
            itemInfo.setKrcToken(songsDTO.getKrcToken());
            itemInfo.setSongId(songsDTO.getSongId());
            itemInfo.setReadyStatus(songsDTO.getReadyStatus());
            infoList.add(itemInfo);
        }
        return infoList;
    }

    /**
     * Fills the display fields from the player's cached song when there is one. Otherwise the item
     * keeps null fields, and that is what makes updateSongInfo fetch them later.
     */
    private OrderedSongInfo.OrderedSongItemInfo updateInfo(OrderedSongInfo.OrderedSongItemInfo item) {
        ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(item.getSongId());
        if (song != null) {
            item.setSongName(song.getSongName());
            item.setAlbumImageUri(song.getAlbumImageUri());
        }
        return item;
    }

    /**
     * Enriches the list in place and returns the same list object, so callers may ignore the
     * return value.
     */
    private List<OrderedSongInfo.OrderedSongItemInfo> updateInfo(List<OrderedSongInfo.OrderedSongItemInfo> songInfoList) {
        for (OrderedSongInfo.OrderedSongItemInfo item : songInfoList) {
            ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(item.getSongId());
            if (song != null) {
                item.setSongName(song.getSongName());
                item.setAlbumImageUri(song.getAlbumImageUri());
            }
        }
        return songInfoList;
    }

    /**
     * 添加已点歌曲列表
     */
    public void addOrderSongList(List<OrderedSongInfo.OrderedSongItemInfo> infoList) {
        // A null list returns early: nothing is changed and no listener is called.
        if(infoList == null) {
            Log.d("commponent_file", "addOrderSongList:infoList == NULL");
            return;
        }
        Log.d("commponent_file",  "addOrderSongList:infoList:" + infoList.size());
        // Enriching before adding lets listeners see names straight away for songs the player
        // already has cached.
        updateInfo(infoList);
        // Appends without checking unique ids, so an item already in the queue ends up in it
        // twice.
        orderList.addAll(infoList);
        // Sorts by OrderedSongItemInfo's own comparison, so list position follows whatever order
        // value that comparison uses.
        Collections.sort(orderList);
        if(mOrderSongListUpdate != null) {
            mOrderSongListUpdate.OrderSongListUpdate(orderList);
        }
        if(mKTVOrderSongListUpdate != null) {
            mKTVOrderSongListUpdate.OrderSongListUpdate(orderList);
        }
        // Fetches names for the new items still missing them and requests any lyrics not yet
        // cached.
        updateSongInfo();
    }

    /**
     * A null list is dropped silently here, without the log line the non-notify method writes.
     */
    public void addOrderSongListForNotify(List<NotifyOrderListUpdateInfo.SongsDTO> songList) {
        if(songList == null) {
            return;
        }
        List<OrderedSongInfo.OrderedSongItemInfo> infoList = notifyListToInfoList(songList);
        addOrderSongList(infoList);
    }

    /**
     * 取消点歌
     */
    public void cancelOrderSongList(List<OrderedSongInfo.OrderedSongItemInfo> infoList) {
        if(infoList == null) {
            Log.d("commponent_file", "cancelOrderSongList:infoList == NULL");
            return;
        }
        Log.d("commponent_file",  "cancelOrderSongList:infoList:" + infoList.size());
        // Each incoming item removes at most one entry, the first with the same unique id. Ids not
        // in the queue are ignored.
        for (OrderedSongInfo.OrderedSongItemInfo item : infoList) {
            for (int i = 0; i < orderList.size(); i++) {
                if (orderList.get(i).getUniqueId().equals(item.getUniqueId())) {
                    // The break matters: after remove the later entries shift down one index, and
                    // carrying on would skip the entry that moved into slot i.
                    orderList.remove(i);
                    break;
                }
            }
        }
        // Removal keeps the relative order, so this sort only changes anything if the list was
        // already out of order.
        Collections.sort(orderList);
        if(mOrderSongListUpdate != null) {
            mOrderSongListUpdate.OrderSongListUpdate(orderList);
        }
        if(mKTVOrderSongListUpdate != null) {
            mKTVOrderSongListUpdate.OrderSongListUpdate(orderList);
        }
    }
    public void cancelOrderSongListForNotify(List<NotifyOrderListUpdateInfo.SongsDTO> songList) {
        if(songList == null) {
            return;
        }
        List<OrderedSongInfo.OrderedSongItemInfo> infoList = notifyListToInfoList(songList);
        cancelOrderSongList(infoList);
    }
    /**
     * Empties both collections and drops all listeners. Network callbacks still pending will then
     * find no listeners, and a later songDownloadReport sends nothing for acks recorded before the
     * reset.
     */
    public void clearData() {
        orderMap.clear();
        orderList.clear();
        mOrderSongListUpdate = null;
        mKTVOrderSongListUpdate = null;
        mPlayingSongUpdateCallback = null;
        mSongInfoUpdateListener = null;
    }

    /**
     * 获取已点歌曲列表
     */
    public void getOrderSongList(long roomID ,IGetOrderedSongListCallback callback) {
        // Refreshes without downloading any song files.
        getOrderSongList(roomID, false, callback);
    }
    /**
     * Chains two requests: room info first, then the ordered list only when the room has a current
     * song. isLoad decides whether missing song files are downloaded afterwards.
     */
    public void getOrderSongList(long roomID ,boolean isLoad, IGetOrderedSongListCallback callback) {
        Log.d("commponent_file",  "getOrderSongList:uid:" + roomID);
        RoomAPI.getRoomInfo(roomID, new IGetRoomInfoCallback() {
            @Override
            public void onGetRoomInfo(int errorCode, RoomInfo info) {
                if (errorCode == 0) {
                    // A room counts as playing only when songInfo and its songId are both
                    // non-null. Otherwise the queue is treated as empty.
                    if (info.getSongInfo() != null && info.getSongInfo().getSongId() != null) {
                        RoomInfo.SongInfoDTO songInfoDTO = info.getSongInfo();
                        // Turns the room's current song into a list item, which is later put at
                        // index 0 of the fetched list.
                        OrderedSongInfo.OrderedSongItemInfo orderItem = new OrderedSongInfo.OrderedSongItemInfo();
                        orderItem.setUniqueId(songInfoDTO.getUniqueId());
                        // The same fixed order value that playOrderSongList gives the item it
                        // moves to the head.
                        orderItem.setOrder(0xC0000000);
                        orderItem.setSongId(songInfoDTO.getSongId());
                        orderItem.setShareToken(songInfoDTO.getShareToken());
                        orderItem.setKrcToken(songInfoDTO.getKrcToken());
                        orderItem.setCreatorNickName(songInfoDTO.getCreatorNickName());
                        orderItem.setCreator(songInfoDTO.getCreator());
                        orderItem.setCreateTime(songInfoDTO.getCreateTime());
                        orderItem.setReadyStatus(songInfoDTO.getReadyStatus());

                        // The playing-song listener is told before the second request is even
                        // sent.
                        if (mPlayingSongUpdateCallback != null) {
                            mPlayingSongUpdateCallback.onPlayingSongUpdateCallback(info);
                        }

                        RoomAPI.getOrderedSongList(roomID, new IGetOrderedSongListCallback() {
                            @Override
                            public void onGetOrderedSongList(int errorCode, OrderedSongInfo info) {
                                if (errorCode == 0) {
                                    List<OrderedSongInfo.OrderedSongItemInfo> songList = info.getSongList();
                                    // A success with no list still gives a queue holding only the
                                    // current song. In that case the callback's info keeps its
                                    // null list, because the new list is never set back.
                                    if(songList == null) {
                                        songList = new ArrayList<>();
                                    }
                                    // Inserted at position 0 without sorting, so the current song
                                    // stays first whatever order values the fetched items carry.
                                    // When the response list is non-null, this also adds the head
                                    // item to the info passed to the callback.
                                    songList.add(0, orderItem);
                                    updateInfo(songList);
                                    // Replaces the field reference instead of copying into the old
                                    // list.
                                    orderList = songList;
                                }
                                // The caller's callback runs on success and on failure alike, and
                                // always before the list listeners.
                                if (callback != null) {
                                    callback.onGetOrderedSongList(errorCode, info);
                                }
                                if (errorCode == 0) {
                                    if(mOrderSongListUpdate != null) {
                                        mOrderSongListUpdate.OrderSongListUpdate(orderList);
                                    }
                                    if(mKTVOrderSongListUpdate != null) {
                                        mKTVOrderSongListUpdate.OrderSongListUpdate(orderList);
                                    }
                                    updateSongInfo();
                                    // For each item: when isLoad is set and the song is not
                                    // cached, or its load state is NO_LOAD or LOAD_ERROR, its file
                                    // is downloaded by share token. A lyric request is made when
                                    // no lyric is cached.
                                    for (OrderedSongInfo.OrderedSongItemInfo item : orderList) {
                                        ZGKTVCopyrightedSong zgktvCopyrightedSong = ZGKTVPlayerManager.getInstance().getSong(item.getSongId());
                                        if(isLoad && (zgktvCopyrightedSong == null ||
                                                                        zgktvCopyrightedSong.getLoadState() == ZGKTVSongLoadState.NO_LOAD ||
                                                                        zgktvCopyrightedSong.getLoadState() == ZGKTVSongLoadState.LOAD_ERROR)) {
                                            FileDownloadManager.getInstance().downloadFileByToken(item.getSongId(), item.getShareToken());
                                        }
                                        if(ZGKTVLyricManager.getInstance().getLyric(item.getSongId()) == null) {
                                            ZGKTVCopyrightedMusicManager.getInstance().getKrcLyricForSongID(item.getSongId(), null);
                                        }
                                    }
                                } else if(errorCode == -2) {
                                    // Only error -2 shows a toast. Any other failure reaches the
                                    // caller only through the callback.
                                    ToastUtils.showLeftResToast("网络异常，更新已点列表失败");
                                }
                            }
                        });
                    } else {
                        // With no current song, the list is emptied in place, keeping the same
                        // object. The callback then gets errorCode 0 and an empty list.
                        orderList.clear();
                        if (mPlayingSongUpdateCallback != null) {
                            mPlayingSongUpdateCallback.onPlayingSongUpdateCallback(info);
                        }
                        if (callback != null) {
                            // A fresh OrderedSongInfo with an empty list lets callers read
                            // getSongList without a null check.
                            OrderedSongInfo infoNull = new OrderedSongInfo();
                            infoNull.setSongList(new ArrayList<>());
                            callback.onGetOrderedSongList(errorCode, infoNull);
                        }
                        if(mOrderSongListUpdate != null) {
                            mOrderSongListUpdate.OrderSongListUpdate(orderList);
                        }
                        if(mKTVOrderSongListUpdate != null) {
                            mKTVOrderSongListUpdate.OrderSongListUpdate(orderList);
                        }
                    }

                } else {
                    // A room-info failure leaves orderList unchanged and notifies no listener.
                    if(errorCode == -2) {
                        ToastUtils.showLeftResToast("网络异常，更新已点列表失败");
                    }
                    OrderedSongInfo infoNull = new OrderedSongInfo();
                    infoNull.setSongList(new ArrayList<>());
                    if(callback != null) {
                        callback.onGetOrderedSongList(errorCode, infoNull);
                    }
                }
            }
        });
    }


    /**
     * 修改已点列表排序
     */
    public void reorderSongList(List<OrderedSongInfo.OrderedSongItemInfo> infoList) {
        if(infoList == null) {
            Log.d("commponent_file", "reorderSongList:infoList == NULL");
            return;
        }
        Log.d("commponent_file",  "reorderSongList:infoList:" + infoList.size());
        // Items are matched by unique id and only their order value is copied. Ids not in the
        // queue are ignored.
        for (OrderedSongInfo.OrderedSongItemInfo item : infoList) {
            for (int i = 0; i < orderList.size(); i++) {
                if (orderList.get(i).getUniqueId().equals(item.getUniqueId())) {
                    orderList.get(i).setOrder(item.getOrder());
                    break;
                }
            }
        }
        // Sorting here is what applies the new order values to list positions.
        Collections.sort(orderList);
        if(mOrderSongListUpdate != null) {
            mOrderSongListUpdate.OrderSongListUpdate(orderList);
        }
        if(mKTVOrderSongListUpdate != null) {
            mKTVOrderSongListUpdate.OrderSongListUpdate(orderList);
        }
    }

    public void reorderSongListForNotify(List<NotifyOrderListUpdateInfo.SongsDTO> songList) {
        if(songList == null) {
            return;
        }
        List<OrderedSongInfo.OrderedSongItemInfo> infoList = notifyListToInfoList(songList);
        reorderSongList(infoList);
    }

    /**
     * 跳转到已点歌曲操作
     */
    public void playOrderSongList(List<OrderedSongInfo.OrderedSongItemInfo> infoList) {
        if(infoList == null) {
            Log.d("commponent_file", "playOrderSongList:infoList == NULL");
            return;
        }
        Log.d("commponent_file",  "playOrderSongList:infoList:" + infoList.size());
        for (OrderedSongInfo.OrderedSongItemInfo item : infoList) {
            // Changes the caller's own item object as well as the queued entry it matches.
            item.setOrder(0xC0000000);
            if (orderList.size() == 0) {
                updateInfo(item);
                orderList.add(item);
            } else {
                if (orderList.get(0).getUniqueId().equals(item.getUniqueId())) {
                    orderList.get(0).setOrder(0xC0000000);
                } else {
                    // Drops at most one old head. If the target sits further back, the full
                    // refresh has to sort it out.
                    orderList.remove(0);
                    if (orderList.size() == 0) {
                        updateInfo(item);
                        orderList.add(item);
                    } else {
                        if (orderList.get(0).getUniqueId().equals(item.getUniqueId())) {
                            orderList.get(0).setOrder(0xC0000000);
                        } else {
                            // Starts a full refresh with the logged-in user's uid and no callback.
                            // Its result replaces orderList only later, after this method has
                            // already notified listeners with the partial list.
                            getOrderSongList(LoginInfoManager.getInstance().getLoginInfo().getUid(), null);
                        }
                    }
                }
            }
        }
        // Sorting brings the item holding the head order value into position before listeners are
        // told.
        Collections.sort(orderList);
        if(mOrderSongListUpdate != null) {
            mOrderSongListUpdate.OrderSongListUpdate(orderList);
        }
        if(mKTVOrderSongListUpdate != null) {
            mKTVOrderSongListUpdate.OrderSongListUpdate(orderList);
        }
        updateSongInfo();
    }

    /**
     * A null list is ignored, with no log line.
     */
    public void playOrderSongListForNotify(List<NotifyOrderListUpdateInfo.SongsDTO> songList) {
        if(songList == null) {
            return;
        }
        List<OrderedSongInfo.OrderedSongItemInfo> infoList = notifyListToInfoList(songList);
        playOrderSongList(infoList);
    }

    /**
     * 跳过当前播放歌曲
     */
    public void skipSong(String songId) {
        // Matches on song id, not unique id, and removes only the head. Listeners are notified
        // even when nothing was removed.
        if ( orderList.size() > 0 && orderList.get(0).getSongId().equals(songId)) {
            orderList.remove(0);
        }
        if(mOrderSongListUpdate != null) {
            mOrderSongListUpdate.OrderSongListUpdate(orderList);
        }
        if(mKTVOrderSongListUpdate != null) {
            mKTVOrderSongListUpdate.OrderSongListUpdate(orderList);
        }
    }

    /**
     * 确认点歌通知
     */
    public void orderSongNotifyAck(long roomID, String songId, String orderSongUniId, ICommonResponseCallback callback) {
        Log.d("commponent_file",  "orderSongNotifyAck:uid:" + roomID + ":songId:" + songId + ":songUniId:" + orderSongUniId);
        // Both ids are required. Otherwise nothing is recorded, no request is sent and the
        // callback never runs.
        if (songId != null && orderSongUniId != null) {
            // One song id can hold several unique ids. For example, the same song ordered twice
            // gives ["u1","u2"], and songDownloadReport then sends two reports.
            List<String> orderSongUniIds = orderMap.get(songId);
            if (orderSongUniIds == null) {
                orderSongUniIds = new ArrayList<>();
                orderMap.put(songId, orderSongUniIds);
            }
            // Recorded before the request goes out, and kept even if the ack fails.
            orderSongUniIds.add(orderSongUniId);
            RoomAPI.orderSongNotifyAck(roomID, orderSongUniId, new ICommonResponseCallback() {
                @Override
                public void onResponse(int errorCode) {
                    // The callback runs only on success, so a failed ack stays silent to the
                    // caller.
                    if (errorCode == 0) {
                        if (callback != null) {
                            callback.onResponse(errorCode);
                        }
                    }
                }
            });
        }
    }

    /**
     * 上报歌曲下载
     */
    public void songDownloadReport(long roomID, String songId) {
        Log.d("commponent_file",  "songDownloadReport:uid:" + roomID + ":songId:" + songId);
        // remove takes the entry out of the map, so each recorded unique id is reported once. An
        // unknown song id sends nothing.
        List<String> orderSongUniIds = orderMap.remove(songId);
        if (orderSongUniIds != null && !orderSongUniIds.isEmpty()) {
            for (String orderSongUniId : orderSongUniIds) {
                RoomAPI.songDownloadReport(roomID, orderSongUniId, new ICommonResponseCallback() {
                    @Override
                    public void onResponse(int errorCode) {
                        // Only error -2 shows a toast. Other failures are ignored.
                        if(errorCode != 0 && errorCode == -2) {
                            ToastUtils.showLeftResToast("网络异常，请检查网络后重试");
                        }
                    }
                });
            }
        }
    }

    /**
     * 发起点歌
     */
    public void orderSong(long roomID, String songId, String shareToken, String krcToken) {
        Log.d("commponent_file",  "orderSong() called with: uid = [" + roomID + "], songId = [" + songId + "], shareToken = [" + shareToken + "], krcToken = [" + krcToken + "]");
        // The response info is not used, and orderList is not changed here.
        RoomAPI.orderSong(roomID, songId, shareToken, krcToken, new IOrderSongCallback() {
            @Override
            public void onOrderSong(int errorCode, OrderSongInfo info) {
                if (errorCode != 0 && errorCode == -2) {
                    Log.d("commponent_file",  "网络异常，请检查网络后重试");
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null turns these updates off.
     */
    public void setKTVOrderSongListUpdate(IOrderSongListUpdate mKTVOrderSongListUpdate) {
        this.mKTVOrderSongListUpdate = mKTVOrderSongListUpdate;
    }
    /**
     * Replaces any earlier listener, and passing null turns these updates off.
     */
    public void setOrderSongListUpdate(IOrderSongListUpdate mOrderSongListUpdate) {
        this.mOrderSongListUpdate = mOrderSongListUpdate;
    }



    /**
     * Called after song info has been applied, by both forms of updateSongInfo.
     */
    public void setSongInfoUpdateListener(ISongInfoUpdateListener mSongInfoUpdateListener) {
        this.mSongInfoUpdateListener = mSongInfoUpdateListener;
    }

    /**
     * Replaces any earlier listener, and getOrderSongList calls it with each successful room-info
     * result.
     */
    public void setPlayingSongUpdateCallback(IPlayingSongUpdateCallback mPlayingSongUpdateCallback) {
        this.mPlayingSongUpdateCallback = mPlayingSongUpdateCallback;
    }

    /**
     * The first pass does three things for each item. It collects the song ids of items missing a
     * name or image, copies the item's krc token onto the cached song, and requests lyrics when
     * none are cached. A song queued twice is collected twice.
     */
    public void updateSongInfo() {
        List<String> orderListSongIds = new ArrayList<>();
        for (OrderedSongInfo.OrderedSongItemInfo itemInfo : orderList) {
            if (itemInfo.getSongName() == null || itemInfo.getAlbumImageUri() == null) {
                orderListSongIds.add(itemInfo.getSongId());
            }
            ZGKTVCopyrightedSong zgktvCopyrightedSong = ZGKTVPlayerManager.getInstance().getSong(itemInfo.getSongId());
            if(zgktvCopyrightedSong != null) {
                zgktvCopyrightedSong.setKrcToken(itemInfo.getKrcToken());
            }
            if(ZGKTVLyricManager.getInstance().getLyric(itemInfo.getSongId()) == null) {
                ZGKTVCopyrightedMusicManager.getInstance().getKrcLyricForSongID(itemInfo.getSongId(), null);
            }
        }
        // When nothing is missing, no request is made and this method notifies no listener.
        if (orderListSongIds.size() == 0) {
            return;
        }
        // 歌曲信息按每批最多 10 首请求
        int LIMIE_COUNT = 10;
        // Example with 23 ids: batches are sent at i = 9, 19 and 22, giving sizes 10, 10 and 3.
        int filterOrderSongIdsCount = 0;
        List<String> filterOrderSongIds = new ArrayList<>();
        for (int i = 0; i < orderListSongIds.size(); i++) {
            filterOrderSongIds.add(orderListSongIds.get(i));
            filterOrderSongIdsCount++;
            // Keeps collecting until the batch holds ten ids or the last id has been added.
            if (filterOrderSongIdsCount < LIMIE_COUNT && i + 1 < orderListSongIds.size()) {
                continue;
            }
            // Each batch gets its own callback. Responses can arrive in any order, and each one
            // notifies the listeners again.
            KTVRequestAPI.songInfo(filterOrderSongIds, new ISongInfoCallback<SongInfoInfo>() {
                @Override
                public void onSongInfo(int errorCode, SongInfoInfo info) {
                    if (errorCode == 0) {
                        // Creates a cache entry for a song not yet known, then overwrites its
                        // display fields. Duration is set only when the response gives a non-zero
                        // value and the song has none yet.
                        for (SongInfoInfo.SongsDTO songsDTO : info.getSongs()) {
                            ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songsDTO.getSongId());
                            if(song == null) {
                                song = new ZGKTVCopyrightedSong();
                                Log.d("commponent_file",  "putSong222 :  : : " + song.getLoadState());
                                ZGKTVPlayerManager.getInstance().putSong(songsDTO.getSongId(), song);
                            }
                            song.setSongID(songsDTO.getSongId());
                            song.setSongName(songsDTO.getSongName());
                            song.setSingerName(songsDTO.getSingerName());
                            song.setAlbumImageUri(songsDTO.getAlbumImgMini());
                            song.setAlbumID(songsDTO.getAlbumId());
                            song.setAlbumName(songsDTO.getAlbumName());
                            if(songsDTO.getDuration() != 0 && song.getDuration() == 0) {
                                song.setDuration(songsDTO.getDuration());
                            }
                        }
                        // Copies the cached names and images back into list items that are still
                        // missing them. Items already filled keep their values.
                        for (OrderedSongInfo.OrderedSongItemInfo itemInfo : orderList) {
                            if (itemInfo.getSongName() == null || itemInfo.getAlbumImageUri() == null) {
                                ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(itemInfo.getSongId());
                                if (song != null) {
                                    itemInfo.setSongName(song.getSongName());
                                    itemInfo.setAlbumImageUri(song.getAlbumImageUri());
                                }
                            }
                        }
                        if (mOrderSongListUpdate != null) {
                            mOrderSongListUpdate.OrderSongListUpdate(orderList);
                        }
                        if(mKTVOrderSongListUpdate != null) {
                            mKTVOrderSongListUpdate.OrderSongListUpdate(orderList);
                        }
                        if (mSongInfoUpdateListener != null) {
                            mSongInfoUpdateListener.onSongInfoUpdate();
                        }
                    } else {
                        // A non-zero code is passed to isMusicSDKErrorCode and the result is
                        // discarded. No listener is notified.
                        ZGKTVCopyrightedMusicManager.isMusicSDKErrorCode(errorCode);
                    }
                }
            });
            // Resets the batch so the next id starts a new group of up to ten.
            filterOrderSongIds.clear();
            filterOrderSongIdsCount = 0;
        }
    }

    /**
     * Refreshes a single song: one request, no batching, and a lyric request if none is cached. A
     * null id does nothing.
     */
    public void updateSongInfo(String songId) {
        if(songId == null) {
            return;
        }
        List<String> orderListSongIds = new ArrayList<>();
        orderListSongIds.add(songId);
        if(ZGKTVLyricManager.getInstance().getLyric(songId) == null) {
            ZGKTVCopyrightedMusicManager.getInstance().getKrcLyricForSongID(songId, null);
        }
        KTVRequestAPI.songInfo(orderListSongIds, new ISongInfoCallback<SongInfoInfo>() {
            @Override
            public void onSongInfo(int errorCode, SongInfoInfo info) {
                // Updates the cached song fields for each returned song, then notifies all three
                // listeners. Unlike the batched version, it neither sets duration nor copies names
                // into list items.
                for (SongInfoInfo.SongsDTO songsDTO : info.getSongs()) {
                    ZGKTVCopyrightedSong song = ZGKTVPlayerManager.getInstance().getSong(songsDTO.getSongId());
                    if(song == null) {
                        song = new ZGKTVCopyrightedSong();
                        Log.d("commponent_file",  "putSong333 :  : : " + song.getLoadState());
                        ZGKTVPlayerManager.getInstance().putSong(songsDTO.getSongId(), song);
                    }
                    song.setSongID(songsDTO.getSongId());
                    song.setSongName(songsDTO.getSongName());
                    song.setSingerName(songsDTO.getSingerName());
                    song.setAlbumImageUri(songsDTO.getAlbumImgMini());
                    song.setAlbumID(songsDTO.getAlbumId());
                    song.setAlbumName(songsDTO.getAlbumName());
                }

                if (mOrderSongListUpdate != null) {
                    mOrderSongListUpdate.OrderSongListUpdate(orderList);
                }
                if(mKTVOrderSongListUpdate != null) {
                    mKTVOrderSongListUpdate.OrderSongListUpdate(orderList);
                }
                if (mSongInfoUpdateListener != null) {
                    mSongInfoUpdateListener.onSongInfoUpdate();
                }
            }
        });

    }
}
