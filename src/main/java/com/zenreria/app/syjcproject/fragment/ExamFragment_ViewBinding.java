/*
 * Binds ExamFragment's question, answer, explanation and note views from the given root view, and
 * points the note and confirm buttons at the fragment's onViewClicked. The constructor fills the
 * fragment's fields and keeps both clickable views. unbind must run at most once: it nulls the
 * fragment's fields, removes both listeners and throws if called again.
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

/**
 * Binds every view field of ExamFragment and routes clicks on the note and confirm buttons to
 * onViewClicked. A missing id or wrong view type throws during binding.
 */
public class ExamFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a second unbind is detected.
   */
  private ExamFragment target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View view7f080193;

  /**
   * Holds the tv_sure_answer view so unbind can detach its click listener.
   */
  private View view7f080192;

  /**
   * Each required lookup throws if the id is absent or the view has the wrong type, naming the
   * field in the message.
   */
  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    View view;
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", HtmlTextView.class);
    target.tvAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvAnswerTitle'", TextView.class);
    target.ivExamImg = Utils.findRequiredViewAsType(source, R.id.iv_exam_img, "field 'ivExamImg'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The lookup and the cast are separate steps because this one view both fills tvDoNote and
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_do_note, "field 'tvDoNote' and method 'onViewClicked'");
    target.tvDoNote = Utils.castView(view, R.id.tv_do_note, "field 'tvDoNote'", TextView.class);
    view7f080193 = view;
    // The debouncing listener drops a click that comes before it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same method, which must tell them apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", HtmlTextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.rlJiexi = Utils.findRequiredViewAsType(source, R.id.rl_jiexi, "field 'rlJiexi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_answer, "field 'tvSureAnswer' and method 'onViewClicked'");
    target.tvSureAnswer = Utils.castView(view, R.id.tv_sure_answer, "field 'tvSureAnswer'", TextView.class);
    view7f080192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_note_title, "field 'tvNoteTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target goes into a local first so its fields can still be cleared after this.target is
    // set to null.
    ExamFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamTitle = null;
    target.tvAnswerTitle = null;
    target.ivExamImg = null;
    target.recycle = null;
    target.tvDoNote = null;
    target.tvJixie = null;
    target.tvNote = null;
    target.rlJiexi = null;
    target.tvSureAnswer = null;
    target.tvNoteTitle = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from keeping it
    // referenced.
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
    view7f080192.setOnClickListener(null);
    view7f080192 = null;
  }
}
