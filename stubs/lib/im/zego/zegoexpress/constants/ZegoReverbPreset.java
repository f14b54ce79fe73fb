// Stand-in for the ZEGO Express SDK (not served): reverb presets (constants the app uses).
package im.zego.zegoexpress.constants;

public enum ZegoReverbPreset {
    NONE, SOFT_ROOM, LARGE_ROOM, CONCERT_HALL, VOCAL_CONCERT, RECORDING_STUDIO, POPULAR, ROCK, KTV
}
