/*
 * Binding for MainActivity: the constructor looks up each view field in the source view and sets
 * one shared debouncing listener on every id in CLICK_IDS, each forwarding to
 * target.onViewClicked. unbind undoes this once, clearing the fields and the listeners, and may
 * not be called twice. Every lookup is required, so the source must already hold the inflated
 * layout.
 */
package com.zenreria.app.syjcproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.syjcproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MainActivity's view fields and routes the clicks of every entry to onViewClicked. A missing
 * id or wrong view type throws during binding.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Each id here is found with findRequiredView and given the click listener; ivSideVip and
   * llSideViptime are also bound as fields, so their views are looked up twice.
   */
  private static final int[] CLICK_IDS = {R.id.iv_more, R.id.iv_side_vip, R.id.rl_vip, R.id.rl_user,
      R.id.ll_side_viptime, R.id.ll_side_setexamtime, R.id.ll_side_clear, R.id.ll_side_abouts,
      R.id.ll_side_service, R.id.ll_side_help, R.id.iv_banner, R.id.rl_order, R.id.rl_past_exam,
      R.id.rl_random, R.id.rl_exam, R.id.rl_not_do, R.id.rl_collect, R.id.rl_error, R.id.ll_side_setting,
      R.id.rl_report, R.id.rl_note};

  private MainActivity target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  /**
   * clickViews[i] is filled with the view found for CLICK_IDS[i] here, and unbind later sets the
   * array to null.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view is of another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.ivSideVip = Utils.findRequiredViewAsType(source, R.id.iv_side_vip, "field 'ivSideVip' and method 'onViewClicked'", ImageView.class);
    target.tvSideExamDate = Utils.findRequiredViewAsType(source, R.id.tv_side_exam_date, "field 'tvSideExamDate'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.switchSaveError = Utils.findRequiredViewAsType(source, R.id.switch_save_error, "field 'switchSaveError'", SwitchCompat.class);
    target.tvSideOutoftime = Utils.findRequiredViewAsType(source, R.id.tv_side_outoftime, "field 'tvSideOutoftime'", TextView.class);
    target.llSideViptime = Utils.findRequiredViewAsType(source, R.id.ll_side_viptime, "field 'llSideViptime' and method 'onViewClicked'", LinearLayout.class);
    target.daily = Utils.findRequiredViewAsType(source, R.id.daily, "field 'daily'", TextView.class);
    target.relDaily = Utils.findRequiredViewAsType(source, R.id.rel_daily, "field 'relDaily'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.recycleTop = Utils.findRequiredViewAsType(source, R.id.recycle_top, "field 'recycleTop'", RecyclerView.class);
    target.recyclePastExam = Utils.findRequiredViewAsType(source, R.id.recycle_past_exam, "field 'recyclePastExam'", RecyclerView.class);
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so onViewClicked can tell the entries apart.
        target.onViewClicked(clicked);
      }
    };
    // One listener instance serves every clickable view.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    // The target is read into a local first so its fields can still be cleared after this.target
    // is set to null.
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivHead = null;
    target.ivSideVip = null;
    target.tvSideExamDate = null;
    target.drawerLayout = null;
    target.switchSaveError = null;
    target.tvSideOutoftime = null;
    target.llSideViptime = null;
    target.daily = null;
    target.relDaily = null;
    target.tvDesc = null;
    target.tvUserphone = null;
    target.tvGrade = null;
    target.recycleTop = null;
    target.recyclePastExam = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
