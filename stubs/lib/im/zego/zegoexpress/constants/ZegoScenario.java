// Stand-in for the ZEGO Express SDK (not served): engine scenario (constants the app uses).
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL
}
