package com.zenreria.app.syjcproject.entity;

/**
 * Event: study mode on (1) or off (0).
 */
public class SelectMode {
    private int mode;

    public SelectMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
