// Stand-in for the ZEGO Express SDK (not served): network mode; the app only names the type (the stand-in never reports a change).
package im.zego.zegoexpress.constants;

public enum ZegoNetworkMode {
}
