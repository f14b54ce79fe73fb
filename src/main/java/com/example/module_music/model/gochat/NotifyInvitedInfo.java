/*
 * Holds an invitation notice decoded by Gson: a token, a nickname and two user ids. Each field has
 * a plain getter and setter, and nothing checks the values.
 */
package com.example.module_music.model.gochat;

import com.google.gson.annotations.SerializedName;

public class NotifyInvitedInfo
{
    /**
     * The token is stored exactly as received and may be null when the key is missing.
     */
    @SerializedName("invite_token")
    private String inviteToken;
    @SerializedName("nick_name")
    private String nickName;
    /**
     * Both ids are longs, so a missing key leaves 0 rather than null.
     */
    @SerializedName("target_uid")
    private long targetUid;
    @SerializedName("uid")
    private long uid;

    public String getInviteToken()
    {
        return this.inviteToken;
    }

    public String getNickName()
    {
        return this.nickName;
    }

    public long getTargetUid()
    {
        return this.targetUid;
    }

    public long getUid()
    {
        return this.uid;
    }

    public void setInviteToken(String inviteToken)
    {
        this.inviteToken = inviteToken;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public void setTargetUid(long targetUid)
    {
        this.targetUid = targetUid;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
    }
}
