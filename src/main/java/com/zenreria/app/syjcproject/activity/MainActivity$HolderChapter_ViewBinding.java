/*
 * Attaches the chapter holder's title TextView, looked up by tv_exam_list_title in the row view
 * and cast by findRequiredViewAsType, and clears it again on unbind.
 */
package com.zenreria.app.syjcproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.syjcproject.R;

public class MainActivity$HolderChapter_ViewBinding implements Unbinder {
  private MainActivity.HolderChapter target;

  public MainActivity$HolderChapter_ViewBinding(MainActivity.HolderChapter target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_list_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity.HolderChapter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
