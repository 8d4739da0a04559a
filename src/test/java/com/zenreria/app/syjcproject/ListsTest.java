/*
 * Robolectric tests for the list screens reached from the home entries: ordered practice, past
 * papers, mock exam, collection, errors and report. open() starts the home screen, clicks an entry
 * and returns the next started activity. row() and rowText() read a laid-out row of the list's
 * RecyclerView, and practise() taps a row's study button and returns the practice screen it
 * starts. Tests seed the database or preferences where needed, then check counters such as "1/3",
 * toasts and option backgrounds.
 */
package com.zenreria.app.syjcproject;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.syjcproject.activity.MainActivity;
import com.zenreria.app.syjcproject.entity.CollectBean;
import com.zenreria.app.syjcproject.entity.DaysOfStudy;
import com.zenreria.app.syjcproject.entity.ErrorBean;
import com.zenreria.app.syjcproject.entity.ExamBean;
import com.zenreria.app.syjcproject.entity.ExamInfoBean;
import com.zenreria.app.syjcproject.entity.SyjcExam;
import com.zenreria.app.syjcproject.util.MyUtils;
import com.zenreria.app.syjcproject.util.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ListsTest extends AppTest {

    /**
     * The screen that a home entry opens.
     */
    private Activity open(int entry) throws Exception {
        MainActivity main = main();
        click(main, entry);
        return next(main);
    }

    private static View row(Activity a, int n) {
        // findViewByPosition gives null for a row that is not laid out, so n must be a row already
        // on screen.
        return ((RecyclerView) a.findViewById(R.id.recycle)).getLayoutManager().findViewByPosition(n);
    }

    private static String rowText(Activity a, int n, int id) {
        return ((TextView) row(a, n).findViewById(id)).getText().toString();
    }

    private Activity practise(Activity list, int n) throws Exception {
        click(row(list, n).findViewById(R.id.tv_exam_list_study));
        return next(list);
    }

    @Test
    public void kindsArePractisedInOrderFromWhereTheyStopped() throws Exception {
        Activity list = open(R.id.rl_order);
        // Row 1 is the single-choice kind, with none of its 3 questions done.
        assertEquals("单选题", rowText(list, 1, R.id.tv_exam_list_title));
        assertEquals("0/3", rowText(list, 1, R.id.tv_nandu));
        Activity a = practise(list, 1);
        assertEquals("1/3", text(a, R.id.tv_num));
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        leave(a);
        assertEquals("3/3", text(practise(list, 1), R.id.tv_num));
        assertEquals("1/3", text(practise(list, 2), R.id.tv_num));
    }

    @Test
    public void papersArePractisedOneByOne() throws Exception {
        Activity list = open(R.id.rl_past_exam);
        // Rows list each paper with its question count; row 0 is the 2024 paper with 3 questions
        // and row 1 has 6.
        assertEquals("2024年真题", rowText(list, 0, R.id.tv_exam_list_title));
        assertEquals("共3题", rowText(list, 0, R.id.tv_nandu));
        assertEquals("共6题", rowText(list, 1, R.id.tv_nandu));
        assertEquals("1/3", text(practise(list, 0), R.id.tv_num));
    }

    @Test
    public void mockExamRecordsPicksAndScoresTheHandIn() throws Exception {
        Activity mid = open(R.id.rl_exam);
        // The intro promises nine random questions; tv_start begins the mock exam.
        assertTrue(text(mid, R.id.tv_content).contains("随机抽取9道题"));
        click(mid, R.id.tv_start);
        Activity a = next(mid);
        ViewPager pager = a.findViewById(R.id.pager);
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            idle();
            // The fragment's Exam argument gives each page's question. Kind 2 uses its reference
            // answer directly as letters, other kinds go through getAnswerPos and getAnswer, and c
            // - 'A' turns a letter into an option index, so 'C' clicks option 2.
            ExamBean exam = (ExamBean) ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getArguments().getSerializable("Exam");
            String answer = exam.getKind() == 2 ? exam.getReference_answer() : MyUtils.getAnswer(MyUtils.getAnswerPos(exam.getReference_answer()));
            for (char c : answer.toCharArray()) {
                click(option(a, c - 'A'));
            }
            // In the mock exam a pick is only marked as chosen and no analysis shows, so nothing
            // is judged before hand-in.
            assertEquals(R.drawable.shape_question_xuanzhong, background(option(a, answer.charAt(0) - 'A')));
            assertEquals(View.GONE, page(a).findViewById(R.id.rl_jiexi).getVisibility());
        }
        // Three right answers out of nine questions score 33, about a third of 100; the screen
        // closes and the home average then shows the same 33.
        click(a, R.id.tv_hand_in);
        assertEquals("交卷成功，得分33分", toast());
        assertTrue(a.isFinishing());
        assertEquals("平均成绩33分", text(main(), R.id.tv_grade));
    }

    @Test
    public void collectedQuestionsAreAnsweredOnTheirPages() throws Exception {
        // With nothing collected the collect screen closes at once with a toast.
        assertTrue(open(R.id.rl_collect).isFinishing());
        assertEquals("暂无收藏", toast());
        // Three collected rows are seeded, yet the pager shows only two pages.
        for (long id : new long[]{4, 7, 12}) {
            SyjcExam e = db().getSyjcExamDao().load(id);
            db().getCollectBeanDao().insert(new CollectBean(id, e.getContent(), e.getOption(), e.getAnalysis(),
                    e.getReference_answer(), e.getKind(), e.getCourse()));
        }
        Activity a = open(R.id.rl_collect);
        assertEquals("1/2", text(a, R.id.tv_num));
        // The first page is judged at once: the wrong option 0 turns false and the right option 1
        // true.
        click(option(a, 0));
        assertEquals(R.drawable.shape_question_false, background(option(a, 0)));
        assertEquals(R.drawable.shape_question_true, background(option(a, 1)));

        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        // On the second page a pick shows no analysis until tv_sure_answer confirms it; after
        // tv_show_answer further picks are refused with a toast.
        click(option(a, 0));
        assertEquals(View.GONE, page(a).findViewById(R.id.rl_jiexi).getVisibility());
        click(page(a).findViewById(R.id.tv_sure_answer));
        assertEquals(View.VISIBLE, page(a).findViewById(R.id.rl_jiexi).getVisibility());
        click(a, R.id.tv_show_answer);
        click(option(a, 1));
        assertEquals("已查看解析无法继续答题", toast());
        // A new visit starts unrevealed
        a = open(R.id.rl_collect);
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        // On the fresh visit option 1 is shown as chosen, not judged.
        click(option(a, 1));
        assertEquals(R.drawable.shape_question_xuanzhong, background(option(a, 1)));
    }

    @Test
    public void errorsArePractisedFromTheTappedOne() throws Exception {
        // Questions 5 and 8 are filed under course 1 and question 10 under course 2; the list
        // counts two errors, the course 1 ones.
        for (long id : new long[]{5, 8, 10}) {
            db().getErrorBeanDao().insert(new ErrorBean(id, id < 10 ? 1 : 2));
        }
        Activity list = open(R.id.rl_error);
        assertEquals("共2道错题", text(list, R.id.tv_content));
        assertEquals("多选题", rowText(list, 1, R.id.tv_nandu));
        // Practising from row 1 opens the error run at its second page, showing that row's
        // question.
        Activity a = practise(list, 1);
        assertEquals("2/2", text(a, R.id.tv_num));
        assertEquals(rowText(list, 1, R.id.tv_exam_list_title),
                ((TextView) page(a).findViewById(R.id.tv_exam_title)).getText().toString());
    }

    @Test
    public void reportSumsUpTheLevel() throws Exception {
        // Two study rows with the same date count as two days, and only the level-1 grade of 60
        // enters the average; the level-2 grade of 100 is left out.
        db().getDaysOfStudyDao().insert(new DaysOfStudy(null, "2026-01-01"));
        db().getDaysOfStudyDao().insert(new DaysOfStudy(null, "2026-01-01"));
        db().getErrorBeanDao().insert(new ErrorBean(5L, 1));
        SyjcExam done = db().getSyjcExamDao().load(5L);
        done.setNumber_exercises(1);
        db().getSyjcExamDao().update(done);
        SpUtils.addGrade(app(), new ExamInfoBean(1, 60));
        SpUtils.addGrade(app(), new ExamInfoBean(2, 100));
        assertEquals("学习天数：2天\n已做题目：1/9\n错题数：1\n模拟考试平均成绩：60分", text(open(R.id.rl_report), R.id.tv_content));
    }
}
