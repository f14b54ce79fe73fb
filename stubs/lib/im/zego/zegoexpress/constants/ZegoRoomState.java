// Stand-in for the ZEGO Express SDK (not served): room connection state, in the SDK's order.
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED, CONNECTING, CONNECTED
}
