/*
 * Holds one answer option of a survey question: text fields for the option plus a boolean
 * selection marker kept on the client. surveyId, questionSeq and answerSeq are separate strings
 * that identify an option together, and nothing here combines them into one key.
 */
package com.ralsarex.finance.bean;

import com.ralsarex.hjb.bean.BaseBean;

/**
 * @description 评估问答, 单项答案选项
 */

public class RiskLevelAnswersItemsDto extends BaseBean{
    private String answerDesc; //答案描述
    private String answerSeq; //答案序号
    private String remark; //备注
    private String surveyId; //测评id
    private String questionSeq; //问题序号
    private String surveyType; //测评类型
    /**
     * Starts false for every new instance and changes only through setIsClick; because it is a
     * primitive, it never reads null.
     */
    private boolean isClick = false; //记录本地是否已选择

    public String getAnswerDesc() {
        return answerDesc;
    }

    public void setAnswerDesc(String answerDesc) {
        this.answerDesc = answerDesc;
    }

    public String getAnswerSeq() {
        return answerSeq;
    }

    public void setAnswerSeq(String answerSeq) {
        this.answerSeq = answerSeq;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getQuestionSeq() {
        return questionSeq;
    }

    public void setQuestionSeq(String questionSeq) {
        this.questionSeq = questionSeq;
    }

    public String getSurveyType() {
        return surveyType;
    }

    public void setSurveyType(String surveyType) {
        this.surveyType = surveyType;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * A plain assignment: marking one option selected does not clear the others, so the caller
     * enforces any single-choice rule.
     */
    public void setIsClick(boolean click) {
        isClick = click;
    }
}
