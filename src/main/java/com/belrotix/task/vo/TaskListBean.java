/*
 * Immutable holder for one int taskType, stored exactly as passed.
 */
package com.belrotix.task.vo;

public final class TaskListBean {
    private final int taskType;

    public TaskListBean(int taskType) {
        this.taskType = taskType;
    }

    public final int getTaskType() {
        return this.taskType;
    }
}
