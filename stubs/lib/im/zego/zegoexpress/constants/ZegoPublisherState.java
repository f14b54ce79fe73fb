// Stand-in for the ZEGO Express SDK (not served): publish state of a stream, in the SDK's order.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH, PUBLISH_REQUESTING, PUBLISHING
}
