// Stand-in for the ZEGO Express SDK (not served): media player state with the SDK's values.
package im.zego.zegoexpress.constants;

public enum ZegoMediaPlayerState {
    NO_PLAY(0),
    PLAYING(1),
    PAUSING(2),
    PLAY_ENDED(3);

    private final int value;

    ZegoMediaPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The state with this value, or null. */
    public static ZegoMediaPlayerState getZegoMediaPlayerState(int value) {
        for (ZegoMediaPlayerState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return null;
    }
}
