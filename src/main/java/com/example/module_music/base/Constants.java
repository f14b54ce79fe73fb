package com.example.module_music.base;

/**
 * Constants of the KTV room.
 */
public class Constants {

    /**
     * Room operations reported to IExecuteCallback. The value is the /ktv_room/set_status type for the
     * operations sent with it (1 mic, 2 off stage, 3 on stage, 5 next song, 6 select song).
     */
    public enum OperationType {
        MIC(1),
        OFF_STAGE(2),
        ON_STAGE(3),
        NEXT_SONG(5),
        SELECT_SONG(6),
        ORDER_SONG(105),
        CLOSE_ROOM(106),
        GET_ONSTAGE_USERS(107);

        private final int value;

        OperationType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Player actions carried by the room's custom broadcast (/ktv_room/broadcast_message type); a start
     * is sent as 0.
     */
    public enum MediaPlayerBehavior {
        PLAYING(0),
        PAUSE(1),
        RESUME(2);

        private final int value;

        MediaPlayerBehavior(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
