package com.ralsarex.finance.activity;

import com.github.jalriro.tools.fastjson.JSONArray;
import com.ralsarex.finance.bean.RiskLevelQuestionsDto;

class RiskQuestionsCallback extends com.github.jalriro.net.ext.o<String>
{

    RiskQuestionsCallback(RiskAssessQuizActivity riskassessquizactivity)
    {
        super();
        activity = riskassessquizactivity;
    }

    @Override
    public void a(String s)
    {
        activity.questions = JSONArray.b(s, RiskLevelQuestionsDto.class);
        activity.answerCount = activity.questions.size();
        activity.selectedAnswers = new String[activity.answerCount];
        activity.updateProgressLine(activity.answerCount, activity.questionIndex);
        activity.showFirstQuestion();
    }

    final RiskAssessQuizActivity activity;
}
