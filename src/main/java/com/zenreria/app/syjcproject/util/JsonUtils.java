package com.zenreria.app.syjcproject.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the server's answers: {"status": n, "data": ..., "msg": "..."}.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    private static JsonElement get(String json, String key) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            return object.has(key) && !object.get(key).isJsonNull() ? object.get(key) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The status, 0 when the answer has none.
     */
    public static int getStatus(String json) {
        JsonElement status = get(json, "status");
        return status == null ? 0 : status.getAsInt();
    }

    public static String getData(String json) {
        JsonElement data = get(json, "data");
        return data == null ? null : data.toString();
    }

    public static String getMsg(String json) {
        JsonElement msg = get(json, "msg");
        return msg == null ? "" : msg.getAsString();
    }

    /**
     * The JSON as an object of the class, null when it does not parse.
     */
    public static <T> T getJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
