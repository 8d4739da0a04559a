package com.zenreria.app.syjcproject.entity;

/**
 * Event: the picks of the practice page at pos changed.
 */
public class SelectPosBean {
    private int pos;
    private Integer[] selectPos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
