/*
 * Wraps the platform DatePickerDialog behind a callback that returns the chosen day as epoch
 * milliseconds, within a minimum and maximum date. show sets the date shown and opens the dialog.
 * onDestroy dismisses it.
 */
package com.zenreria.app.syjcproject.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date choice on the platform date picker, between a begin and an end time.
 */
public class CustomDatePicker {
    private final DatePickerDialog dialog;

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    /**
     * The start date of 2000-01-01 is replaced by the date given to show.
     */
    public CustomDatePicker(Context context, final Callback callback, long beginTimestamp, long endTimestamp) {
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar c = Calendar.getInstance();
                // Calendar.getInstance holds the current time of day, and set changes only the
                // date, so the result is the chosen day at the current time. The picker's month is
                // 0-based, as Calendar's is.
                c.set(year, month, day);
                callback.onTimeSelected(c.getTimeInMillis());
            }
        }, 2000, 0, 1);
        // The picker will not let the user scroll outside the begin and end timestamps.
        dialog.getDatePicker().setMinDate(beginTimestamp);
        dialog.getDatePicker().setMaxDate(endTimestamp);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    // The platform picker shows dates only and keeps its own scrolling and animation
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
    }

    public void setScrollLoop(boolean canLoop) {
    }

    public void setCanShowAnim(boolean canShowAnim) {
    }

    /**
     * The timestamp is split into year, month and day in the default time zone before the dialog
     * opens.
     */
    public void show(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Dismisses the dialog; later calls on it still work on the same dialog object.
     */
    public void onDestroy() {
        dialog.dismiss();
    }
}
