package com.zenreria.app.syjcproject.entity;

/**
 * Event: night mode changed (size 0) or the font size (sp) changed.
 */
public class EventNightOrSize {
    private boolean night;
    private int size;

    public EventNightOrSize(boolean night, int size) {
        this.night = night;
        this.size = size;
    }

    public boolean isNight() {
        return night;
    }

    public int getSize() {
        return size;
    }
}
