/*
 * Holds one boolean flag, set through the constructor and later read or replaced by its accessors.
 */
package com.sr.pineapple.eventbus;

public class TaskSizeEvent {
    private boolean isUpData;

    public TaskSizeEvent(boolean isUpData) {
        this.isUpData = isUpData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
