package com.zenreria.app.syjcproject.entity;

/**
 * Event: show the answer of the question with this syjc_id.
 */
public class ShowAnswerBean {
    private long id;

    public ShowAnswerBean(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
