/*
 * Plain mutable record of one bank question, made empty and filled by setters, or in one step by
 * the full constructor. ExamBean uses that constructor to copy a question and CollectBean to build
 * one. course is the level that the report and the paper list filter on. dense_volume_type groups
 * questions into papers. Being Serializable lets a question be put into a Bundle or Intent.
 */
package com.zenreria.app.syjcproject.entity;

import java.io.Serializable;

/**
 * One question of the bank (greenDAO entity, table SYJC_EXAM). content and analysis are stored in
 * the form DecodeUtils.getDecodeStr reads; option is a JSON array of the option texts.
 */
public class SyjcExam implements Serializable {
    /**
     * The key that ErrorBean and CollectBean refer to; as a Long it can be null.
     */
    private Long syjc_id;
    /**
     * A separate int from syjc_id; CollectBean sets it to 0.
     */
    private int id;
    private String content;
    private String option;
    private String analysis;
    private String reference_answer;
    /**
     * The question type; DoLocation keeps a separate saved position for each level and kind.
     */
    private int kind;
    private int course;
    /**
     * The per-question note; CollectBean leaves it null.
     */
    private String note;
    /**
     * Above 0 marks the question as done in ReportActivity's count.
     */
    private int number_exercises;
    /**
     * Names the question's paper; null keeps it out of SpecialActivity's paper list.
     */
    private String dense_volume_type;

    public SyjcExam() {
    }

    /**
     * Arguments follow the field order, and ExamBean and CollectBean pass them by position, so
     * adding a field means updating both calls.
     */
    public SyjcExam(Long syjc_id, int id, String content, String option, String analysis, String reference_answer,
                    int kind, int course, String note, int number_exercises, String dense_volume_type) {
        this.syjc_id = syjc_id;
        this.id = id;
        this.content = content;
        this.option = option;
        this.analysis = analysis;
        this.reference_answer = reference_answer;
        this.kind = kind;
        this.course = course;
        this.note = note;
        this.number_exercises = number_exercises;
        this.dense_volume_type = dense_volume_type;
    }

    public Long getSyjc_id() {
        return syjc_id;
    }

    public void setSyjc_id(Long syjc_id) {
        this.syjc_id = syjc_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getReference_answer() {
        return reference_answer;
    }

    public void setReference_answer(String reference_answer) {
        this.reference_answer = reference_answer;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getCourse() {
        return course;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getNumber_exercises() {
        return number_exercises;
    }

    public void setNumber_exercises(int number_exercises) {
        this.number_exercises = number_exercises;
    }

    public String getDense_volume_type() {
        return dense_volume_type;
    }

    public void setDense_volume_type(String dense_volume_type) {
        this.dense_volume_type = dense_volume_type;
    }
}
