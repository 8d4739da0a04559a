package com.zenreria.app.syjcproject.entity;

/**
 * Event: the user logs out (type 1: logged in on another device).
 */
public class ExitEventBean {
    private boolean exit;
    private int type;

    public ExitEventBean(boolean exit, int type) {
        this.exit = exit;
        this.type = type;
    }

    public boolean isExit() {
        return exit;
    }

    public int getType() {
        return type;
    }
}
