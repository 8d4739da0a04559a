/*
 * Immutable event payload; its one flag tells subscribers whether the login succeeded.
 */
package com.zenreria.app.syjcproject.entity;

/**
 * Event: a login finished.
 */
public class LoginSuccessBean {
    private boolean successful;

    public LoginSuccessBean(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
