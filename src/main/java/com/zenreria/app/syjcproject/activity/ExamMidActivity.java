/*
 * Shows the mock exam rules with the question count it will use, and a start button that opens
 * DoExerciseActivity in mock exam mode.
 */
package com.zenreria.app.syjcproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.base.BaseActivity;
import com.zenreria.app.syjcproject.base.MyApplication;
import com.zenreria.app.syjcproject.greendao.SyjcExamDao;
import com.zenreria.app.syjcproject.util.SpUtils;

/**
 * The mock exam's rules and its start.
 */
public class ExamMidActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle("模拟考试");
        // The count shown is the smaller of the level total and EXAM_COUNT, the same cap loadExams
        // applies: 6 questions show 6, 200 show 10.
        long total = MyApplication.getDaosession().getSyjcExamDao().queryBuilder()
                .where(SyjcExamDao.Properties.Course.eq(SpUtils.getLevel(this))).count();
        ((TextView) findViewById(R.id.tv_content)).setText("考试规则\n1. 从本科目题库随机抽取" + Math.min(total, DoExerciseActivity.EXAM_COUNT)
                + "道题\n2. 答题过程中不显示答案\n3. 交卷后按答对题数计分，满分100分");
        TextView tvStart = findViewById(R.id.tv_start);
        tvStart.setText("开始考试");
        tvStart.setVisibility(View.VISIBLE);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                startActivity(DoExerciseActivity.class, bundle);
                // The rules screen closes on start, so leaving the exam goes back past it.
                finish();
            }
        });
    }
}
