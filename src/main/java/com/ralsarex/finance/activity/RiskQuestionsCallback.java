/*
 * Parses the risk questions from a JSON array reply into RiskAssessQuizActivity, sizes the answer
 * array to match, updates the progress line and shows the first question.
 */
package com.ralsarex.finance.activity;

import com.alibaba.fastjson.JSONArray;
import com.ralsarex.finance.bean.RiskLevelQuestionsDto;

class RiskQuestionsCallback extends com.github.jalriro.net.http.RequestCallback<String>
{

    RiskQuestionsCallback(RiskAssessQuizActivity riskassessquizactivity)
    {
        super();
        activity = riskassessquizactivity;
    }

    @Override
    public void onSuccess(String s)
    {
        activity.questions = JSONArray.parseArray(s, RiskLevelQuestionsDto.class);
        activity.answerCount = activity.questions.size();
        // One slot per question, indexed by questionIndex - 1 in the answer listener; running this
        // again discards earlier answers.
        activity.selectedAnswers = new String[activity.answerCount];
        activity.updateProgressLine(activity.answerCount, activity.questionIndex);
        activity.showFirstQuestion();
    }

    final RiskAssessQuizActivity activity;
}
