/*
 * Shows fixed usage tips and the way to give feedback as text in the shared list layout.
 */
package com.zenreria.app.syjcproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.base.BaseActivity;

/**
 * How to use the app, and where to give feedback.
 */
public class HelpFeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle("帮助与反馈");
        ((TextView) findViewById(R.id.tv_content)).setText("1. 首页顶部切换考试科目，练习记录按科目分别保存。\n"
                + "2. 侧边栏打开“自动保存错题”后，答错的题目会进入我的错题。\n"
                + "3. 夜间模式与字体大小在练习页的设置中调整。\n"
                + "4. 问题与建议请通过侧边栏的联系客服反馈。");
    }
}
