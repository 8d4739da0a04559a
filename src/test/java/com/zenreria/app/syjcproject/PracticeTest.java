/*
 * Robolectric tests for the practice pager DoExerciseActivity and the screens it opens: note
 * editor, settings, pay and collection. practise(kind) starts the home screen and then the pager
 * with a kind extra, and analysisShown() tells whether the current page's analysis block is
 * visible. Tests click option views through the inherited option() helper and check the
 * backgrounds they get (true, false, chosen or plain). They also check toasts and the practice
 * counts, error rows, notes and collected rows written to the database.
 */
package com.zenreria.app.syjcproject;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.syjcproject.activity.CollectActivity;
import com.zenreria.app.syjcproject.activity.DoExerciseActivity;
import com.zenreria.app.syjcproject.activity.MainActivity;
import com.zenreria.app.syjcproject.activity.PayActivity;
import com.zenreria.app.syjcproject.entity.SyjcExam;
import com.zenreria.app.syjcproject.util.MyUtils;
import com.zenreria.app.syjcproject.util.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTest {

    private DoExerciseActivity practise(int kind) throws Exception {
        main();
        return start(DoExerciseActivity.class, intent(DoExerciseActivity.class, 2).putExtra("kind", kind));
    }

    private static boolean analysisShown(Activity a) {
        return page(a).findViewById(R.id.rl_jiexi).getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeEntriesOpenTheirQuestions() throws Exception {
        MainActivity main = main();
        // With no question carrying a note, the note entry closes at once with a toast.
        click(main, R.id.rl_note);
        assertTrue(next(main).isFinishing());
        assertEquals("暂无题目", toast());
        // Marking question 1 done with a note leaves 9 questions for random, 8 not done and 1 with
        // a note.
        SyjcExam done = db().getSyjcExamDao().load(1L);
        done.setNumber_exercises(1);
        done.setNote("记住");
        db().getSyjcExamDao().update(done);
        int[][] entries = {{R.id.rl_random, 9}, {R.id.rl_not_do, 8}, {R.id.rl_note, 1}};
        for (int[] entry : entries) {
            click(main, entry[0]);
            assertEquals("1/" + entry[1], text(next(main), R.id.tv_num));
        }
    }

    @Test
    public void dailyPracticeIsTheSamePickForTheSameDay() throws Exception {
        MainActivity main = main();
        RecyclerView daily = main.findViewById(R.id.recycle_past_exam);
        String[] picks = new String[2];
        for (int i = 0; i < picks.length; i++) {
            // The first daily item is opened twice; both runs have 5 questions and the same first
            // title, so the pick does not change within a day.
            click(daily.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_exam_list_study));
            Activity a = next(main);
            assertEquals("1/5", text(a, R.id.tv_num));
            picks[i] = ((TextView) page(a).findViewById(R.id.tv_exam_title)).getText().toString();
        }
        assertEquals(picks[0], picks[1]);
    }

    @Test
    public void singleAnswersAreJudgedColouredAndCounted() throws Exception {
        DoExerciseActivity a = practise(0);
        // A single-choice pick is judged at once: the wrong option 1 turns false, the right option
        // 0 true, and the analysis shows.
        click(option(a, 1));
        assertEquals(R.drawable.shape_question_false, background(option(a, 1)));
        assertEquals(R.drawable.shape_question_true, background(option(a, 0)));
        assertTrue(analysisShown(a));
        // A second pick is ignored, so option 1 stays false, and question 1 is counted as
        // practised once.
        click(option(a, 0));
        assertEquals(R.drawable.shape_question_false, background(option(a, 1)));
        assertEquals(1, db().getSyjcExamDao().load(1L).getNumber_exercises());

        // On kind 1 a right pick marks only the chosen option and leaves option 0 plain; with two
        // questions done the home record reads 2/9.
        a = practise(1);
        click(option(a, 1));
        assertEquals(R.drawable.shape_question_true, background(option(a, 1)));
        assertEquals(R.drawable.shape_question_null, background(option(a, 0)));
        assertEquals("2/9", text(main(), R.id.tv_record));
    }

    @Test
    public void multiChoicePicksToggleUntilConfirmed() throws Exception {
        DoExerciseActivity a = practise(2);
        // Picks toggle: option 0 on, option 1 on and then off again. Nothing is judged until
        // tv_sure_answer, and after it a new pick is refused with a toast.
        click(option(a, 0));
        click(option(a, 1));
        click(option(a, 1));
        assertEquals(R.drawable.shape_question_xuanzhong, background(option(a, 0)));
        assertEquals(R.drawable.shape_question_null, background(option(a, 1)));
        assertTrue(!analysisShown(a));
        click(page(a).findViewById(R.id.tv_sure_answer));
        assertTrue(analysisShown(a));
        click(option(a, 2));
        assertEquals("您已确认答案，无法修改选项", toast());
    }

    @Test
    public void wrongAnswersAreKeptOnlyWhileTheSwitchIsOn() throws Exception {
        DoExerciseActivity a = practise(2);
        // With the switch off the pick set {2} writes no row. With it on, the set becomes {0, 2},
        // which stores error row 7, then {0}, {0, 1} and {0, 1, 3}, after which row 7 is gone
        // again.
        click(option(a, 2));
        assertEquals(0, db().getErrorBeanDao().count());
        SpUtils.saveIsSaveError(true, a);
        click(option(a, 0));
        assertNotNull(db().getErrorBeanDao().load(7L));
        click(option(a, 2));
        click(option(a, 1));
        click(option(a, 3));
        assertNull(db().getErrorBeanDao().load(7L));
    }

    @Test
    public void noteIsStoredAndShownOnThePage() throws Exception {
        // Question 2 is given a note beforehand so the second page can show it.
        SyjcExam second = db().getSyjcExamDao().load(2L);
        second.setNote("单位");
        db().getSyjcExamDao().update(second);
        Activity a = practise(0);
        // A dark theme switch rebuilds the screen; the restored pages keep their questions
        RuntimeEnvironment.setQualifiers("+night");
        a = rotate(a);
        // Opens the note editor for question 1 from the recreated screen; saving finishes the
        // editor and updates both the page and the stored note.
        click(page(a).findViewById(R.id.tv_do_note));
        Activity note = next(a);
        ((EditText) note.findViewById(R.id.et_note)).setText("看清题干");
        click(note, R.id.tv_save);
        assertTrue(note.isFinishing());
        assertEquals("看清题干", ((TextView) page(a).findViewById(R.id.tv_note)).getText().toString());
        assertEquals("看清题干", db().getSyjcExamDao().load(1L).getNote());
        click(page(a).findViewById(R.id.tv_do_note));
        note = next(a);
        assertEquals("看清题干", text(note, R.id.et_note));
        ((EditText) note.findViewById(R.id.et_note)).setText("");
        click(note, R.id.tv_save);
        assertNull(db().getSyjcExamDao().load(1L).getNote());
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        // The second page shows the note seeded for question 2.
        assertEquals(View.VISIBLE, page(a).findViewById(R.id.tv_note).getVisibility());
    }

    @Test
    public void showAnswerAndStudyModeRevealTheAnswers() throws Exception {
        DoExerciseActivity a = practise(1);
        // tv_show_answer reveals the current page: its analysis, the right option 1 as true and
        // option 0 as false.
        click(a, R.id.tv_show_answer);
        assertTrue(analysisShown(a));
        assertEquals(R.drawable.shape_question_true, background(option(a, 1)));
        assertEquals(R.drawable.shape_question_false, background(option(a, 0)));

        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        // Study mode reveals the answer on the page and refuses picks with a toast; switching it
        // off hides the analysis and clears the colours.
        click(a, R.id.tv_mode);
        assertTrue(analysisShown(a));
        assertEquals(R.drawable.shape_question_true, background(option(a, 0)));
        click(option(a, 1));
        assertEquals("学习模式下无法作答", toast());
        click(a, R.id.tv_mode);
        assertTrue(!analysisShown(a));
        assertEquals(R.drawable.shape_question_null, background(option(a, 0)));
    }

    @Test
    public void nightModeAndFontSizeFollowTheSettings() throws Exception {
        DoExerciseActivity a = practise(0);
        // Turning on night mode and the big font in settings restyles the page already open: night
        // text colour, 20 sp titles and night option backgrounds, with 20 stored as the font size.
        click(a, R.id.tv_setting);
        Activity setting = next(a);
        ((SwitchCompat) setting.findViewById(R.id.switch_night)).setChecked(true);
        click(setting, R.id.rb_big);
        TextView title = page(a).findViewById(R.id.tv_exam_title);
        assertEquals(a.getResources().getColor(R.color.night_color), title.getCurrentTextColor());
        assertEquals(MyUtils.sp2px(a, 20), title.getTextSize(), 0.01);
        assertEquals(R.drawable.shape_question_null_night, background(option(a, 0)));
        assertEquals(20, SpUtils.getFontSize(a));
        // The page is collected first because an empty collection closes its screen at once; the
        // collect pager then has the night background.
        click(a, R.id.tv_collect);
        assertEquals(R.color.night_bg, background(start(CollectActivity.class, null).findViewById(R.id.pager)));
    }

    @Test
    public void pastTheFreeLimitOnlyVipPractises() throws Exception {
        // With the limit on and two free questions, moving to the third page is pushed back to the
        // second and a dialog appears, whose positive button starts PayActivity.
        SpUtils.saveIsLimit(true, app());
        SpUtils.saveLimitTimes(2, app());
        DoExerciseActivity a = start(DoExerciseActivity.class, intent(DoExerciseActivity.class, 1));
        ViewPager pager = a.findViewById(R.id.pager);
        pager.setCurrentItem(2);
        idle();
        assertEquals(1, pager.getCurrentItem());
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(PayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // As VIP the same intent gets all nine pages.
        SpUtils.saveIsVip(true, app());
        pager = start(DoExerciseActivity.class, intent(DoExerciseActivity.class, 1)).findViewById(R.id.pager);
        assertEquals(9, pager.getAdapter().getCount());

        // Offline: only the locked page, and its buttons offer VIP too
        SpUtils.saveIsVip(false, app());
        SpUtils.saveLimitTimes(0, app());
        a = start(DoExerciseActivity.class, intent(DoExerciseActivity.class, 1));
        // The dialog shown on start is kept so the check can tell that tapping collect opens
        // another one and collects nothing.
        Dialog opened = ShadowDialog.getLatestDialog();
        click(a, R.id.tv_collect);
        assertNotSame(opened, ShadowDialog.getLatestDialog());
        assertEquals(0, db().getCollectBeanDao().count());
    }

    @Test
    public void collectSavesThePageOnce() throws Exception {
        main();
        Activity a = start(DoExerciseActivity.class, intent(DoExerciseActivity.class, 5));
        click(option(a, 0));
        // Turned once answered, the first question not done before stays on screen
        a = rotate(a);
        // The first collect saves question 1 and a second one is refused, leaving a single row
        // with id 1.
        click(a, R.id.tv_collect);
        assertEquals("收藏成功", toast());
        click(a, R.id.tv_collect);
        assertEquals("已收藏过该题", toast());
        assertEquals(1L, (long) db().getCollectBeanDao().loadAll().get(0).getSyjc_id());
        assertEquals(1, db().getCollectBeanDao().count());
    }
}
