/*
 * Describes one task through its name, description, button text, jump link, id, type, prize type
 * and status, all exposed only through getters. It also defines numeric task-type constants 11
 * through 19.
 */
package com.belrotix.bean.api;

public final class TaskVO {
    public static final Companion Companion = new Companion();
    public static final int TaskMusicCount;
    public static final int TaskBookTime;
    public static final int TaskMusicTime;
    public static final int TaskKnowledgeCount;
    public static final int TaskVideoCount;
    public static final int TaskMusicShareCount;
    public static final int TaskJumpCount;
    public static final int TaskCommunityUpCount;
    public static final int TaskRewardCount;

    static {
        TaskMusicCount = 11;
        TaskBookTime = 12;
        TaskMusicTime = 13;
        TaskKnowledgeCount = 14;
        TaskVideoCount = 15;
        TaskMusicShareCount = 16;
        TaskJumpCount = 17;
        TaskCommunityUpCount = 18;
        TaskRewardCount = 19;
    }

    private String buttonDesc;
    private String jumpLink;
    private Integer prizeType;
    private Integer status;
    private String taskDesc;
    private Integer taskId;
    private String taskName;
    private Integer taskType;

    public final String getButtonDesc() {
        return this.buttonDesc;
    }

    public final String getJumpLink() {
        return this.jumpLink;
    }

    public final Integer getPrizeType() {
        return this.prizeType;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final String getTaskDesc() {
        return this.taskDesc;
    }

    public final Integer getTaskId() {
        return this.taskId;
    }

    public final String getTaskName() {
        return this.taskName;
    }

    public final Integer getTaskType() {
        return this.taskType;
    }

    /**
     * Empty nested class whose only instance is the static Companion field, since its constructor
     * is private.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
