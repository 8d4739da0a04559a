/*
 * Binds the two views of one option row to CollectFragment's Holder. The constructor finds the
 * check text and its container in the row view, and the lookup throws if either is missing or of
 * the wrong type. unbind clears both fields.
 */
package com.zenreria.app.syjcproject.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.syjcproject.R;

public class CollectFragment$Holder_ViewBinding implements Unbinder {
  private CollectFragment.Holder target;

  public CollectFragment$Holder_ViewBinding(CollectFragment.Holder target, View source) {
    this.target = target;

    target.TvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'TvSelect'", CheckedTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollectFragment.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvSelect = null;
    target.relativeLayout = null;
  }
}
