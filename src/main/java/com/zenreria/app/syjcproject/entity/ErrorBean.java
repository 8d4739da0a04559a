/*
 * Links a wrongly answered question by syjc_id and copies its course. ReportActivity can then
 * count errors per level without looking the question up.
 */
package com.zenreria.app.syjcproject.entity;

/**
 * A wrongly answered question (greenDAO entity, one row per syjc_id).
 */
public class ErrorBean {
    private Long syjc_id;
    private int course;

    public ErrorBean() {
    }

    public ErrorBean(Long syjc_id, int course) {
        this.syjc_id = syjc_id;
        this.course = course;
    }

    public Long getSyjc_id() {
        return syjc_id;
    }

    public void setSyjc_id(Long syjc_id) {
        this.syjc_id = syjc_id;
    }

    public int getCourse() {
        return course;
    }

    public void setCourse(int course) {
        this.course = course;
    }
}
