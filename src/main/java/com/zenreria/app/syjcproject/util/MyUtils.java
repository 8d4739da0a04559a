package com.zenreria.app.syjcproject.util;

import android.content.Context;

import com.zenreria.app.syjcproject.R;

import java.util.Scanner;

/**
 * Levels, answer letters and unit helpers.
 */
public class MyUtils {

    /**
     * Index of a level in level_array, which is also its tab in index_title; -1 when not found.
     */
    public static int getNumByLevel(Context context, int level) {
        int[] levels = context.getResources().getIntArray(R.array.level_array);
        for (int i = 0; i < levels.length; i++) {
            if (levels[i] == level) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 1-based option of a single answer: "A" is 1, "B" 2. A true/false answer "1" (正确) is the
     * first option and any other digit (错误) the second.
     */
    public static int getAnswerPos(String answer) {
        char c = answer.trim().charAt(0);
        if (Character.isDigit(c)) {
            return c == '1' ? 1 : 2;
        }
        return Character.toUpperCase(c) - 'A' + 1;
    }

    /**
     * Letter of the 1-based option n: 1 is "A".
     */
    public static String getAnswer(int n) {
        return String.valueOf((char) ('A' + n - 1));
    }

    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * The text of a res/raw file.
     */
    public static String readRaw(Context context, int id) {
        return new Scanner(context.getResources().openRawResource(id), "UTF-8").useDelimiter("\\A").next();
    }
}
