package com.zenreria.app.syjcproject.entity;

import java.util.List;

/**
 * A question as one practice page shows it: the stored question plus its options, the picks
 * (selectPos: position + 1 for a picked option, 0 otherwise) and whether the answer was shown.
 */
public class ExamBean extends SyjcExam {
    private List<SelectionBean> selectionInfos;
    private Integer[] selectPos;
    private boolean showAnswer;

    public ExamBean() {
    }

    public ExamBean(SyjcExam e) {
        super(e.getSyjc_id(), e.getId(), e.getContent(), e.getOption(), e.getAnalysis(), e.getReference_answer(),
                e.getKind(), e.getCourse(), e.getNote(), e.getNumber_exercises(), e.getDense_volume_type());
    }

    public List<SelectionBean> getSelectionInfos() {
        return selectionInfos;
    }

    public void setSelectionInfos(List<SelectionBean> selectionInfos) {
        this.selectionInfos = selectionInfos;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }
}
