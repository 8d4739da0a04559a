/*
 * Plain string holder filled through setters one field at a time. Nothing checks nowDate's format,
 * so whoever sets it must give yyyy-MM-dd.
 */
package com.zenreria.app.syjcproject.entity;

/**
 * One 每日一练 row: title, difficulty label and its date (yyyy-MM-dd).
 */
public class DailyPractice {
    private String title;
    private String difficulty;
    private String nowDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }
}
