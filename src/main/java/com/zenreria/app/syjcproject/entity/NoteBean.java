package com.zenreria.app.syjcproject.entity;

/**
 * Event: the note of the practice page at pos (empty clears it).
 */
public class NoteBean {
    private int pos;
    private String note;

    public NoteBean(int pos, String note) {
        this.pos = pos;
        this.note = note;
    }

    public int getPos() {
        return pos;
    }

    public String getNote() {
        return note;
    }
}
