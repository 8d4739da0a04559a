/*
 * Reads and writes the app's settings and user state in the private SharedPreferences file "syjc".
 * Each getter supplies its own default, and each saver goes through put, which picks the typed
 * setter. Mock exam grades are stored as a single JSON array string. addGrade and clearGrade read
 * that array, change it and write it back.
 */
package com.zenreria.app.syjcproject.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenreria.app.syjcproject.entity.ExamInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's stored settings and user state (SharedPreferences "syjc").
 */
public class SpUtils {
    /**
     * Each call asks the Context for the same named file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("syjc", Context.MODE_PRIVATE);
    }

    /**
     * Boolean and Integer get typed setters; anything else is cast to String, so another type
     * throws ClassCastException. A null value goes to putString, which removes the key.
     */
    private static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates memory at once and writes to disk later, so a read right after sees the
        // new value.
        editor.apply();
    }

    public static void saveLevel(Context context, int level) {
        put(context, "level", level);
    }

    public static int getLevel(Context context) {
        // Level 1 until one is saved.
        return sp(context).getInt("level", 1);
    }

    /**
     * Takes (value, context), unlike saveLevel and saveExamDay, which take the context first.
     */
    public static void saveIsSaveError(boolean b, Context context) {
        put(context, "isSaveError", b);
    }

    public static boolean getIsSaveError(Context context) {
        return sp(context).getBoolean("isSaveError", false);
    }

    public static void saveExamDay(Context context, String day) {
        put(context, "examDay", day);
    }

    public static String getExamDay(Context context) {
        return sp(context).getString("examDay", "");
    }

    public static void saveDay(int day, Context context) {
        put(context, "day", day);
    }

    public static int getDay(Context context) {
        return sp(context).getInt("day", 0);
    }

    public static void saveLimitTimes(int times, Context context) {
        put(context, "limitTimes", times);
    }

    public static int getLimitTimes(Context context) {
        return sp(context).getInt("limitTimes", 0);
    }

    public static void saveIsLimit(boolean b, Context context) {
        put(context, "isLimit", b);
    }

    /**
     * Limited until the server's setting says otherwise.
     */
    public static boolean getIsLimit(Context context) {
        // Defaults to true, so a fresh install counts as limited.
        return sp(context).getBoolean("isLimit", true);
    }

    public static void saveLoginState(boolean b, Context context) {
        put(context, "loginState", b);
    }

    public static boolean getLoginState(Context context) {
        return sp(context).getBoolean("loginState", false);
    }

    public static void saveUserName(String name, Context context) {
        put(context, "userName", name);
    }

    public static String getUserName(Context context) {
        return sp(context).getString("userName", "");
    }

    public static void saveUserImg(String img, Context context) {
        put(context, "userImg", img);
    }

    public static String getUserImg(Context context) {
        return sp(context).getString("userImg", "");
    }

    public static void savePhone(String phone, Context context) {
        put(context, "phone", phone);
    }

    public static String getPhone(Context context) {
        return sp(context).getString("phone", "");
    }

    public static void saveToken(String token, Context context) {
        put(context, "token", token);
    }

    public static String getToken(Context context) {
        return sp(context).getString("token", "");
    }

    public static void saveOutOfDate(String outOfDate, Context context) {
        put(context, "outOfDate", outOfDate);
    }

    public static String getOutOfDate(Context context) {
        return sp(context).getString("outOfDate", "");
    }

    public static void saveIsVip(boolean b, Context context) {
        put(context, "isVip", b);
    }

    public static boolean getIsVip(Context context) {
        return sp(context).getBoolean("isVip", false);
    }

    public static void saveNight(boolean b, Context context) {
        put(context, "night", b);
    }

    public static boolean getNight(Context context) {
        return sp(context).getBoolean("night", false);
    }

    public static void saveFontSize(int size, Context context) {
        put(context, "fontSize", size);
    }

    public static int getFontSize(Context context) {
        // 16 until the user picks a size.
        return sp(context).getInt("fontSize", 16);
    }

    /**
     * Mock exam results of every level; null when none was saved.
     */
    public static List<ExamInfoBean> getGrade(Context context) {
        // With no stored string, fromJson gets null and returns null, so the method returns null.
        ExamInfoBean[] grades = new Gson().fromJson(sp(context).getString("grade", null), ExamInfoBean[].class);
        // Copied into an ArrayList because the list from Arrays.asList cannot grow, and addGrade
        // appends to it.
        return grades == null ? null : new ArrayList<>(Arrays.asList(grades));
    }

    /**
     * Read, append, then write back the whole array; duplicates are kept.
     */
    public static void addGrade(Context context, ExamInfoBean bean) {
        List<ExamInfoBean> list = getGrade(context);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(bean);
        put(context, "grade", new Gson().toJson(list));
    }

    /**
     * Drops the results of one level.
     */
    public static void clearGrade(Context context, int level) {
        // With nothing stored, nothing is written; otherwise the result may be "[]", after which
        // getGrade returns an empty list instead of null.
        List<ExamInfoBean> list = getGrade(context);
        if (list == null) {
            return;
        }
        List<ExamInfoBean> kept = new ArrayList<>();
        for (ExamInfoBean bean : list) {
            if (bean.getLevel() != level) {
                kept.add(bean);
            }
        }
        put(context, "grade", new Gson().toJson(kept));
    }
}
