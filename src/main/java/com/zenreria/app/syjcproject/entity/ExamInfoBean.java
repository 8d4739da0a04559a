/*
 * Immutable level and grade pair; ReportActivity averages the grades whose level matches the saved
 * one.
 */
package com.zenreria.app.syjcproject.entity;

/**
 * One mock exam result of a level.
 */
public class ExamInfoBean {
    private int level;
    private int grade;

    public ExamInfoBean(int level, int grade) {
        this.level = level;
        this.grade = grade;
    }

    public int getLevel() {
        return level;
    }

    public int getGrade() {
        return grade;
    }
}
