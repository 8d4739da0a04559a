package com.zenreria.app.syjcproject.constant;

/**
 * Server addresses. The server is the stand-in in stubs/server on this machine.
 */
public class URL {
    public static final String BASE = "http://127.0.0.1:8089/api/";
    public static final String GET_SETTING_URL = BASE + "setting";
    public static final String GET_USER_INFO = BASE + "userinfo";
    public static final String LOGIN = BASE + "login";
    public static final String ORDER = BASE + "order";
    public static final String WX_APP_ID = "wx_app_id";
}
