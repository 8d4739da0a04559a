/*
 * Loads the collected questions stored for the current level, resets each one's options and picks
 * with DoExerciseActivity.initExam, and pages through them with CollectFragment. The screen reuses
 * the practice layout, hides its mode, collect and setting buttons, and keeps a 1-based counter in
 * step with the pager. Its show-answer button posts the current question's id on the EventBus
 * instead of reaching into the page.
 */
package com.zenreria.app.syjcproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.base.BaseActivity;
import com.zenreria.app.syjcproject.base.MyApplication;
import com.zenreria.app.syjcproject.entity.CollectBean;
import com.zenreria.app.syjcproject.entity.ShowAnswerBean;
import com.zenreria.app.syjcproject.fragment.CollectFragment;
import com.zenreria.app.syjcproject.greendao.CollectBeanDao;
import com.zenreria.app.syjcproject.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The current level's collected questions as CollectFragment pages.
 */
public class CollectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_exercise);
        setTitle("我的收藏");
        final List<CollectBean> list = MyApplication.getDaosession().getCollectBeanDao().queryBuilder()
                .where(CollectBeanDao.Properties.Course.eq(SpUtils.getLevel(this))).list();
        // With nothing collected the activity closes before any view is wired, so no empty pager
        // is shown.
        if (list.isEmpty()) {
            showtoast("暂无收藏");
            finish();
            return;
        }
        for (CollectBean bean : list) {
            // initExam works on each CollectBean in place, so the same objects later handed to the
            // pages already carry their options and cleared picks.
            DoExerciseActivity.initExam(bean, 1);
        }
        for (int id : new int[]{R.id.tv_mode, R.id.tv_collect, R.id.tv_setting}) {
            findViewById(id).setVisibility(View.GONE);
        }
        final TextView tvNum = findViewById(R.id.tv_num);
        final ViewPager pager = findViewById(R.id.pager);
        pager.setBackgroundResource(SpUtils.getNight(this) ? R.color.night_bg : R.color.white);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return DoExerciseActivity.page(new CollectFragment(), list.get(position), position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvNum.setText((position + 1) + "/" + list.size());
            }
        };
        pager.addOnPageChangeListener(listener);
        // The pager reports no selection for its starting page, so the counter is filled in by
        // hand; with 4 items it reads 1/4.
        listener.onPageSelected(0);
        findViewById(R.id.tv_show_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries the id of the question on the page now showing.
                EventBus.getDefault().post(new ShowAnswerBean(list.get(pager.getCurrentItem()).getSyjc_id()));
            }
        });
    }
}
