/*
 * Immutable value holding a timestamp, a signature, a task code and a numeric type, all fixed by
 * the constructor and exposed only through getters.
 */
package com.belrotix.bean.api;

public final class DoTaskVO {
    private final String sign;
    private final String taskCode;
    private final String ts;
    private final int type;

    /**
     * The arguments come in the order ts, sign, taskCode, type, which differs from the field
     * order.
     */
    public DoTaskVO(String ts, String sign, String taskCode, int type) {
        this.ts = ts;
        this.sign = sign;
        this.taskCode = taskCode;
        this.type = type;
    }

    public final String getSign() {
        return sign;
    }

    public final String getTaskCode() {
        return taskCode;
    }

    public final String getTs() {
        return ts;
    }

    public final int getType() {
        return type;
    }
}
