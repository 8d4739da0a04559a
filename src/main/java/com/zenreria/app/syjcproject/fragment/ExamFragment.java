/*
 * Shows one exam question per fragment page. It reads an ExamBean and a page position from the
 * arguments, renders the question, answer and analysis, and lists the options in a RecyclerView
 * whose rows are coloured by each option's study mode and status. A tap on an option updates the
 * option statuses and the bean's selectPos array, saves an incremented practice count once per
 * fragment, posts a SelectPosBean for this page and redraws the list. EventBus events from
 * elsewhere change the display mode, deliver notes, reveal answers and switch night mode or font
 * size. Kinds 0 and 1 accept one pick, while kind 2 toggles several options until the confirm
 * button is pressed.
 */
package com.zenreria.app.syjcproject.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.activity.NoteActivity;
import com.zenreria.app.syjcproject.adapter.MyRecycleAdapter;
import com.zenreria.app.syjcproject.adapter.MyViewHolder;
import com.zenreria.app.syjcproject.base.BaseFragment;
import com.zenreria.app.syjcproject.base.MyApplication;
import com.zenreria.app.syjcproject.entity.EventNightOrSize;
import com.zenreria.app.syjcproject.entity.ExamBean;
import com.zenreria.app.syjcproject.entity.NoteBean;
import com.zenreria.app.syjcproject.entity.SelectMode;
import com.zenreria.app.syjcproject.entity.SelectPosBean;
import com.zenreria.app.syjcproject.entity.SelectionBean;
import com.zenreria.app.syjcproject.entity.ShowAnswerBean;
import com.zenreria.app.syjcproject.entity.SyjcExam;
import com.zenreria.app.syjcproject.greendao.SyjcExamDao;
import com.zenreria.app.syjcproject.util.DecodeUtils;
import com.zenreria.app.syjcproject.util.MyImageGetter;
import com.zenreria.app.syjcproject.util.MyUtils;
import com.zenreria.app.syjcproject.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ExamFragment extends BaseFragment {
    @BindView(R.id.tv_exam_title)
    HtmlTextView tvExamTitle;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.iv_exam_img)
    ImageView ivExamImg;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_do_note)
    TextView tvDoNote;
    @BindView(R.id.tv_jixie)
    HtmlTextView tvJixie;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rl_jiexi)
    RelativeLayout rlJiexi;
    @BindView(R.id.tv_sure_answer)
    TextView tvSureAnswer;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;
    /**
     * The question shown on this page; taps and events change its selectPos array and showAnswer
     * flag in place.
     */
    private ExamBean examBean;
    /**
     * The page index from the arguments; it is posted with each selection and used to match
     * incoming notes.
     */
    private int pos;
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private List<SelectionBean> dataList = new ArrayList<>();
    private MyRecycleAdapter adapter;
    /**
     * Set once the confirm button is pressed; from then on kind 2 option toggles are refused.
     */
    private Boolean isSure = false;
    private SyjcExamDao syjcExamDao;
    /**
     * Guards the database update so the practice count grows by at most one per fragment instance,
     * however many taps follow.
     */
    private boolean isSave = false;

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_exam, null);
        // This registration is undone in onDestroyView; the handlers use views that are bound on
        // the next line.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, inflate);
        // initView must run before initAdapter, because it sets examBean and fills dataList, which
        // the adapter and its click handler read.
        initView();
        initAdapter();

        return inflate;
    }


    private void initView() {
        syjcExamDao = MyApplication.getDaosession().getSyjcExamDao();
        // Applies the saved night mode and font size to the header, answer and note views when the
        // page opens.
        onNightChange(SpUtils.getNight(getActivity()));
        onSizeChange(SpUtils.getFontSize(getActivity()));
        Bundle bundle = getArguments();
        // The arguments must carry the "Exam" bean and "pos"; every later step reads examBean.
        examBean = (ExamBean) bundle.getSerializable("Exam");
        pos = bundle.getInt("pos");
        dataList.clear();
        if (examBean.getSelectionInfos().size() > 0 && examBean.getSelectionInfos() != null) {
            dataList.addAll(examBean.getSelectionInfos());
        }
        String content = DecodeUtils.getDecodeStr(examBean.getContent());
        // Content that contains the image host string is rendered with MyImageGetter so its images
        // load. Each <img gets a <br/> in front so that an image starts on its own line: "text<img
        // ...>" becomes "text<br/><img ...>".
        if (content.contains("http://cdn.questionbank.example")) {
            if (content.contains("<img")) {
                content = content.replaceAll("<img", "<br/><img");
            }
            tvExamTitle.setText(Html.fromHtml(content, new MyImageGetter(getContext(), tvExamTitle), null));
        } else {
            tvExamTitle.setText(Html.fromHtml(content));
        }
        // Only kind 2 shows the confirm button, which sets isSure.
        if (examBean.getKind() == 2) {
            tvSureAnswer.setVisibility(View.VISIBLE);
        }

        // For kind 0 the reference answer is a flag: "1" shows 正确 and any other value shows 错误.
        // Other kinds show the stored answer as it is. The &nbsp; entities keep the gap after the
        // label, because HTML collapses plain spaces.
        String answer = "【答案】" + "   &nbsp;&nbsp;" + (examBean.getKind() == 0 ? (examBean.getReference_answer().equals("1") ? "正确" : "错误") : examBean.getReference_answer());
        String analysis = "<br><br>【解析】" + "     &nbsp;&nbsp;" + DecodeUtils.getDecodeStr(examBean.getAnalysis());

        // The answer and the analysis share one HtmlTextView, with the analysis two line breaks
        // below the answer.
        tvJixie.setHtml(answer + analysis, new HtmlHttpImageGetter(tvJixie));

        // An empty note hides the note text and the button offers to add one; otherwise the note
        // is shown and the button offers editing. OnNoteChange repeats these rules when a note
        // arrives.
        if (TextUtils.isEmpty(examBean.getNote())) {
            tvNote.setVisibility(View.GONE);
            tvDoNote.setText("暂无笔记，点击添加笔记");
        } else {
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText(examBean.getNote());
            tvDoNote.setText("编辑笔记");
        }
        // The first option's study mode stands for the whole question. Outside mode 3, the
        // analysis appears on load when any selectPos entry is non-zero, which means an option was
        // recorded earlier. In mode 3 it stays hidden here.
        if (dataList.get(0).getStudyMode() != 3) {
            boolean isShow = false;
            for (Integer integer : examBean.getSelectPos()) {
                if (integer != 0) {
                    isShow = true;
                    break;
                }
            }
            if (isShow) {
                rlJiexi.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Every tap ends in notifyDataSetChanged, so each bind recomputes the row's background from
     * item status and study mode rather than changing only the tapped view.
     */
    private void initAdapter() {
        adapter = new MyRecycleAdapter<SelectionBean>(dataList, R.layout.item_selection, getActivity()) {
            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new Holder(view);

            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SelectionBean item) {
                Holder mholder = (Holder) holder;
                //设置大小
                // Applied on every bind so that a font size change reaches the options through
                // notifyDataSetChanged.
                mholder.TvSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtils.sp2px(getActivity(), SpUtils.getFontSize(getActivity())));
                // Options that contain the image host string are rendered with MyImageGetter so
                // their images load.
                if (item.getSelection().contains("http://cdn.questionbank.example")) {
                    mholder.TvSelect.setText(Html.fromHtml(item.getSelection(), new MyImageGetter(getActivity(), mholder.TvSelect), null));
                } else {
                    // A lone "<" with no closing tag gets a space after it, so Html.fromHtml does
                    // not read it as the start of a tag. For example, "a<b" becomes "a< b". This
                    // changes the stored item once.
                    if (item.getSelection().contains("<") && !item.getSelection().contains("/>") && !item.getSelection().contains("</")) {
                        item.setSelection(item.getSelection().replaceAll("<(?! )", "< "));
                    }
                    mholder.TvSelect.setText(Html.fromHtml(item.getSelection()));
                }

                // In study mode 1, for kinds 0 and 1, status 1 paints an option right, status 2
                // paints it wrong and any other status leaves it neutral. Each drawable has a
                // night variant, chosen from the saved setting on every bind.
                if (item.getStudyMode() == 1) {
                    if (examBean.getKind() == 0 || examBean.getKind() == 1) {
                        if (item.getItemStatus() == 1) {
                            if (SpUtils.getNight(getActivity())) {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_true_night);
                            } else {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_true);
                            }
                        } else if (item.getItemStatus() == 2) {
                            if (SpUtils.getNight(getActivity())) {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_false_night);
                            } else {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_false);
                            }
                        } else {
                            if (SpUtils.getNight(getActivity())) {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_null_night);
                            } else {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_null);
                            }
                        }
                    } else {
                        // Kind 2 marks only chosen options (status 3) and never shows right or
                        // wrong. After confirmation, binding a chosen option also reveals the
                        // analysis.
                        if (item.getItemStatus() == 3) {
                            if (isSure){
                                rlJiexi.setVisibility(View.VISIBLE);
                            }
                            if (SpUtils.getNight(getActivity())) {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_xuanzhong_night);
                            } else {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_xuanzhong);
                            }
                        } else {
                            if (SpUtils.getNight(getActivity())) {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_null_night);
                            } else {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_null);
                            }
                        }
                    }
                } else if (item.getStudyMode() == 2) {
                    // Study mode 2 shows the answers: the analysis is revealed and every option is
                    // painted right or wrong from the reference answer, whatever was tapped.
                    rlJiexi.setVisibility(View.VISIBLE);
                    if (examBean.getKind() == 0 || examBean.getKind() == 1) {
                        // The row position starts at 0, but the answer position is compared after
                        // adding 1. With an answer position of 2, the row at position 1 is painted
                        // right and all the others wrong.
                        if (position + 1 == MyUtils.getAnswerPos(examBean.getReference_answer())) {
                            if (SpUtils.getNight(getActivity())) {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_true_night);
                            } else {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_true);
                            }
                        } else {
                            if (SpUtils.getNight(getActivity())) {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_false_night);
                            } else {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_false);
                            }
                        }
                    } else {
                        // Kind 2 paints an option right when the reference answer contains the
                        // label that MyUtils.getAnswer gives for its 1-based index, so several
                        // rows can be right.
                        if (examBean.getReference_answer().contains((MyUtils.getAnswer(position + 1)))) {
                            if (SpUtils.getNight(getActivity())) {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_true_night);
                            } else {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_true);
                            }
                        } else {
                            if (SpUtils.getNight(getActivity())) {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_false_night);
                            } else {
                                mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_false);
                            }
                        }
                    }
                } else {
                    // Any other study mode, such as 3, shows only whether an option is chosen,
                    // never right or wrong.
                    if (item.getItemStatus() == 3) {
                        if (SpUtils.getNight(getActivity())) {
                            mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_xuanzhong_night);
                        } else {
                            mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_xuanzhong);
                        }
                    } else {
                        if (SpUtils.getNight(getActivity())) {
                            mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_null_night);
                        } else {
                            mholder.TvSelect.setBackgroundResource(R.drawable.shape_question_null);
                        }
                    }
                }
                // Each bind sets a new listener, so item and position always refer to the item the
                // row currently shows.
                mholder.TvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectPosBean bean = new SelectPosBean();
                        bean.setPos(pos);
                        boolean selected = false;

                        // selected becomes true if any option had already been recorded before
                        // this tap.
                        for (int i = 0; i < examBean.getSelectPos().length; i++) {
                            if (examBean.getSelectPos()[i] != 0) {
                                selected = true;
                            }
                        }
                        // Kind 2 refuses every tap once the answer has been revealed.
                        if (examBean.isShowAnswer() && examBean.getKind() == 2) {
                            showtoast("已查看解析无法继续答题");
                            return;
                        }
                        // Other kinds refuse taps when the answer was revealed before anything was
                        // picked, as showAnswer does. After a pick, the status loop below ends the
                        // tap instead.
                        if (examBean.isShowAnswer() && !selected) {
                            showtoast("已查看解析无法继续答题");
                            return;
                        }
                        // Study mode 2 is read-only because the rows already show the answers.
                        if (item.getStudyMode() == 2) {
                            showtoast("学习模式下无法作答");
                            return;
                        }
                        // Kinds 0 and 1 take a single pick. Once any option has a non-zero status
                        // the tap is ignored, so the first pick is final.
                        if (examBean.getKind() == 0 || examBean.getKind() == 1) {
                            for (SelectionBean selectionBean : dataList) {
                                if (selectionBean.getItemStatus() != 0) {
                                    return;
                                }
                            }
                            // Mode 3 only marks the pick as chosen (status 3); other modes reveal
                            // the analysis and judge the pick at once.
                            if (item.getStudyMode() == 3) {
                                dataList.get(position).setItemStatus(3);
                            } else {
                                rlJiexi.setVisibility(View.VISIBLE);
                                doJudge(position);
                            }
                            // selectPos holds 0 for unpicked options and position + 1 for picked
                            // ones, so tapping the third option stores 3 at index 2. Setting
                            // showAnswer to true makes later taps on this question stop at the
                            // guards above.
                            Integer[] selectPos = examBean.getSelectPos();
                            selectPos[position] = position +1;
                            examBean.setSelectPos(selectPos);
                            examBean.setShowAnswer(true);
                            bean.setSelectPos(selectPos);
                        } else {
                            // Kind 2 toggles: status 3 becomes 4 and any other status becomes 3,
                            // while the selectPos entry flips between 0 and position + 1. Both
                            // stop after confirmation.
                            if (isSure) {
                                showtoast("您已确认答案，无法修改选项");
                                return;
                            }
                            if (item.getItemStatus() == 3) {
                                item.setItemStatus(4);
                            } else {
                                item.setItemStatus(3);
                            }

                            Integer[] selectPos = examBean.getSelectPos();
                            if (selectPos[position] != 0) {
                                selectPos[position] = 0;
                            } else {
                                selectPos[position] = position +1;
                            }
                            examBean.setSelectPos(selectPos);
                            bean.setSelectPos(selectPos);
                        }
                        // SyjcExam is rebuilt from the bean's current fields, so the row written
                        // back carries the note and count this page holds at its first recorded
                        // tap.
                        if (!isSave) {
                            examBean.setNumber_exercises(examBean.getNumber_exercises() + 1);
                            SyjcExam exam = new SyjcExam(examBean.getSyjc_id(), examBean.getId(), examBean.getContent(), examBean.getOption(),
                                    examBean.getAnalysis(), examBean.getReference_answer(), examBean.getKind(), examBean.getCourse(),
                                    examBean.getNote(), examBean.getNumber_exercises(), examBean.getDense_volume_type());
                            syjcExamDao.update(exam);
                            isSave = true;
                        }
                        // Listeners receive this page's position and the whole selectPos array;
                        // the redraw then applies the new statuses to every row.
                        EventBus.getDefault().post(bean);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setAdapter(adapter);
    }

    /**
     * Judges a single pick against the 1-based answer position. A right pick sets that option to
     * status 1; a wrong pick sets the right option to 1 and the picked one to 2. With an answer
     * position of 2 and a tap on position 0, index 1 becomes 1 and index 0 becomes 2.
     */
    private void doJudge(int position) {
        int answerPos = MyUtils.getAnswerPos(examBean.getReference_answer());
        if (answerPos == position + 1) {
            dataList.get(position).setItemStatus(1);
        } else {
            dataList.get(answerPos - 1).setItemStatus(1);
            dataList.get(position).setItemStatus(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectMode selectMode) {
        //模式为1时总是显示解析，否则仅在已查看答案时显示
        if (selectMode.getMode() == 1) {
            rlJiexi.setVisibility(View.VISIBLE);
        } else {
            if (examBean.isShowAnswer()) {
                rlJiexi.setVisibility(View.VISIBLE);
            } else {
                rlJiexi.setVisibility(View.GONE);
            }
        }
        // Rebinding re-applies each row's colours, so the rows stay in step with the analysis
        // visibility just set.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNoteChange(NoteBean noteBean) {
        if (noteBean != null && noteBean.getPos() == pos) {
            // Only the page at pos takes the note, and keeps it for the editor and the next save
            examBean.setNote(TextUtils.isEmpty(noteBean.getNote()) ? null : noteBean.getNote());
            // Uses the same display rules as initView, so a cleared note brings back the add
            // prompt.
            if (TextUtils.isEmpty(noteBean.getNote())) {
                tvNote.setVisibility(View.GONE);
                tvDoNote.setText("暂无笔记，点击添加笔记");
            } else {
                tvNote.setVisibility(View.VISIBLE);
                tvNote.setText(noteBean.getNote());
                tvDoNote.setText("编辑笔记");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswer(ShowAnswerBean showAnswerBean) {
        // Only the page whose syjc_id matches the event reveals its answers, and a page with no
        // options ignores the event.
        if (showAnswerBean != null) {
            if (dataList.size() > 0) {
                if (examBean.getSyjc_id() == showAnswerBean.getId()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        // Study mode 2 on every option makes binding paint right and wrong answers
                        // and makes taps refused. Setting showAnswer keeps taps blocked through
                        // the click guards as well.
                        dataList.get(i).setStudyMode(2);
                    }
                    examBean.setShowAnswer(true);
                    adapter.notifyDataSetChanged();
                    rlJiexi.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNightEvent(EventNightOrSize eventBean) {

        // A size of 0 marks a night-mode event, and any other value is a new font size. The redraw
        // lets the option rows pick up the new colours or size.
        if (eventBean.getSize() == 0) {
            onNightChange(eventBean.isNight());
        } else {
            onSizeChange(eventBean.getSize());
        }
        adapter.notifyDataSetChanged();

    }

    private void onSizeChange(int size) {
        // sp2px turns the sp setting into pixels, and the size is set in px units so it is not
        // scaled a second time.
        tvExamTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtils.sp2px(getActivity(), size));
        tvAnswerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtils.sp2px(getActivity(), size));
        tvNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtils.sp2px(getActivity(), size));
        tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtils.sp2px(getActivity(), size));
        tvNoteTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtils.sp2px(getActivity(), size));

    }

    private void onNightChange(boolean b) {
        // Only the header, answer and note texts change colour here; option rows follow night mode
        // through their backgrounds when rebound.
        if (b) {
            tvExamTitle.setTextColor(getResources().getColor(R.color.night_color));
            tvAnswerTitle.setTextColor(getResources().getColor(R.color.night_color));
            tvJixie.setTextColor(getResources().getColor(R.color.night_color));
            tvNoteTitle.setTextColor(getResources().getColor(R.color.night_color));
            tvNote.setTextColor(getResources().getColor(R.color.night_color));
        } else {
            tvExamTitle.setTextColor(getResources().getColor(R.color.text_black));
            tvAnswerTitle.setTextColor(getResources().getColor(R.color.text_black));
            tvJixie.setTextColor(getResources().getColor(R.color.text_black));
            tvNoteTitle.setTextColor(getResources().getColor(R.color.text_black));
            tvNote.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    @OnClick({R.id.tv_do_note, R.id.tv_sure_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_do_note:
                // pos is the value OnNoteChange matches incoming notes against. The current note
                // is passed only when it is non-empty.
                Bundle bundle = new Bundle();
                bundle.putInt("pos", pos);
                if (!TextUtils.isEmpty(examBean.getNote())) {
                    bundle.putString("note", examBean.getNote());
                }
                startActivity(NoteActivity.class, bundle);
                break;
            case R.id.tv_sure_answer:
                // Confirming locks the kind 2 toggles. Outside mode 3 it also reveals the analysis
                // for kind 2.
                isSure = true;
                if (dataList.get(0).getStudyMode() != 3) {
                    if (examBean.getKind() == 2) {
                        rlJiexi.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in setView. EventBus refuses to register the same
        // subscriber twice, so the fragment must unregister before its view is created again.
        EventBus.getDefault().unregister(this);
    }

    class Holder extends MyViewHolder {
        @BindView(R.id.tv_select)
        CheckedTextView TvSelect;
        @BindView(R.id.rl_text)
        RelativeLayout relativeLayout;

        /**
         * Binds TvSelect and relativeLayout from the row view; the background and click handling
         * act on TvSelect.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
