// Stand-in for the ZEGO Express SDK (not served): one output (target stream) of a mixer task.
package im.zego.zegoexpress.entity;

public class ZegoMixerOutput {
    public String target;

    public ZegoMixerOutput(String target) {
        this.target = target;
    }
}
