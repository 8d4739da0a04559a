/*
 * Builds the report once, when the screen opens, from three sources. Study days come from the
 * DaysOfStudy table. Question and error counts come from the database, filtered by the saved
 * level. Mock exam grades come from SpUtils. The text is not refreshed while the screen stays
 * open.
 */
package com.zenreria.app.syjcproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.base.BaseActivity;
import com.zenreria.app.syjcproject.base.MyApplication;
import com.zenreria.app.syjcproject.entity.DaysOfStudy;
import com.zenreria.app.syjcproject.entity.ExamInfoBean;
import com.zenreria.app.syjcproject.greendao.DaoSession;
import com.zenreria.app.syjcproject.greendao.ErrorBeanDao;
import com.zenreria.app.syjcproject.greendao.SyjcExamDao;
import com.zenreria.app.syjcproject.util.SpUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Days studied, and the current level's done/total, errors and average mock exam grade.
 */
public class ReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle("学习报告");
        DaoSession session = MyApplication.getDaosession();
        int level = SpUtils.getLevel(this);
        // A set counts each date once, even if several rows hold the same day.
        Set<String> days = new HashSet<>();
        for (DaysOfStudy day : session.getDaysOfStudyDao().loadAll()) {
            days.add(day.getDays());
        }
        long total = session.getSyjcExamDao().queryBuilder().where(SyjcExamDao.Properties.Course.eq(level)).count();
        // A question counts as done once Number_exercises is above 0.
        long done = session.getSyjcExamDao().queryBuilder().where(SyjcExamDao.Properties.Course.eq(level),
                SyjcExamDao.Properties.Number_exercises.gt(0)).count();
        long errors = session.getErrorBeanDao().queryBuilder().where(ErrorBeanDao.Properties.Course.eq(level)).count();
        // These feed an integer average that rounds down: grades 85 and 90 give 175 / 2 = 87.
        int sum = 0;
        int count = 0;
        List<ExamInfoBean> grades = SpUtils.getGrade(this);
        // With no saved grades, count stays 0 and the average shows as 0 instead of dividing by
        // zero.
        if (grades != null) {
            for (ExamInfoBean grade : grades) {
                if (grade.getLevel() == level) {
                    sum += grade.getGrade();
                    count++;
                }
            }
        }
        ((TextView) findViewById(R.id.tv_content)).setText("学习天数：" + days.size() + "天\n已做题目：" + done + "/" + total
                + "\n错题数：" + errors + "\n模拟考试平均成绩：" + (count == 0 ? 0 : sum / count) + "分");
    }
}
