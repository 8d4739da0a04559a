package com.zenreria.app.syjcproject.entity;

/**
 * The server's user record: isPay 1 for a VIP until outOfDate (yyyy-MM-dd HH:mm:ss).
 */
public class UserBean {
    private String name;
    private String avatar;
    private String token;
    private int isPay;
    private String outOfDate;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getOutOfDate() {
        return outOfDate;
    }
}
