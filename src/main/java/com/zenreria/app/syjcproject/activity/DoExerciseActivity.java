/*
 * Builds the question list for one practice mode from the greenDAO question table, wraps each row
 * in an ExamBean and pages through them with ExamFragment in a ViewPager. The activity holds the
 * answer state: SelectPosBean and NoteBean events carry a position, and their handlers update the
 * ExamBean at that index and write the error book or the note column. The toolbar buttons act on
 * the current page's question. For a non-VIP user with a free limit, pages past the limit are
 * locked behind a VIP dialog, and ordered practice saves the page reached on pause and restores it
 * on the next start.
 */
package com.zenreria.app.syjcproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.base.BaseActivity;
import com.zenreria.app.syjcproject.base.MyApplication;
import com.zenreria.app.syjcproject.entity.CollectBean;
import com.zenreria.app.syjcproject.entity.DoLocation;
import com.zenreria.app.syjcproject.entity.ErrorBean;
import com.zenreria.app.syjcproject.entity.EventNightOrSize;
import com.zenreria.app.syjcproject.entity.ExamBean;
import com.zenreria.app.syjcproject.entity.ExamInfoBean;
import com.zenreria.app.syjcproject.entity.NoteBean;
import com.zenreria.app.syjcproject.entity.SelectMode;
import com.zenreria.app.syjcproject.entity.SelectPosBean;
import com.zenreria.app.syjcproject.entity.SelectionBean;
import com.zenreria.app.syjcproject.entity.ShowAnswerBean;
import com.zenreria.app.syjcproject.entity.SyjcExam;
import com.zenreria.app.syjcproject.fragment.ExamFragment;
import com.zenreria.app.syjcproject.greendao.CollectBeanDao;
import com.zenreria.app.syjcproject.greendao.DoLocationDao;
import com.zenreria.app.syjcproject.greendao.ErrorBeanDao;
import com.zenreria.app.syjcproject.greendao.SyjcExamDao;
import com.zenreria.app.syjcproject.util.DateFormatUtils;
import com.zenreria.app.syjcproject.util.JsonUtils;
import com.zenreria.app.syjcproject.util.MyDialog;
import com.zenreria.app.syjcproject.util.MyUtils;
import com.zenreria.app.syjcproject.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Practice of the current level's questions as ExamFragment pages. "type": 1 random, 2 one kind in
 * order (extra "kind", resumes at its DoLocation), 3 one paper (extra "paper"), 4 with a note,
 * 5 not yet done, 6 mock exam, 7 errors (extra "pos" to start at), 8 daily ("dailyPracticePos" days
 * back).
 */
public class DoExerciseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Questions of a mock exam and of a daily practice.
     */
    public static final int EXAM_COUNT = 10;
    /**
     * Cap on a daily practice's questions; loadExams applies EXAM_COUNT to a mock exam and this
     * value to a daily one.
     */
    private static final int DAILY_COUNT = 5;
    private static final String[] TITLES = {"", "随机练习", "顺序练习", "真题练习", "我的笔记", "未做题", "模拟考试", "错题练习", "每日一练"};

    private ViewPager pager;
    private TextView tvNum;
    /**
     * Questions in page order; every pager position and every event's pos indexes this list.
     */
    private final List<ExamBean> exams = new ArrayList<>();
    /**
     * The practice mode from the intent; it indexes TITLES, whose entries run 0 to 8 with the
     * modes at 1 to 8.
     */
    private int type;
    private int level;
    private int kind;
    /**
     * Pages that open: all, or the free limit for a user who is not VIP.
     */
    private int openCount;
    /**
     * Flipped by the mode button; true sets every option's study mode to 2 and false sets it to 1.
     */
    private boolean studyMode = false;
    private SyjcExamDao syjcExamDao;
    private ErrorBeanDao errorBeanDao;
    private DoLocationDao doLocationDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_exercise);
        syjcExamDao = MyApplication.getDaosession().getSyjcExamDao();
        errorBeanDao = MyApplication.getDaosession().getErrorBeanDao();
        doLocationDao = MyApplication.getDaosession().getDoLocationDao();
        type = getIntent().getIntExtra("type", 1);
        kind = getIntent().getIntExtra("kind", 0);
        level = SpUtils.getLevel(this);
        setTitle(TITLES[type]);
        for (SyjcExam exam : loadExams()) {
            // A mock exam gives its options study mode 3 and every other mode gives 1, before any
            // page is built.
            exams.add(initExam(new ExamBean(exam), type == 6 ? 3 : 1));
        }
        if (exams.isEmpty()) {
            showtoast("暂无题目");
            finish();
            return;
        }
        openCount = exams.size();
        // The page count is cut only when the limit is on and the user is not VIP; with 50
        // questions and a limit of 20, openCount becomes 20.
        if (SpUtils.getIsLimit(this) && !SpUtils.getIsVip(this)) {
            openCount = Math.min(openCount, SpUtils.getLimitTimes(this));
        }
        tvNum = findViewById(R.id.tv_num);
        pager = findViewById(R.id.pager);
        // Applies the current night setting to the pager background through the same handler the
        // settings events use; size 0 is what makes it act.
        onNightEvent(new EventNightOrSize(SpUtils.getNight(this), 0));
        // Past the free limit one blank page follows, and turning to it offers the VIP screen
        final int count = openCount < exams.size() ? openCount + 1 : openCount;
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions from openCount on get an empty Fragment; with openCount 20 and 50
                // questions the count is 21 and position 20 is the blank page.
                return position < openCount ? page(new ExamFragment(), exams.get(position), position) : new Fragment();
            }

            @Override
            public int getCount() {
                return count;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPage(position);
            }
        });
        // Other modes start at the intent's pos, which the error list uses to open a given
        // question; a pos at or past openCount is turned back by onPage.
        int start = getIntent().getIntExtra("pos", 0);
        if (type == 2) {
            DoLocation location = getLocation();
            // A saved position beyond the current list is clamped to the last question, e.g. saved
            // 30 with 25 questions gives 24.
            start = location == null ? 0 : Math.min(location.getPosition(), exams.size() - 1);
        }
        pager.setCurrentItem(start);
        // The pager reports no change when start is 0, so onPage is called directly to set the
        // counter or to bounce a locked start.
        onPage(start);
        // A mock exam hides the answer and mode buttons and shows hand-in, so answers stay hidden
        // until scoring.
        if (type == 6) {
            findViewById(R.id.tv_show_answer).setVisibility(View.GONE);
            findViewById(R.id.tv_mode).setVisibility(View.GONE);
            findViewById(R.id.tv_hand_in).setVisibility(View.VISIBLE);
        }
        for (int id : new int[]{R.id.tv_show_answer, R.id.tv_mode, R.id.tv_collect, R.id.tv_setting, R.id.tv_hand_in}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Filters the level's questions by mode and orders them by syjc_id, then shuffles for random,
     * mock and daily modes and caps mock and daily at their counts. Modes 1, 6 and 8 use only the
     * level filter.
     */
    private List<SyjcExam> loadExams() {
        QueryBuilder<SyjcExam> builder = syjcExamDao.queryBuilder().where(SyjcExamDao.Properties.Course.eq(level));
        if (type == 2) {
            builder.where(SyjcExamDao.Properties.Kind.eq(kind));
        } else if (type == 3) {
            builder.where(SyjcExamDao.Properties.Dense_volume_type.eq(getIntent().getStringExtra("paper")));
        } else if (type == 4) {
            builder.where(SyjcExamDao.Properties.Note.isNotNull());
        } else if (type == 5) {
            // Questions never practised have number_exercises 0.
            builder.where(SyjcExamDao.Properties.Number_exercises.eq(0));
        } else if (type == 7) {
            // Error mode keeps only the questions whose ids are in this level's error book.
            List<Long> ids = new ArrayList<>();
            for (ErrorBean error : errorBeanDao.queryBuilder().where(ErrorBeanDao.Properties.Course.eq(level)).list()) {
                ids.add(error.getSyjc_id());
            }
            builder.where(SyjcExamDao.Properties.Syjc_id.in(ids));
        }
        // Ascending id order gives the ordered modes a stable sequence and feeds the seeded daily
        // shuffle the same input each time.
        List<SyjcExam> list = builder.orderAsc(SyjcExamDao.Properties.Syjc_id).list();
        if (type == 1 || type == 6) {
            Collections.shuffle(list);
        } else if (type == 8) {
            // The same pick for the same day
            long day = System.currentTimeMillis() - getIntent().getIntExtra("dailyPracticePos", 0) * 24L * 60 * 60 * 1000;
            // The seed is the hash of the formatted day, so the same day gives the same questions
            // in the same order, and a larger pos replays an earlier day's pick.
            Collections.shuffle(list, new Random(DateFormatUtils.long2Str(day, false).hashCode()));
        }
        // Mock exams take at most 10 questions and daily practice at most 5; with 7 questions a
        // mock exam has 7 pages.
        int max = type == 6 ? EXAM_COUNT : type == 8 ? DAILY_COUNT : list.size();
        return list.subList(0, Math.min(max, list.size()));
    }

    /**
     * Gives the question its options (all in studyMode), no picks and the answer hidden.
     */
    public static <T extends ExamBean> T initExam(T exam, int studyMode) {
        // The option field is parsed as a JSON string array, and each entry becomes one
        // SelectionBean with the given study mode.
        List<SelectionBean> selections = new ArrayList<>();
        for (String option : JsonUtils.getJson(exam.getOption(), String[].class)) {
            selections.add(new SelectionBean(option, studyMode));
        }
        // selectPos has one slot per option, 0 meaning not picked; isRight reads any non-zero slot
        // as a pick.
        Integer[] selectPos = new Integer[selections.size()];
        Arrays.fill(selectPos, 0);
        exam.setSelectionInfos(selections);
        exam.setSelectPos(selectPos);
        exam.setShowAnswer(false);
        return exam;
    }

    /**
     * A question page with its arguments "Exam" and "pos".
     */
    public static Fragment page(Fragment fragment, Serializable exam, int pos) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("Exam", exam);
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Turning to a locked page jumps back to the last open page and offers VIP; otherwise the
     * counter shows the 1-based position over all questions, e.g. 5/50 even when only 20 are open.
     */
    private void onPage(int position) {
        if (position >= openCount) {
            pager.setCurrentItem(openCount - 1);
            showVipDialog();
            return;
        }
        tvNum.setText((position + 1) + "/" + exams.size());
    }

    private void showVipDialog() {
        final MyDialog dialog = new MyDialog(this, "免费练习只有" + openCount + "道题，开通VIP后可继续练习", "取消", "开通VIP");
        dialog.setDialogListener(new MyDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                dialog.dismiss();
            }

            @Override
            public void onRight() {
                startActivity(PayActivity.class);
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // A locked page offers VIP as turning to it does
        if (pager.getCurrentItem() >= openCount && view.getId() != R.id.tv_setting) {
            showVipDialog();
            return;
        }
        ExamBean exam = exams.get(pager.getCurrentItem());
        switch (view.getId()) {
            case R.id.tv_show_answer:
                EventBus.getDefault().post(new ShowAnswerBean(exam.getSyjc_id()));
                break;
            case R.id.tv_mode:
                // The toggle applies to every loaded question, not only the visible one, and
                // SelectMode sends 1 for on and 0 for off.
                studyMode = !studyMode;
                for (ExamBean bean : exams) {
                    for (SelectionBean selection : bean.getSelectionInfos()) {
                        selection.setStudyMode(studyMode ? 2 : 1);
                    }
                }
                ((TextView) view).setText(studyMode ? "答题模式" : "背题模式");
                EventBus.getDefault().post(new SelectMode(studyMode ? 1 : 0));
                break;
            case R.id.tv_collect:
                CollectBeanDao collectBeanDao = MyApplication.getDaosession().getCollectBeanDao();
                // The lookup by syjc_id works because the collect table is keyed by question id,
                // so a question is collected at most once.
                if (collectBeanDao.load(exam.getSyjc_id()) != null) {
                    showtoast("已收藏过该题");
                } else {
                    collectBeanDao.insert(new CollectBean(exam.getSyjc_id(), exam.getContent(), exam.getOption(),
                            exam.getAnalysis(), exam.getReference_answer(), exam.getKind(), exam.getCourse()));
                    showtoast("收藏成功");
                }
                break;
            case R.id.tv_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.tv_hand_in:
                int right = 0;
                for (ExamBean bean : exams) {
                    if (isRight(bean, bean.getSelectPos())) {
                        right++;
                    }
                }
                // Integer percentage of right answers, rounded down: 7 of 10 gives 70 and 2 of 3
                // gives 66. exams is not empty here because onCreate closes on an empty list.
                int grade = 100 * right / exams.size();
                SpUtils.addGrade(this, new ExamInfoBean(level, grade));
                showtoast("交卷成功，得分" + grade + "分");
                finish();
                break;
        }
    }

    /**
     * Whether the picks (position + 1 per picked option) are exactly the answer.
     */
    private static boolean isRight(ExamBean exam, Integer[] selectPos) {
        StringBuilder picks = new StringBuilder();
        // Each picked slot i adds MyUtils.getAnswer(i + 1), so the picks come out in option order
        // whatever order they were made in.
        for (int i = 0; i < selectPos.length; i++) {
            if (selectPos[i] != 0) {
                picks.append(MyUtils.getAnswer(i + 1));
            }
        }
        // Kind 2 compares the picks with the stored reference answer as it is; other kinds pass it
        // through getAnswerPos and then getAnswer, the same getAnswer used for the picks.
        String answer = exam.getKind() == 2 ? exam.getReference_answer()
                : MyUtils.getAnswer(MyUtils.getAnswerPos(exam.getReference_answer()));
        return picks.toString().equals(answer);
    }

    /**
     * Keeps the picks for the hand-in and, while saving wrong answers is on, the error book.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPos(SelectPosBean bean) {
        // The event's pos must be an index into exams; the new picks replace the stored ones, so
        // hand-in scores the latest choice.
        ExamBean exam = exams.get(bean.getPos());
        exam.setSelectPos(bean.getSelectPos());
        if (SpUtils.getIsSaveError(this)) {
            if (isRight(exam, bean.getSelectPos())) {
                // A right answer removes the question from the error book and a wrong one adds or
                // overwrites it, keyed by syjc_id, so each question has at most one entry.
                errorBeanDao.deleteByKey(exam.getSyjc_id());
            } else {
                errorBeanDao.insertOrReplace(new ErrorBean(exam.getSyjc_id(), exam.getCourse()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNote(NoteBean bean) {
        ExamBean exam = exams.get(bean.getPos());
        // An empty note is stored as null, so the question drops out of note practice, which
        // selects non-null notes.
        String note = TextUtils.isEmpty(bean.getNote()) ? null : bean.getNote();
        exam.setNote(note);
        // The note goes both to the in-memory question and to its database row, so the open pages
        // and the table agree.
        SyjcExam stored = syjcExamDao.load(exam.getSyjc_id());
        stored.setNote(note);
        syjcExamDao.update(stored);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNightEvent(EventNightOrSize event) {
        // Events with any other size are ignored here.
        if (event.getSize() == 0) {
            pager.setBackgroundResource(event.isNight() ? R.color.night_bg : R.color.white);
        }
    }

    private DoLocation getLocation() {
        // One location per level and kind pair, which onPause creates on the first save.
        return doLocationDao.queryBuilder().where(DoLocationDao.Properties.Level.eq(level),
                DoLocationDao.Properties.Kind.eq(kind)).unique();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pager is still null when onCreate closed early on an empty list, so nothing is saved
        // then.
        if (type == 2 && pager != null) {
            DoLocation location = getLocation();
            if (location == null) {
                // A new location has a null id, so insertOrReplace inserts it; an existing one
                // keeps its id and its row is overwritten.
                location = new DoLocation(null, level, kind, 0);
            }
            location.setPosition(pager.getCurrentItem());
            doLocationDao.insertOrReplace(location);
        }
    }
}
