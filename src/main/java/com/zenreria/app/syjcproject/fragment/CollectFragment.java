/*
 * Shows one collected quiz question: its HTML stem, its options in a RecyclerView, and an
 * answer-and-analysis panel that starts hidden and appears once the question is answered,
 * confirmed or revealed. setView binds the views and registers for EventBus events. initView then
 * reads the CollectBean from the "Exam" argument, and initAdapter builds the option list. An
 * option tap updates that SelectionBean's itemStatus and the question's selectPos array, which
 * records the chosen options and decides whether the analysis shows when the page is reopened.
 * Kinds 0 and 1 are judged on the first tap, while kind 2 toggles options until the confirm button
 * is pressed. Reveal, night-mode and font-size events rebind the rows, and onDestroyView
 * unregisters.
 */
package com.zenreria.app.syjcproject.fragment;

import android.os.Bundle;
import android.text.Html;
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
import com.zenreria.app.syjcproject.adapter.MyRecycleAdapter;
import com.zenreria.app.syjcproject.adapter.MyViewHolder;
import com.zenreria.app.syjcproject.base.BaseFragment;
import com.zenreria.app.syjcproject.entity.CollectBean;
import com.zenreria.app.syjcproject.entity.EventNightOrSize;
import com.zenreria.app.syjcproject.entity.SelectionBean;
import com.zenreria.app.syjcproject.entity.ShowAnswerBean;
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

public class CollectFragment extends BaseFragment {
    @BindView(R.id.tv_exam_title)
    HtmlTextView tvExamTitle;
    @BindView(R.id.iv_exam_img)
    ImageView ivExamImg;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_sure_answer)
    TextView tvSureAnswer;
    @BindView(R.id.tv_jixie)
    HtmlTextView tvJixie;
    @BindView(R.id.rl_jiexi)
    RelativeLayout rlJiexi;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_do_note)
    TextView tvDoNote;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.tv_note_title)
    TextView tvNoteTitle;

    /**
     * Backing list handed to the adapter; taps, reveal events and doJudge change its items in
     * place and then refresh the adapter.
     */
    private List<SelectionBean> dataList = new ArrayList<>();
    private MyRecycleAdapter adapter;
    private CollectBean collectBean;
    private int pos;
    /**
     * Set by the confirm button and not reset in this class; once true, kind 2 option taps are
     * refused and a selected row keeps the analysis visible.
     */
    private Boolean isSure = false;

    @Override
    public View setView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam, null);
        // Views must be bound before initView, which sizes, colours and fills them; the EventBus
        // registration here is undone in onDestroyView.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initAdapter();
        return view;
    }

    private void initView() {
        //设置字体大小和页面样式
        onSizeChange(SpUtils.getFontSize(getActivity()));
        onNightChange(SpUtils.getNight(getActivity()));

        rlNotice.setVisibility(View.GONE);
        tvDoNote.setVisibility(View.GONE);
        tvNote.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        // The caller must supply an arguments bundle with the serialized question under "Exam" and
        // its position under "pos".
        collectBean = (CollectBean) bundle.getSerializable("Exam");
        pos = bundle.getInt("pos");
        // Cleared first so that a repeated call does not duplicate the options.
        dataList.clear();
        if (collectBean.getSelectionInfos() != null && collectBean.getSelectionInfos().size() > 0) {
            //将选项加入列表，供adapter展示
            dataList.addAll(collectBean.getSelectionInfos());
        }
        String content = DecodeUtils.getDecodeStr(collectBean.getContent());
        // Content that holds the media host address is rendered with MyImageGetter so its images
        // load; a <br/> is put before each <img so every image starts on its own line.
        if (content.contains("http://cdn.quizmedia.example")){
            String newStr = content;
            if (content.contains("<img")){
                newStr = content.replaceAll("<img","<br/><img");
            }
            tvExamTitle.setText(Html.fromHtml(newStr, new MyImageGetter(getContext(), tvExamTitle),null));
        }else {
            tvExamTitle.setText(Html.fromHtml(content));
        }
        // Only kind 2 questions show the confirm button; the other kinds are judged on the tap.
        if (collectBean.getKind() == 2) {
            tvSureAnswer.setVisibility(View.VISIBLE);
        }

        String answer = "";
        // Kind 0 stores its reference answer as "1" for true, so "1" is shown as the word for
        // correct and any other value as the word for wrong; other kinds show the stored answer
        // text.
        if (collectBean.getKind() == 0) {
            answer = collectBean.getReference_answer().equals("1") ? "正确" : "错误";
        } else {
            answer = collectBean.getReference_answer();
        }
        String jiexi = "【答案】   &nbsp;&nbsp;" + answer
                + "<br><br>【解析】     &nbsp;&nbsp;" + DecodeUtils.getDecodeStr(collectBean.getAnalysis());
        tvJixie.setHtml(jiexi, new HtmlHttpImageGetter(tvJixie));

        // Any nonzero entry in selectPos means an option was chosen earlier, so the analysis panel
        // is shown on reopening; for example {0, 2, 0} shows it, while {0, 0, 0} keeps it hidden.
        boolean selected = false;
        Integer[] selectpos = collectBean.getSelectPos();
        for (Integer po : selectpos) {
            if (po != 0) {
                selected = true;
                break;
            }
        }
        if (selected) {
            rlJiexi.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        adapter = new MyRecycleAdapter<SelectionBean>(dataList, R.layout.item_selection, getActivity()) {
            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new Holder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, SelectionBean bean) {
                Holder holder = (Holder) viewHolder;
                // The font size is reread from settings on each bind, which is how the refresh in
                // onNightEvent resizes the rows.
                holder.TvSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtils.sp2px(getActivity(), SpUtils.getFontSize(getActivity())));
                // Options containing media host images get MyImageGetter; all other options are
                // parsed without an image loader.
                if (bean.getSelection().contains("http://cdn.quizmedia.example")){
                    holder.TvSelect.setText(Html.fromHtml(bean.getSelection(), new MyImageGetter(getActivity(),holder.TvSelect),null));
                }else {
                    if (bean.getSelection().contains("<")){
                        if (!bean.getSelection().contains("/>")){
                            //html文本中的“<”独立出现的时候，会被吃掉
                            String newStr = bean.getSelection().replaceAll("<(?! )","< ");
                            // The spaced text is written back into the bean, and the lookahead
                            // skips "< ", so later binds leave it unchanged; for example "a<b"
                            // becomes "a< b" once.
                            bean.setSelection(newStr);
                        }
                    }
                    holder.TvSelect.setText(Html.fromHtml(bean.getSelection()));
                }
                // showAnswer sets study mode 2 on every option, so binding any such row reveals
                // the analysis.
                if (bean.getStudyMode() == 2) {
                    rlJiexi.setVisibility(View.VISIBLE);
                }
                // Kinds 0 and 1 colour rows by judgement (status 1 correct, status 2 wrong,
                // anything else neutral); kind 2 only highlights selected rows, which have status
                // 3.
                if (collectBean.getKind() == 0 || collectBean.getKind() == 1) {
                    if (bean.getItemStatus() == 1) {
                        if (SpUtils.getNight(getActivity())) {
                            holder.TvSelect.setBackgroundResource(R.drawable.shape_question_true_night);
                        } else {
                            holder.TvSelect.setBackgroundResource(R.drawable.shape_question_true);
                        }
                    } else if (bean.getItemStatus() == 2) {
                        if (SpUtils.getNight(getActivity())) {
                            holder.TvSelect.setBackgroundResource(R.drawable.shape_question_false_night);
                        } else {
                            holder.TvSelect.setBackgroundResource(R.drawable.shape_question_false);
                        }
                    } else {
                        if (SpUtils.getNight(getActivity())) {
                            holder.TvSelect.setBackgroundResource(R.drawable.shape_question_null_night);
                        } else {
                            holder.TvSelect.setBackgroundResource(R.drawable.shape_question_null);
                        }
                    }
                } else {
                    if (bean.getItemStatus() == 3) {
                        // After confirming, any selected row also keeps the analysis visible.
                        if (isSure) {
                            rlJiexi.setVisibility(View.VISIBLE);
                        }
                        if (SpUtils.getNight(getActivity())) {
                            holder.TvSelect.setBackgroundResource(R.drawable.shape_question_xuanzhong_night);
                        } else {
                            holder.TvSelect.setBackgroundResource(R.drawable.shape_question_xuanzhong);
                        }
                    } else {
                        if (SpUtils.getNight(getActivity())) {
                            holder.TvSelect.setBackgroundResource(R.drawable.shape_question_null_night);
                        } else {
                            holder.TvSelect.setBackgroundResource(R.drawable.shape_question_null);
                        }
                    }
                }

                holder.TvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recomputed from selectPos on each tap; it is true if any option has been
                        // chosen.
                        boolean selected = false;
                        for (int i = 0; i < collectBean.getSelectPos().length; i++) {
                            if (collectBean.getSelectPos()[i] != 0) {
                                selected = true;
                            }
                        }
                        // Once the answer has been revealed, kind 2 is locked, and other kinds are
                        // locked too if nothing was chosen before the reveal.
                        if (collectBean.isShowAnswer() && collectBean.getKind() == 2) {
                            showtoast("已查看解析无法继续答题");
                            return;
                        }
                        if (collectBean.isShowAnswer() && !selected) {
                            showtoast("已查看解析无法继续答题");
                            return;
                        }
                        if (collectBean.getKind() == 0 || collectBean.getKind() == 1) {
                            // Single-answer kinds accept only one tap: an option with a nonzero
                            // status means the question is already answered.
                            for (SelectionBean bean : dataList) {
                                if (bean.getItemStatus() != 0) {
                                    return;
                                }
                            }
                            // In study mode 3 the choice is only marked, without judging it or
                            // showing the analysis.
                            if (bean.getStudyMode() == 3) {
                                dataList.get(position).setItemStatus(3);
                            } else {
                                rlJiexi.setVisibility(View.VISIBLE);
                                doJudge(position);
                            }
                            Integer[] selectpos = collectBean.getSelectPos();
                            // Records the choice 1-based, so tapping the second option stores 2 at
                            // index 1; zero stays the value for "not chosen".
                            selectpos[position] = position + 1;
                            collectBean.setSelectPos(selectpos);
                        } else {
                            if (isSure) {
                                showtoast("您已确认答案，无法修改选项");
                                return;
                            }
                            // Kind 2 toggles an option between selected (3) and unselected (4) and
                            // mirrors the toggle in selectPos.
                            if (bean.getItemStatus() == 3) {
                                bean.setItemStatus(4);
                            } else {
                                bean.setItemStatus(3);
                            }
                            Integer[] selectpos = collectBean.getSelectPos();
                            if (selectpos[position] != 0) {
                                selectpos[position] = 0;
                            } else {
                                selectpos[position] = position + 1;
                            }
                            collectBean.setSelectPos(selectpos);
                        }
                        // A full refresh, so every row redraws, including the correct row that
                        // doJudge may have marked.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setAdapter(adapter);
    }

    @OnClick(R.id.tv_sure_answer)
    public void onViewClicked(View view) {
        // Confirming fixes the kind 2 choices and reveals the analysis; for other kinds it only
        // sets isSure.
        switch (view.getId()) {
            case R.id.tv_sure_answer:
                //点击确认按钮的点击事件
                isSure = true;
                if (collectBean.getKind() == 2) {
                    rlJiexi.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnswer(ShowAnswerBean bean) {
        if (bean != null) {
            // Reveal events reach every registered page, so only a page that has options and whose
            // syjc_id matches the event id reacts.
            if (dataList.size() > 0 && collectBean.getSyjc_id().longValue() == bean.getId()) {
                for (int i = 0; i < dataList.size(); i++) {
                    // Marks each option so onBindItem shows the analysis, while setShowAnswer
                    // makes the click handler refuse further taps as its checks allow.
                    dataList.get(i).setStudyMode(2);
                }
                collectBean.setShowAnswer(true);
                adapter.notifyDataSetChanged();
                rlJiexi.setVisibility(View.VISIBLE);
            }
        }
    }

    private void doJudge(int position) {
        //转换为数字，以便判断
        int answerPos = MyUtils.getAnswerPos(collectBean.getReference_answer());
        // For example, with answerPos 3 a tap on position 1 gives 3 != 2, so index 2 is marked
        // correct and index 1 wrong; a tap on position 2 marks only index 2 correct.
        if (answerPos == position + 1) {
            dataList.get(position).setItemStatus(1);
        } else {
            dataList.get(answerPos - 1).setItemStatus(1);
            dataList.get(position).setItemStatus(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNightEvent(EventNightOrSize event) {
        // A size of 0 marks a night-mode event; any other value is a new font size.
        if (event.getSize() == 0){
            onNightChange(event.isNight());
        }else {
            onSizeChange(event.getSize());
        }
        // Rows reread size and night colour from settings when they are rebound.
        adapter.notifyDataSetChanged();
    }

    private void onSizeChange(int size) {
        tvExamTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtils.sp2px(getActivity(), size));
        tvAnswerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtils.sp2px(getActivity(), size));
        tvNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtils.sp2px(getActivity(), size));
        tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtils.sp2px(getActivity(), size));
        tvNoteTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyUtils.sp2px(getActivity(), size));
    }

    private void onNightChange(boolean b) {
        // Only the fixed text views are recoloured here; option backgrounds follow night mode when
        // rows bind.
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

    /**
     * Row holder for one option; ButterKnife fills its two views from the row layout.
     */
    class Holder extends MyViewHolder {
        @BindView(R.id.tv_select)
        CheckedTextView TvSelect;
        @BindView(R.id.rl_text)
        RelativeLayout relativeLayout;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in setView, so events stop reaching a view that has been
        // torn down.
        EventBus.getDefault().unregister(this);
    }
}
