/*
 * Only select can change after construction; the title stays fixed, so switching tabs means
 * flipping select on the beans.
 */
package com.zenreria.app.syjcproject.entity;

/**
 * One subject tab of the home screen.
 */
public class ClassTitleBean {
    private String title;
    private boolean select;

    public ClassTitleBean(String title, boolean select) {
        this.title = title;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
