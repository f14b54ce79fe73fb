/*
 * Holds a refused-invitation notice decoded by Gson: two names and two user ids. Each has a plain
 * getter and setter with no checks.
 */
package com.example.module_music.model.gochat;

import com.google.gson.annotations.SerializedName;

public class NotifyRefuseInviteInfo
{
    @SerializedName("nick_name")
    private String nickName;
    /**
     * This is a name string distinct from the numeric target id. Either value may be absent on its
     * own.
     */
    @SerializedName("target_name")
    private String targetName;
    /**
     * A long id defaults to 0 when the key is absent.
     */
    @SerializedName("target_uid")
    private long targetUid;
    @SerializedName("uid")
    private long uid;

    public String getNickName()
    {
        return this.nickName;
    }

    public String getTargetName()
    {
        return this.targetName;
    }

    public long getTargetUid()
    {
        return this.targetUid;
    }

    public long getUid()
    {
        return this.uid;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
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
