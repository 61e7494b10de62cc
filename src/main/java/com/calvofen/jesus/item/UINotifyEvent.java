package com.calvofen.jesus.item;

/**
 * EventBus event for the screens: type 0 asks for the rate-us prompt, type 2 tells that a painting
 * was saved or finished.
 */
public class UINotifyEvent {
    public final int type;

    public UINotifyEvent(int type) {
        this.type = type;
    }
}
