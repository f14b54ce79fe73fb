// Stand-in for the ZEGO Express SDK (not served): add/delete of a room update.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE
}
