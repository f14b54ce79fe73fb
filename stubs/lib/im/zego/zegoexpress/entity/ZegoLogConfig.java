// Stand-in for the ZEGO Express SDK (not served): log config of the engine.
package im.zego.zegoexpress.entity;

public class ZegoLogConfig {
    public String logPath;
}
