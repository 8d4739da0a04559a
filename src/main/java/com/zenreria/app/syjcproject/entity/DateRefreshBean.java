package com.zenreria.app.syjcproject.entity;

/**
 * Event: days left until the exam.
 */
public class DateRefreshBean {
    private int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
