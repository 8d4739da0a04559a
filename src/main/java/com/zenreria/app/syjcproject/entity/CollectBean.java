package com.zenreria.app.syjcproject.entity;

/**
 * A collected question (greenDAO entity, table COLLECT_BEAN, one row per syjc_id).
 */
public class CollectBean extends ExamBean {

    public CollectBean() {
    }

    public CollectBean(Long syjc_id, String content, String option, String analysis, String reference_answer,
                       int kind, int course) {
        super(new SyjcExam(syjc_id, 0, content, option, analysis, reference_answer, kind, course, null, 0, null));
    }
}
