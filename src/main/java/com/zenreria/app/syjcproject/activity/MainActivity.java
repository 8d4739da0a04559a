/*
 * Runs the home screen of the exercise app. A horizontal strip of subject titles picks the current
 * level, which drives the answered-count and average-grade text, and a vertical list offers seven
 * daily practice entries for today and the six days before. onCreate binds views, opens the daos,
 * builds both adapters and then loads titles and settings, while onResume refreshes login, VIP
 * expiry, grade and count each time the screen returns. A side drawer holds the account,
 * exam-date, reset, help and customer-service actions, and EventBus subscribers react to exam-date
 * changes, logout and login success. Most lasting state sits in SpUtils preferences and the daos,
 * which these paths share.
 */
package com.zenreria.app.syjcproject.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.adapter.MyRecycleAdapter;
import com.zenreria.app.syjcproject.adapter.MyViewHolder;
import com.zenreria.app.syjcproject.base.BaseActivity;
import com.zenreria.app.syjcproject.base.BaseWebActivity;
import com.zenreria.app.syjcproject.base.MyApplication;
import com.zenreria.app.syjcproject.constant.URL;
import com.zenreria.app.syjcproject.entity.Chapter;
import com.zenreria.app.syjcproject.entity.ClassTitleBean;
import com.zenreria.app.syjcproject.entity.DailyPractice;
import com.zenreria.app.syjcproject.entity.DateRefreshBean;
import com.zenreria.app.syjcproject.entity.DaysOfStudy;
import com.zenreria.app.syjcproject.entity.ExamInfoBean;
import com.zenreria.app.syjcproject.entity.ExitEventBean;
import com.zenreria.app.syjcproject.entity.LoginSuccessBean;
import com.zenreria.app.syjcproject.entity.SettingBean;
import com.zenreria.app.syjcproject.entity.SyjcExam;
import com.zenreria.app.syjcproject.entity.UserBean;
import com.zenreria.app.syjcproject.greendao.CollectBeanDao;
import com.zenreria.app.syjcproject.greendao.DaysOfStudyDao;
import com.zenreria.app.syjcproject.greendao.DoLocationDao;
import com.zenreria.app.syjcproject.greendao.ErrorBeanDao;
import com.zenreria.app.syjcproject.greendao.SyjcExamDao;
import com.zenreria.app.syjcproject.okhttp3.OkHttpClientManager;
import com.zenreria.app.syjcproject.okhttp3.PostUtil;
import com.zenreria.app.syjcproject.util.DateFormatUtils;
import com.zenreria.app.syjcproject.util.GlideUtils;
import com.zenreria.app.syjcproject.util.JsonUtils;
import com.zenreria.app.syjcproject.util.MyDialog;
import com.zenreria.app.syjcproject.util.MyUtils;
import com.zenreria.app.syjcproject.util.QqUtils;
import com.zenreria.app.syjcproject.util.SpUtils;
import com.zenreria.app.syjcproject.view.CustomDatePicker;
import com.zenreria.app.syjcproject.view.LoginDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_side_vip)
    ImageView ivSideVip;
    @BindView(R.id.tv_side_exam_date)
    TextView tvSideExamDate;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.switch_save_error)
    SwitchCompat switchSaveError;
    @BindView(R.id.tv_side_outoftime)
    TextView tvSideOutoftime;
    @BindView(R.id.ll_side_viptime)
    LinearLayout llSideViptime;
    @BindView(R.id.daily)
    TextView daily;
    @BindView(R.id.rel_daily)
    RelativeLayout relDaily;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_userphone)
    TextView tvUserphone;
    /**
     * Looked up with findViewById in initView rather than bound; updateDoNum and the reset flow
     * write the done/total count into it.
     */
    private TextView tvRecord;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    /**
     * Created once in initView and reused for every exam-date pick; onDestroy releases it.
     */
    private CustomDatePicker mDatePicker;
    /**
     * Holds the last picked date as yyyy-MM-dd text. Each pick overwrites it, including a same-day
     * pick that is then refused.
     */
    private String date;
    private MyDialog clearDialog;
    private LoginDialog loginDialog;
    @BindView(R.id.recycle_top)
    RecyclerView recycleTop;
    @BindView(R.id.recycle_past_exam)
    RecyclerView recyclePastExam;
    private MyRecycleAdapter adapter;
    /**
     * Subject titles in R.array.index_title order; index i here pairs with levels[i], and after a
     * tap exactly one entry is selected.
     */
    private List<ClassTitleBean> dataList_title = new ArrayList<>();

    private List<Chapter> dataList_chapter = new ArrayList<>();
    private MyRecycleAdapter dailyAdapter;
    /**
     * Seven daily practice rows built in initData, newest first, so index 0 is today.
     */
    private List<DailyPractice> dailyPractices = new ArrayList<>();
    private DaysOfStudyDao daysOfStudyDao;
    private MyDialog serviceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // initView must run first because it opens the daos that updateDoNum and the reset dialog
        // query. initAdapter must come before initData, which calls notifyDataSetChanged on both
        // adapters.
        initView();
        initAdapter();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so login state, VIP expiry, average grade and the
        // done/total count are re-read from preferences and the database.
        changeLoginState();
        setOutOfDate();
        setGrade();
        updateDoNum();
    }

    /**
     * 初始化View
     */
    private void initView() {
        tvRecord = findViewById(R.id.tv_record);
        initDatePicker();
        // setGrade only reads preferences, so it can run before the daos are opened below.
        setGrade();
        syjcExamDao = MyApplication.getDaosession().getSyjcExamDao();
        collectBeanDao = MyApplication.getDaosession().getCollectBeanDao();
        errorBeanDao = MyApplication.getDaosession().getErrorBeanDao();
        doLocationDao = MyApplication.getDaosession().getDoLocationDao();
        daysOfStudyDao = MyApplication.getDaosession().getDaysOfStudyDao();
        // Needs daysOfStudyDao, so it must follow the dao lookups.
        saveToDay();
        // Persists every toggle of the save-error switch through SpUtils.saveIsSaveError.
        switchSaveError.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    SpUtils.saveIsSaveError(true, MainActivity.this);
                } else {
                    SpUtils.saveIsSaveError(false, MainActivity.this);
                }
            }
        });
    }

    private void initAdapter() {
        // Title strip adapter: each bound row shows its title, and the selected row is also marked
        // selected and scrolled toward through moveToCenter.
        adapter = new MyRecycleAdapter<ClassTitleBean>(dataList_title, R.layout.item_title, this) {
            @Override
            public MyViewHolder setViewHolder(View v, int viewType) {
                return new Holder(v);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, ClassTitleBean item) {
                Holder h = (Holder) holder;
                h.tvClassTitle.setText(item.getTitle());
                if (item.isSelect()) {
                    h.tvClassTitle.setSelected(true);
                    moveToCenter(position);
                } else {
                    h.tvClassTitle.setSelected(false);
                }

            }
        };
        recycleTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleTop.setAdapter(adapter);
        // A tap marks only the tapped title as selected and stores levels[position] as the current
        // level. It then recomputes the grade and done count for that level before scrolling; for
        // example, tapping position 2 stores levels[2].
        adapter.onItemClick(new MyViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                for (int i = 0; i < dataList_title.size(); i++) {
                    if (position == i) {
                        dataList_title.get(i).setSelect(true);
                    } else {
                        dataList_title.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // levels needs at least as many entries as index_title, or a tap on a later title
                // would throw ArrayIndexOutOfBoundsException.
                SpUtils.saveLevel(MainActivity.this, levels[position]);
                setGrade();
                updateDoNum();

                initChapterData();
                moveToCenter(position);

            }
        });

        dailyAdapter = new MyRecycleAdapter<DailyPractice>(dailyPractices, R.layout.item_exam_list, this) {
            @Override
            public MyViewHolder setViewHolder(View v, int viewType) {
                return new HolderDaily(v);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, DailyPractice item) {
                HolderDaily h = (HolderDaily) holder;
                h.tvDate.setVisibility(View.VISIBLE);
                h.tvTitle.setText(item.getTitle());
                h.tvDifficulty.setText(item.getDifficulty());
                h.tvDate.setText(item.getNowDate());
                // The click opens DoExerciseActivity with type 8 and the bound row position, so
                // position 0 means today's practice and 6 the oldest.
                h.tvStudy.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 8);
                        bundle.putInt("dailyPracticePos", position);
                        startActivity(DoExerciseActivity.class, bundle);
                    }
                });
            }
        };
        // Vertical scrolling is turned off in this list's layout manager, so the rows are never
        // scrolled by the list itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recyclePastExam.setLayoutManager(layoutManager);
        recyclePastExam.setAdapter(dailyAdapter);
    }

    /**
     * Scrolls the strip to one end rather than to the tapped item. With more than three titles,
     * positions 0–2 go to the first item and any later position to the last; with three or fewer
     * nothing moves. For example, size 5 with position 4 scrolls to index 4, and position 1
     * scrolls to index 0.
     */
    private void moveToCenter(int position) {
        int size = dataList_title.size();
        if (size > 3) {
            if (position < 3) {
                recycleTop.smoothScrollToPosition(0);
            } else {
                recycleTop.smoothScrollToPosition(size - 1);
            }
        }
    }

    /**
     * Row holder for a subject title; ButterKnife.bind fills tvClassTitle through
     * MainActivity$Holder_ViewBinding.
     */
    class Holder extends MyViewHolder {
        @BindView(R.id.tv_class_title)
        TextView tvClassTitle;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for a daily practice entry; its four TextViews are filled through
     * MainActivity$HolderDaily_ViewBinding.
     */
    class HolderDaily extends MyViewHolder {
        @BindView(R.id.tv_exam_list_study)
        TextView tvStudy;
        @BindView(R.id.tv_exam_list_title)
        TextView tvTitle;
        @BindView(R.id.tv_nandu)
        TextView tvDifficulty;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public HolderDaily(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder with a single title, filled through MainActivity$HolderChapter_ViewBinding.
     */
    class HolderChapter extends MyViewHolder {
        @BindView(R.id.tv_exam_list_title)
        TextView tvTitle;

        public HolderChapter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Level codes from R.array.level_array, read in initData; index i is the level stored when
     * title i is tapped.
     */
    private int[] levels;

    private void initData() {
        levels = getResources().getIntArray(R.array.level_array);
        String[] stringArray = getResources().getStringArray(R.array.index_title);
        // The title whose index equals MyUtils.getNumByLevel of the saved level starts selected;
        // if no index matches, none is selected.
        for (int i = 0; i < stringArray.length; i++) {
            if (i == MyUtils.getNumByLevel(this, SpUtils.getLevel(this))) {
                dataList_title.add(new ClassTitleBean(stringArray[i], true));
            } else {
                dataList_title.add(new ClassTitleBean(stringArray[i], false));
            }
        }
        if (dataList_title.size() > 0) {
            adapter.notifyDataSetChanged();
        }
        // initChapterData clears dataList_chapter, and getSetting then fetches the practice limit
        // asynchronously.
        initChapterData();
        getSetting();

        dailyPractices.clear();
        // The difficulty labels are taken by index 0–6, so the loop uses seven of them.
        String[] strings = {"难度 5.0", "难度 5.2", "难度 4.9", "难度 5.1", "难度 4.9", "难度 5.2", "难度 5.3", "难度 5.1"};
        // Builds entries from today back to six days ago. getDate(-i) gives yyyy-MM-dd, and
        // substring(5) keeps the MM-dd part for the title.
        for (int i = 0; i < 7; i++) {
            DailyPractice d = new DailyPractice();
            d.setDifficulty(strings[i]);
            d.setTitle("《" + getDate(-i).substring(5) + "基础知识点》 每日一练");
            d.setNowDate(getDate(-i));
            dailyPractices.add(d);
        }
        if (dailyPractices.size() > 0) {
            daily.setVisibility(View.VISIBLE);
            relDaily.setVisibility(View.VISIBLE);

            dailyAdapter.notifyDataSetChanged();
        } else {
            daily.setVisibility(View.GONE);
            relDaily.setVisibility(View.GONE);

        }
    }

    /**
     * Returns today shifted by day calendar days as yyyy-MM-dd in the default time zone. Negative
     * values go back, and Calendar.add handles month and year rollover, so -1 on the first of a
     * month gives the last day of the previous month.
     */
    private String getDate(int day) {
        //取时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE, day);
        return formatter.format(c.getTime());
    }

    private void initChapterData() {
        dataList_chapter.clear();
    }

    private SyjcExamDao syjcExamDao;
    private DoLocationDao doLocationDao;
    private CollectBeanDao collectBeanDao;
    private ErrorBeanDao errorBeanDao;

    /**
     * 初始化日期选择的配置
     */
    private void initDatePicker() {
        // The picker range runs from now to the fixed end date parsed below, and date starts out
        // as that end date's text.
        final long beginTimestamp = System.currentTimeMillis();
        long endTimestamp = DateFormatUtils.str2Long("2030-12-31", false);
        date = DateFormatUtils.long2Str(endTimestamp, false);
        final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        // When an exam day is already stored, the day gap to it is recomputed at each startup,
        // saved and posted, so the stored count follows the current date. If parsing fails, the
        // gap saved is 0.
        if (!TextUtils.isEmpty(SpUtils.getExamDay(this))) {
            int count = 0;
            try {
                count = DateFormatUtils.getGapCount(new Date(), fmt.parse(SpUtils.getExamDay(this)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SpUtils.saveDay(count, this);
            DateRefreshBean dateRefreshBean = new DateRefreshBean();
            dateRefreshBean.setDay(count);
            EventBus.getDefault().post(dateRefreshBean);
        }
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // A same-day pick is refused with the toast, and nothing is stored.
                date = DateFormatUtils.long2Str(timestamp, false);
                try {
                    int gapCount = DateFormatUtils.getGapCount(new Date(), fmt.parse(date));
                    if (gapCount == 0) {
                        showtoast("考试时间不能设置今天，请重新选择");
                        return;
                    }
                    // On success the exam day text, the gap and a DateRefreshBean are all updated,
                    // so the drawer countdown refreshes through onEventDateRefresh.
                    SpUtils.saveExamDay(MainActivity.this, date);
                    DateRefreshBean dateRefreshBean = new DateRefreshBean();
                    dateRefreshBean.setDay(gapCount);
                    SpUtils.saveDay(gapCount, MainActivity.this);
                    EventBus.getDefault().post(dateRefreshBean);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * 获取设置中的信息，看看是否只能免费做练习
     */
    private void getSetting() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "15");
        params.put("type", "11");
        PostUtil.post(this, URL.GET_SETTING_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showtoast("网络开小差");
            }

            @Override
            public void onResponse(String response) {
                // Only status 1 with a parsable SettingBean updates preferences. The limit count
                // is saved, isLimit 1 turns the limit on and any other value turns it off;
                // failures leave the previous stored values.
                if (JsonUtils.getStatus(response) == 1) {
                    SettingBean settingBean = JsonUtils.getJson(JsonUtils.getData(response), SettingBean.class);
                    if (settingBean != null) {
                        SpUtils.saveLimitTimes(settingBean.getTimes(), MainActivity.this);
                        if (settingBean.getIsLimit() == 1) {
                            SpUtils.saveIsLimit(true, MainActivity.this);
                        } else {
                            SpUtils.saveIsLimit(false, MainActivity.this);
                        }
                    }
                }
            }
        }, this);
    }

    /**
     * 更新做题数量
     */
    private void updateDoNum() {
        // Counts all questions of the current level and those with Number_exercises above 0; for
        // example, 45 answered out of 120 shows 45/120.
        List<SyjcExam> list = syjcExamDao.queryBuilder().where(SyjcExamDao.Properties.Course.eq(SpUtils.getLevel(this))).list();
        List<SyjcExam> done = syjcExamDao.queryBuilder().where(SyjcExamDao.Properties.Course.eq(SpUtils.getLevel(this)),
                SyjcExamDao.Properties.Number_exercises.gt(0)).list();
        tvRecord.setText(done.size() + "/" + list.size());
    }

    /**
     * 刷新距考试天数的显示
     *
     * @param dateRefreshBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDateRefresh(DateRefreshBean dateRefreshBean) {
        // A negative day count hides the countdown. Zero or more goes to setExamDay, which reads
        // the saved day from SpUtils rather than from this event.
        if (dateRefreshBean != null) {
            if (dateRefreshBean.getDay() < 0) {
                tvSideExamDate.setVisibility(View.GONE);

            } else {
                tvSideExamDate.setVisibility(View.VISIBLE);
                setExamDay();
            }
        }
    }

    /**
     * 设置剩余的几天
     */
    private void setExamDay() {
        String numText = String.valueOf(SpUtils.getDay(this));
        String strText = "距考试 " + numText + " 天";
        // A saved day of 0 hides the text instead of showing a zero countdown.
        if (numText.equals("0")) {
            tvSideExamDate.setVisibility(View.GONE);
        } else {
            SpannableString s = new SpannableString(strText);
            // The prefix 距考试 plus a space is four characters, so the span from 4 to 4 plus the
            // number's length enlarges just the number by 1.5; for 12 days it covers indices 4–5.
            s.setSpan(new RelativeSizeSpan(1.5f), 4, 4 + numText.length(), 0);
            tvSideExamDate.setText(s);
        }
    }

    /**
     * 设置成绩,根据本地的信息进行设置
     */
    private void setGrade() {
        // Averages only the stored grades whose level matches the current level, using integer
        // division: grades 80, 75 and 90 sum to 245, and 245 / 3 shows 81. With no matching grades
        // it shows 0.
        List<ExamInfoBean> list = SpUtils.getGrade(this);
        List<ExamInfoBean> temp = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getLevel() == SpUtils.getLevel(this)) {
                    temp.add(list.get(i));
                }
            }
        }
        if (temp.size() > 0) {
            int num = 0;
            for (int i = 0; i < temp.size(); i++) {
                num += temp.get(i).getGrade();
            }
            tvGrade.setText("平均成绩" + num / temp.size() + "分");
        } else {
            tvGrade.setText("平均成绩0分");
        }
    }

    /**
     * 显示重置dialog
     */
    private void showClearDialog() {
        // The reset covers only the current level, and nothing is deleted until the right button
        // is chosen.
        clearDialog = new MyDialog(this, "你确定要重置练习记录吗？该操作将清空当前科目记录数据，不能撤销!", "否", "是");
        clearDialog.setDialogListener(new MyDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                clearDialog.dismiss();
            }

            @Override
            public void onRight() {
                clearDialog.dismiss();
                showloading(getString(R.string.clear));
                // The database work runs on a new thread while the loading indicator shows, and UI
                // updates go back through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Deletes this level's error and collect records, its stored grades and
                        // its do-location rows. It also clears each exam's exercise count and
                        // note, writing the exams back in one updateInTx.
                        List errors = errorBeanDao.queryBuilder().
                                where(ErrorBeanDao.Properties.Course.eq(SpUtils.getLevel(MainActivity.this))).list();
                        if (errors.size() > 0) {
                            errorBeanDao.deleteInTx(errors);
                        }
                        List collects = collectBeanDao.queryBuilder().
                                where(CollectBeanDao.Properties.Course.eq(SpUtils.getLevel(MainActivity.this))).list();
                        if (collects.size() > 0) {
                            collectBeanDao.deleteInTx(collects);
                        }

                        SpUtils.clearGrade(MainActivity.this, SpUtils.getLevel(MainActivity.this));

                        // exams is final so the UI runnable can show 0 over the level's total
                        // question count.
                        final List<SyjcExam> exams = syjcExamDao.queryBuilder().where(SyjcExamDao.Properties.Course.eq(SpUtils.getLevel(MainActivity.this))).list();
                        if (exams != null) {
                            for (SyjcExam exam : exams) {
                                exam.setNumber_exercises(0);
                                exam.setNote(null);
                            }
                        }
                        List locations = doLocationDao.queryBuilder().where(DoLocationDao.Properties.Level.eq(SpUtils.getLevel(MainActivity.this))).list();
                        if (locations.size() > 0) {
                            doLocationDao.deleteInTx(locations);
                        }
                        syjcExamDao.updateInTx(exams);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideloading();
                                showtoast("重置成功");
                                tvGrade.setText("平均成绩0分");
                                tvRecord.setText("0/" + exams.size());
                            }
                        });
                    }
                }).start();

            }
        });
        clearDialog.show();
    }

    /**
     * One handler serves every listed id, and the switch picks the action by view id.
     */
    @OnClick({R.id.iv_more, R.id.iv_side_vip, R.id.rl_vip, R.id.rl_user, R.id.ll_side_viptime,
            R.id.ll_side_setexamtime, R.id.ll_side_clear, R.id.ll_side_abouts, R.id.ll_side_service
            , R.id.ll_side_help, R.id.iv_banner, R.id.rl_order, R.id.rl_past_exam, R.id.rl_random
            , R.id.rl_exam, R.id.rl_not_do, R.id.rl_collect, R.id.rl_error, R.id.ll_side_setting,
            R.id.rl_report, R.id.rl_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // The menu button toggles the left drawer.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.iv_side_vip:
            case R.id.ll_side_viptime:
            case R.id.rl_vip:
            case R.id.rl_user:
                // All VIP and user entries need a login: without one the login dialog opens,
                // otherwise PayActivity starts.
                if (!SpUtils.getLoginState(MainActivity.this)) {
                    showLoginDialog();
                } else {
                    startActivity(PayActivity.class);
                }
                break;
            case R.id.ll_side_setexamtime:
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.ll_side_clear:
                showClearDialog();
                break;
            case R.id.ll_side_abouts:
                startActivity(AboutActivity.class);
                break;
            case R.id.ll_side_service:
                showCustomerDialog("100000001");
                break;
            case R.id.ll_side_help:
                startActivity(HelpFeedbackActivity.class);
                break;
            case R.id.iv_banner:
                // The banner opens the shared web screen with url set to local4 and a fixed title.
                Intent intent = new Intent(MainActivity.this, BaseWebActivity.class);
                intent.putExtra("url", "local4");
                intent.putExtra("title", "考试须知");
                startActivity(intent);
                break;
            // Each exercise entry passes a distinct int under the type key: 2 here, then 1, 5 and
            // 4 below, and 8 from the daily list.
            case R.id.rl_order:
                Bundle order = new Bundle();
                order.putInt("type", 2);
                startActivity(ExamListActivity.class, order);
                break;
            case R.id.rl_past_exam:
                startActivity(SpecialActivity.class);
                break;
            case R.id.rl_random:
                Bundle random = new Bundle();
                random.putInt("type", 1);
                startActivity(DoExerciseActivity.class, random);
                break;
            case R.id.rl_exam:
                startActivity(ExamMidActivity.class);
                break;
            case R.id.rl_not_do:
                Bundle notdo = new Bundle();
                notdo.putInt("type", 5);
                startActivity(DoExerciseActivity.class, notdo);
                break;
            case R.id.rl_collect:
                startActivity(CollectActivity.class);
                break;
            case R.id.rl_error:
                startActivity(ErrorListActivity.class);
                break;
            case R.id.ll_side_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.rl_report:
                startActivity(ReportActivity.class);
                break;
            case R.id.rl_note:
                Bundle note = new Bundle();
                note.putInt("type", 4);
                startActivity(DoExerciseActivity.class, note);
                break;
        }
    }

    /**
     * The left button sends a SendAuth request with the snsapi_userinfo scope through the app's
     * shared Wx API, and the right one opens LoginActivity. Either way the dialog closes.
     */
    private void showLoginDialog() {
        loginDialog = new LoginDialog(this);
        loginDialog.setLoginDialogListener(new LoginDialog.OnLoginDialogListener() {
            @Override
            public void onLeft() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApplication.getWxApi().sendReq(req);
                loginDialog.dismiss();
            }

            @Override
            public void onRight() {
                startActivity(LoginActivity.class);
                loginDialog.dismiss();

            }
        });
        loginDialog.show();
    }


    /**
     * 在线客服的对话框
     */
    public void showCustomerDialog(final String qq) {
        // The given qq number is put into the message text and passed to openQQ when the right
        // button is pressed.
        String msg = "1.工作日客服早上9点到下午6点一直在线，如有疑问请在工作日联系客服。\n2.如果点击联系异常，请添加我们的QQ：" + qq + "进行联系。";
        serviceDialog = new MyDialog(this, msg, "取消", "联系");
        serviceDialog.setDialogListener(new MyDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                serviceDialog.dismiss();
            }

            @Override
            public void onRight() {
                openQQ(qq);
                serviceDialog.dismiss();
            }
        });
        serviceDialog.show();
    }

    /**
     * 打开qq
     */
    public void openQQ(String qq) {
        // The chat intent starts only when the QQ client is installed and the intent resolves. If
        // the client exists but the intent doesn't resolve, nothing happens and no message is
        // shown.
        if (QqUtils.isQQClientAvailable(this)) {
            final String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            if (QqUtils.isValidIntent(this, intent)) {
                startActivity(intent);
            }
        } else {
            Toast.makeText(MainActivity.this, "安装qq后才能联系客服！", Toast.LENGTH_SHORT).show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserExit(ExitEventBean exitEventBean) {
        // On a logout event every stored identity field and the VIP flag are reset before the
        // drawer is redrawn; type 1 also tells the user the account was signed in on another
        // device.
        if (exitEventBean.isExit()) {
            SpUtils.saveLoginState(false, this);
            SpUtils.saveUserName("", this);
            SpUtils.saveUserImg("", this);
            SpUtils.savePhone("", this);
            SpUtils.saveOutOfDate("", this);
            SpUtils.saveIsVip(false, this);
            changeLoginState();
            if (exitEventBean.getType() == 1) {
                showtoast("该账号在另一台设备登录，需要重新登录！");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login_finish(LoginSuccessBean loginSuccessBean) {
        // After a login success, user info is fetched only if a phone number was stored; an empty
        // phone skips the request.
        if (loginSuccessBean.isSuccessful()) {
            String phone = SpUtils.getPhone(this);
            if (!TextUtils.isEmpty(phone)) {
                getUserInfo(phone);
            }
        }
    }

    /**
     * 获取用户的信息，判断是否是vip
     *
     * @param phone
     */
    private void getUserInfo(String phone) {
        // Status 1 with a parsed UserBean stores the VIP flag (isPay 1) and the expiry, and
        // switches the drawer between the buy icon and the expiry row. Status -1 reports an
        // expired VIP and clears both values, while other statuses and network errors change
        // nothing.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("token", SpUtils.getToken(this));
        params.put("type", "11");
        PostUtil.post(this, URL.GET_USER_INFO, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                if (JsonUtils.getStatus(response) == 1) {
                    UserBean userBean = JsonUtils.getJson(JsonUtils.getData(response), UserBean.class);
                    if (userBean != null) {
                        boolean vip = userBean.getIsPay() == 1;
                        SpUtils.saveIsVip(vip, MainActivity.this);
                        SpUtils.saveOutOfDate(userBean.getOutOfDate(), MainActivity.this);
                        if (vip) {
                            ivSideVip.setVisibility(View.GONE);
                            llSideViptime.setVisibility(View.VISIBLE);
                            setOutOfDate();
                        } else {
                            ivSideVip.setVisibility(View.VISIBLE);
                            llSideViptime.setVisibility(View.GONE);
                        }
                    }
                } else if (JsonUtils.getStatus(response) == -1) {
                    showtoast(getString(R.string.vip_ouofdate));
                    SpUtils.saveIsVip(false, MainActivity.this);
                    SpUtils.saveOutOfDate("", MainActivity.this);
                }
            }
        }, this);

    }

    /**
     * Stores today's yyyy-MM-dd as a study day; each call inserts one DaysOfStudy row.
     */
    private void saveToDay() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        String today = fmt.format(new Date());
        DaysOfStudy daysOfStudy = new DaysOfStudy();
        daysOfStudy.setDays(today);
        daysOfStudyDao.insertInTx(daysOfStudy);
    }

    public void setOutOfDate() {
        // A stored expiry is shown formatted, and an empty one shows the buy icon and hides the
        // expiry row. The non-empty branch leaves the visibility of icon and row to getUserInfo.
        if (!SpUtils.getOutOfDate(this).isEmpty()) {
            String time = DateFormatUtils.getFormatDate(SpUtils.getOutOfDate(this));
            tvSideOutoftime.setText(time);
            tvSideOutoftime.setVisibility(View.VISIBLE);
        } else {
            ivSideVip.setVisibility(View.VISIBLE);
            llSideViptime.setVisibility(View.GONE);
        }

    }

    /**
     * 改变登录状态
     */
    private void changeLoginState() {
        // When logged in, a stored user name replaces the phone line and its image is loaded; with
        // no name, the phone and the default head are shown. VIP data is then refreshed from the
        // server whenever a phone exists, so every onResume sends a request. When logged out, the
        // fixed prompt texts and side head are shown.
        if (SpUtils.getLoginState(this)) {
            tvDesc.setText(R.string.index_dlcg_ms);
            if (TextUtils.isEmpty(SpUtils.getUserName(this))) {
                if (!SpUtils.getPhone(this).isEmpty()) {
                    tvUserphone.setText("账号：" + SpUtils.getPhone(this));
                    ivHead.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.head_img));
                }
            } else {
                tvUserphone.setText(SpUtils.getUserName(this));
                GlideUtils.myinto(this, SpUtils.getUserImg(this), ivHead);
            }
            if (!TextUtils.isEmpty(SpUtils.getPhone(MainActivity.this))) {
                getUserInfo(SpUtils.getPhone(MainActivity.this));
            }
        } else {
            tvDesc.setText(R.string.index_wdl_ms);
            tvUserphone.setText(R.string.index_chcd_ljdl);
            ivHead.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.side_head));
        }
    }

    /**
     * Time of the last back press that showed the exit prompt. It is 0 at start, so the first
     * press always prompts.
     */
    private long lastTime = 0;

    /**
     * 退出程序的逻辑
     */
    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // A second press within 2000 ms of the prompt exits; otherwise the prompt shows again and
        // restarts the window. For example, presses at t and t+1500 exit, while presses at t and
        // t+2500 only prompt twice.
        if ((time - lastTime) <= 2000) {
            super.onBackPressed();
        } else {
            showtoast("再按一次退出试验检测题库");
            lastTime = time;
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed and dropped so they don't outlive the activity, and the date
        // picker gets its own onDestroy.
        super.onDestroy();
        if (clearDialog != null) {
            clearDialog.dismiss();
            clearDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        if (mDatePicker != null) {
            mDatePicker.onDestroy();
        }
        if (serviceDialog != null) {
            serviceDialog.dismiss();
            serviceDialog = null;
        }
    }
}
