/*
 * Binds the subject-title holder's single TextView from tv_class_title when constructed, and drops
 * that reference on unbind.
 */
package com.zenreria.app.syjcproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.syjcproject.R;

public class MainActivity$Holder_ViewBinding implements Unbinder {
  private MainActivity.Holder target;

  public MainActivity$Holder_ViewBinding(MainActivity.Holder target, View source) {
    this.target = target;

    target.tvClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tvClassTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity.Holder target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassTitle = null;
  }
}
