/*
 * Immutable event carrying a share type, a transaction string and the related TaskVO, all fixed by
 * the constructor.
 */
package com.belrotix.bean.events;

import com.belrotix.bean.api.TaskVO;

public final class ShareAppEvent {
    private final TaskVO shareTask;
    private final String transaction;
    private final int type;

    /**
     * The arguments come in the order type, transaction, shareTask, and nothing checks them for
     * null.
     */
    public ShareAppEvent(int type, String transaction, TaskVO shareTask) {
        this.type = type;
        this.transaction = transaction;
        this.shareTask = shareTask;
    }

    public final TaskVO getShareTask() {
        return this.shareTask;
    }

    public final String getTransaction() {
        return this.transaction;
    }

    public final int getType() {
        return this.type;
    }
}
