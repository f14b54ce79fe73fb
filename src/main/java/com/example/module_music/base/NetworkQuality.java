package com.example.module_music.base;

/**
 * Network quality levels; a larger value is a better network.
 */
public enum NetworkQuality {
    UNKNOWN(0),
    BAD(1),
    FINE(2),
    GRATE(3);

    private final int value;

    NetworkQuality(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The level with this value; UNKNOWN for any other value.
     */
    public static NetworkQuality getNetworkQuality(int value) {
        for (NetworkQuality quality : values()) {
            if (quality.value == value) {
                return quality;
            }
        }
        return UNKNOWN;
    }
}
