/*
 * Immutable value object holding two ints, taskStyle and times. Both are fixed at construction and
 * never validated, so negative or zero values are kept as given.
 */
package com.belrotix.task.vo;

public final class TaskBean {
    private final int taskStyle;
    private final int times;

    public TaskBean(int taskStyle, int times) {
        this.taskStyle = taskStyle;
        this.times = times;
    }

    public final int getTaskStyle() {
        return this.taskStyle;
    }

    public final int getTimes() {
        return this.times;
    }
}
