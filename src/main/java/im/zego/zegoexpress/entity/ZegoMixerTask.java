/*
 * A mixer task named by taskID; each instance creates its own empty input and output lists.
 */
package im.zego.zegoexpress.entity;

import java.util.ArrayList;

/**
 * 混流任务
 */
public class ZegoMixerTask {
    public String taskID;
    public ArrayList<ZegoMixerInput> inputList = new ArrayList<ZegoMixerInput>();
    public ArrayList<ZegoMixerOutput> outputList = new ArrayList<ZegoMixerOutput>();

    public ZegoMixerTask(String taskID) {
        this.taskID = taskID;
    }
}
