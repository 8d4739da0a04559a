package com.zenreria.app.syjcproject.entity;

/**
 * A chapter of the home screen's chapter list, which the home screen keeps empty.
 */
public class Chapter {
}
