/*
 * Connects CollectFragment's fields to views in its inflated layout and routes taps on the
 * confirm-answer view to onViewClicked. Each lookup throws an error naming the field when the view
 * is missing or of the wrong type. The clicked view is kept so that unbind can detach its listener
 * after clearing every field reference.
 */
package com.zenreria.app.syjcproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreria.app.syjcproject.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View view7f080192;

  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", HtmlTextView.class);
    target.ivExamImg = Utils.findRequiredViewAsType(source, R.id.iv_exam_img, "field 'ivExamImg'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_sure_answer, "field 'tvSureAnswer' and method 'onViewClicked'");
    target.tvSureAnswer = Utils.castView(view, R.id.tv_sure_answer, "field 'tvSureAnswer'", TextView.class);
    view7f080192 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", HtmlTextView.class);
    target.rlJiexi = Utils.findRequiredViewAsType(source, R.id.rl_jiexi, "field 'rlJiexi'", RelativeLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvDoNote = Utils.findRequiredViewAsType(source, R.id.tv_do_note, "field 'tvDoNote'", TextView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.tvAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvAnswerTitle'", TextView.class);
    target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tvNoteTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    // As with the row holder binding, a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamTitle = null;
    target.ivExamImg = null;
    target.recycle = null;
    target.tvSureAnswer = null;
    target.tvJixie = null;
    target.rlJiexi = null;
    target.tvNote = null;
    target.tvDoNote = null;
    target.rlNotice = null;
    target.tvAnswerTitle = null;
    target.tvNoteTitle = null;

    // Removing the listener drops its reference to the fragment, so the view stops calling into a
    // fragment whose fields are now null.
    view7f080192.setOnClickListener(null);
    view7f080192 = null;
  }
}
