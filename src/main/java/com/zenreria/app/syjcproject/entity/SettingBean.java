package com.zenreria.app.syjcproject.entity;

/**
 * Free practice limits from the server: isLimit 1 limits non-VIP users to times questions.
 */
public class SettingBean {
    private int times;
    private int isLimit;

    public int getTimes() {
        return times;
    }

    public int getIsLimit() {
        return isLimit;
    }
}
