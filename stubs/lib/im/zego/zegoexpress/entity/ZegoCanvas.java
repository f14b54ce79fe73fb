// Stand-in for the ZEGO Express SDK (not served): a view to render a player into; the app only names the type.
package im.zego.zegoexpress.entity;

public class ZegoCanvas {
}
