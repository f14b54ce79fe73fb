/*
 * Holds a raise-hand list decoded by Gson, together with its sequence number and room id. The
 * getters and setters pass the list reference through unchanged.
 */
package com.example.module_music.model.gochat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RaiseHandUserInfoData
{
    // 举手列表
    @SerializedName("raise_hand_list")
    private List<UserInfo> raiseHandList;
    // 举手列表的seq数
    @SerializedName("raise_hand_seq")
    private int raiseHandSeq;
    /**
     * Not propagated into the listed UserInfo objects, whose own room_id comes only from each
     * element's JSON.
     */
    @SerializedName("room_id")
    private String roomId;

    public List<UserInfo> getRaiseHandList()
    {
        return this.raiseHandList;
    }

    public int getRaiseHandSeq()
    {
        return this.raiseHandSeq;
    }

    public String getRoomId()
    {
        return this.roomId;
    }

    public void setRaiseHandList(List<UserInfo> raiseHandList)
    {
        this.raiseHandList = raiseHandList;
    }

    public void setRaiseHandSeq(int raiseHandSeq)
    {
        this.raiseHandSeq = raiseHandSeq;
    }

    public void setRoomId(String roomId)
    {
        this.roomId = roomId;
    }
}
