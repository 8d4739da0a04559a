/*
 * Binds the option row views of an ExamFragment.Holder. The constructor finds the checkable option
 * text and its container in the row and stores them on the holder, and unbind later clears both
 * references.
 */
package com.zenreria.app.syjcproject.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.syjcproject.R;

public class ExamFragment$Holder_ViewBinding implements Unbinder {
  private ExamFragment.Holder target;

  public ExamFragment$Holder_ViewBinding(ExamFragment.Holder target, View source) {
    this.target = target;

    target.TvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'TvSelect'", CheckedTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExamFragment.Holder target = this.target;
    // A second unbind finds target already null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvSelect = null;
    target.relativeLayout = null;
  }
}
