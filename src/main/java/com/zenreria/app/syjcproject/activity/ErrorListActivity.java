/*
 * Reuses the list screen of ExamListActivity, filling one row per error-book entry of the current
 * level with the question text stripped of HTML and its kind name. Each row opens error practice
 * at its own index. Both lists hold the level's error questions ordered by syjc_id, so row i
 * matches page i as long as every entry still has its question.
 */
package com.zenreria.app.syjcproject.activity;

import android.os.Bundle;
import android.text.Html;

import com.zenreria.app.syjcproject.base.MyApplication;
import com.zenreria.app.syjcproject.entity.ErrorBean;
import com.zenreria.app.syjcproject.entity.SyjcExam;
import com.zenreria.app.syjcproject.greendao.ErrorBeanDao;
import com.zenreria.app.syjcproject.util.DecodeUtils;
import com.zenreria.app.syjcproject.util.SpUtils;

import java.util.List;

/**
 * The current level's wrongly answered questions; each row practises them ("type" 7) from there on.
 */
public class ErrorListActivity extends ExamListActivity {

    @Override
    protected void loadRows() {
        setTitle("我的错题");
        List<ErrorBean> errors = MyApplication.getDaosession().getErrorBeanDao().queryBuilder()
                .where(ErrorBeanDao.Properties.Course.eq(SpUtils.getLevel(this)))
                .orderAsc(ErrorBeanDao.Properties.Syjc_id).list();
        tvContent.setText(errors.isEmpty() ? "暂无错题" : "共" + errors.size() + "道错题");
        for (int i = 0; i < errors.size(); i++) {
            SyjcExam exam = MyApplication.getDaosession().getSyjcExamDao().load(errors.get(i).getSyjc_id());
            Bundle bundle = new Bundle();
            bundle.putInt("type", 7);
            bundle.putInt("pos", i);
            // Html.fromHtml(...).toString() reduces the decoded content to plain text; the kind
            // value must be 0 to 2 to index KINDS.
            addRow(Html.fromHtml(DecodeUtils.getDecodeStr(exam.getContent())).toString(), KINDS[exam.getKind()], bundle);
        }
    }
}
