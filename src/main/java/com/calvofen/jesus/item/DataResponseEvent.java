package com.calvofen.jesus.item;

/**
 * EventBus event: a data set has been loaded (cmd 0 banner, 1 all, 2 themes, 6 more, with the
 * class name it was loaded into), or a command for the preview (4 save, 5 share).
 */
public class DataResponseEvent {
    private final int cmd;
    private final String className;

    public DataResponseEvent(int cmd, String className) {
        this.cmd = cmd;
        this.className = className;
    }

    public int getCmd() {
        return cmd;
    }
}
