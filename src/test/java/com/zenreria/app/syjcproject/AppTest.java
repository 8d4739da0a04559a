package com.zenreria.app.syjcproject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenreria.app.syjcproject.activity.MainActivity;
import com.zenreria.app.syjcproject.base.MyApplication;
import com.zenreria.app.syjcproject.greendao.DaoSession;
import com.zenreria.app.syjcproject.util.SpUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import syjcserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on Robolectric against the server stand-in on its port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static StubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new StubServer(8089);
        }
    }

    @After
    public void destroy() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    private ActivityController<?> controller(Activity a) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == a) {
                return controller;
            }
        }
        return null;
    }

    /**
     * The user leaves the screen: paused, stopped and destroyed.
     */
    void leave(Activity a) {
        ActivityController<?> controller = controller(a);
        controller.pause().stop().destroy();
        started.remove(controller);
    }

    /**
     * The user comes back to the screen from one it started.
     */
    void back(Activity a) {
        controller(a).pause().resume();
        idle();
    }

    /**
     * The phone turns to landscape; gives the screen that then shows.
     */
    Activity rotate(Activity a) {
        RuntimeEnvironment.setQualifiers("+land");
        ActivityController<?> controller = controller(a).configurationChange();
        idle();
        return controller.get();
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup().visible();
        started.add(controller);
        idle();
        return controller.get();
    }

    /**
     * The home screen, once the server's free limit came.
     */
    MainActivity main() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        await(() -> SpUtils.getLimitTimes(main) > 0);
        return main;
    }

    /**
     * The screen that the activity started last, running.
     */
    Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks and runs the frame that follows.
     */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Runs the main looper until the condition holds (server answers, background work).
     */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static void dialogButton(int which) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static DaoSession db() {
        return MyApplication.getDaosession();
    }


    /**
     * The view of the page the pager shows.
     */
    static View page(Activity a) {
        ViewPager pager = a.findViewById(R.id.pager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /**
     * Option n (0-based) of the page shown.
     */
    static TextView option(Activity a, int n) {
        RecyclerView recycle = page(a).findViewById(R.id.recycle);
        return recycle.getLayoutManager().findViewByPosition(n).findViewById(R.id.tv_select);
    }

    /**
     * The drawable resource a view's background came from.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static Intent intent(Class<?> cls, int type) {
        return new Intent(app(), cls).putExtra("type", type);
    }
}
