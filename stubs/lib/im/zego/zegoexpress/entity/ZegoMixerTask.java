// Stand-in for the ZEGO Express SDK (not served): a stream mixing task.
package im.zego.zegoexpress.entity;

import java.util.ArrayList;

import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode;

public class ZegoMixerTask {
    public String taskID;
    public boolean enableSoundLevel;
    public ZegoStreamAlignmentMode streamAlignmentMode;
    public ZegoMixerAudioConfig audioConfig;
    public ArrayList<ZegoMixerInput> inputList = new ArrayList<>();
    public ArrayList<ZegoMixerOutput> outputList = new ArrayList<>();

    public ZegoMixerTask(String taskID) {
        this.taskID = taskID;
    }

    public void enableSoundLevel(boolean enable) {
        this.enableSoundLevel = enable;
    }

    public void setStreamAlignmentMode(ZegoStreamAlignmentMode mode) {
        this.streamAlignmentMode = mode;
    }

    public void setAudioConfig(ZegoMixerAudioConfig config) {
        this.audioConfig = config;
    }

    public void setInputList(ArrayList<ZegoMixerInput> inputList) {
        this.inputList = inputList;
    }

    public void setOutputList(ArrayList<ZegoMixerOutput> outputList) {
        this.outputList = outputList;
    }
}
