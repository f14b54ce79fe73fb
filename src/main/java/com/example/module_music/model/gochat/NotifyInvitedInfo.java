package com.example.module_music.model.gochat;

import g.j.c.t.b_2;

/**
 * Unset ids read as 0 and unset strings as null, so check them before use.
 */
public class NotifyInvitedInfo
{
    @b_2("invite_token")
    private String inviteToken;
    @b_2("nick_name")
    private String nickName;
    @b_2("target_uid")
    private long targetUid;
    @b_2("uid")
    private long uid;

    /**
     * Returns the stored token as is; it is null when never set.
     */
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
