// Stand-in for the ZEGO Express SDK (not served): mixer stream alignment (constants the app uses).
package im.zego.zegoexpress.constants;

public enum ZegoStreamAlignmentMode {
    TRY
}
