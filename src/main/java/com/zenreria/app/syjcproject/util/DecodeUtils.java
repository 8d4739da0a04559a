package com.zenreria.app.syjcproject.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Question texts are stored Base64-encoded (UTF-8); this gives the HTML back.
 */
public class DecodeUtils {

    public static String getDecodeStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
