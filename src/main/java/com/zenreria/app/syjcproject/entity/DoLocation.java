/*
 * Plain mutable record: level and kind together tell which practice run the row belongs to,
 * position is where it stopped, and id is a nullable Long. The empty constructor with setters
 * builds it field by field; the full constructor builds it in one step.
 */
package com.zenreria.app.syjcproject.entity;

/**
 * Where sequential practice of a level's question kind stopped (greenDAO entity).
 */
public class DoLocation {
    private Long id;
    private int level;
    private int kind;
    private int position;

    public DoLocation() {
    }

    public DoLocation(Long id, int level, int kind, int position) {
        this.id = id;
        this.level = level;
        this.kind = kind;
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
