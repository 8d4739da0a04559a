/*
 * Fills the ExamListActivity list with one row per paper of the saved level. Each row shows the
 * paper's question count, and its bundle carries type 3 and the paper name.
 */
package com.zenreria.app.syjcproject.activity;

import android.database.Cursor;
import android.os.Bundle;

import com.zenreria.app.syjcproject.base.MyApplication;
import com.zenreria.app.syjcproject.util.SpUtils;

/**
 * The current level's papers (dense_volume_type); each is practised as "type" 3.
 */
public class SpecialActivity extends ExamListActivity {

    @Override
    protected void loadRows() {
        setTitle("历年真题");
        tvContent.setText("按试卷练习历年真题");
        // Rows without a paper are left out; DESC sorts paper names in reverse text order.
        Cursor cursor = MyApplication.getDaosession().getDatabase().rawQuery(
                "SELECT DENSE_VOLUME_TYPE, COUNT(*) FROM SYJC_EXAM WHERE COURSE = ? AND DENSE_VOLUME_TYPE IS NOT NULL"
                        + " GROUP BY DENSE_VOLUME_TYPE ORDER BY DENSE_VOLUME_TYPE DESC",
                new String[]{String.valueOf(SpUtils.getLevel(this))});
        while (cursor.moveToNext()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("paper", cursor.getString(0));
            addRow(cursor.getString(0), "共" + cursor.getInt(1) + "题", bundle);
        }
        cursor.close();
    }
}
