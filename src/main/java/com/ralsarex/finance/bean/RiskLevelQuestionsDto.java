/*
 * Holds one question: its sequence text, its wording and the list of answer items. Values pass
 * through the setters unchanged. The answers getter returns the same list object that was set, so
 * changes to it show up here, and it is null until set.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;
import java.util.ArrayList;

/**
 * One risk assessment question with its answers.
 */
public class RiskLevelQuestionsDto extends BaseBean {
    private String questionSeq;
    private String questionDesc;
    private ArrayList<RiskLevelAnswersItemsDto> answers;

    public String getQuestionSeq() {
        return questionSeq;
    }

    public void setQuestionSeq(String questionSeq) {
        this.questionSeq = questionSeq;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public ArrayList<RiskLevelAnswersItemsDto> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<RiskLevelAnswersItemsDto> answers) {
        this.answers = answers;
    }
}
