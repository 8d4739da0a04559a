package com.zenreria.app.syjcproject.entity;

/**
 * A day the app was opened (greenDAO entity, days as yyyy-MM-dd).
 */
public class DaysOfStudy {
    private Long id;
    private String days;

    public DaysOfStudy() {
    }

    public DaysOfStudy(Long id, String days) {
        this.id = id;
        this.days = days;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
