/*
 * Fills the four TextViews of a daily-practice row holder from its row view when constructed, and
 * nulls them on unbind so the holder keeps no view references afterwards.
 */
package com.zenreria.app.syjcproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.syjcproject.R;

public class MainActivity$HolderDaily_ViewBinding implements Unbinder {
  private MainActivity.HolderDaily target;

  public MainActivity$HolderDaily_ViewBinding(MainActivity.HolderDaily target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if an id is missing from the row
    // layout or holds a view of another type.
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_exam_list_study, "field 'tvStudy'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_list_title, "field 'tvTitle'", TextView.class);
    target.tvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_nandu, "field 'tvDifficulty'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity.HolderDaily target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudy = null;
    target.tvTitle = null;
    target.tvDifficulty = null;
    target.tvDate = null;
  }
}
