/*
 * Holds one option's text with its display state. studyMode is set at construction and can change
 * later. itemStatus starts at 0, untouched, because an int field defaults to 0. Being Serializable
 * lets options be put into a Bundle or Intent.
 */
package com.zenreria.app.syjcproject.entity;

import java.io.Serializable;

/**
 * One option of a question. itemStatus: 0 untouched, 1 right, 2 wrong, 3 picked, 4 unpicked.
 * studyMode: 1 answering, 2 answer shown, 3 mock exam.
 */
public class SelectionBean implements Serializable {
    private String selection;
    private int itemStatus;
    private int studyMode;

    public SelectionBean(String selection, int studyMode) {
        this.selection = selection;
        this.studyMode = studyMode;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public int getStudyMode() {
        return studyMode;
    }

    public void setStudyMode(int studyMode) {
        this.studyMode = studyMode;
    }
}
