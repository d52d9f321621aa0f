/*
 * Handles a tap on an answer in the risk quiz: it marks the tapped answer as chosen for the
 * current question and records its sequence in selectedAnswers. It then moves on to the next
 * question or, on the last one, submits all answers through assessRiskLevel with a
 * RiskAssessResultCallback.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.finance.bean.RiskLevelAnswersItemsDto;
import com.ralsarex.finance.bean.RiskLevelQuestionsDto;

import java.util.List;

class RiskAnswerItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {

    RiskAnswerItemClickListener(RiskAssessQuizActivity activity) {
        this.activity = activity;
    }

    final RiskAssessQuizActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // questionIndex is 1-based, so question 1 is at list index 0 and its answer goes in
        // selectedAnswers[0].
        RiskLevelQuestionsDto question = (RiskLevelQuestionsDto) activity.questions.get(activity.questionIndex - 1);
        List<RiskLevelAnswersItemsDto> answers = question.getAnswers();
        // Clearing every flag first keeps a single selection when the user changes an earlier
        // choice.
        for (RiskLevelAnswersItemsDto answer : answers) {
            answer.setIsClick(false);
        }

        RiskLevelAnswersItemsDto selected = (RiskLevelAnswersItemsDto) question.getAnswers().get(position);
        activity.selectedAnswers[activity.questionIndex - 1] =
                selected.getAnswerSeq();
        selected.setIsClick(true);

        activity.tv_previous.setVisibility(View.VISIBLE);

        // showQuestion is called before questionIndex is incremented and the progress line
        // updated; with 5 questions, a tap on question 2 moves the index to 3.
        if (activity.questionIndex < activity.answerCount) {
            activity.showQuestion();
            activity.questionIndex = activity.questionIndex + 1;
            activity.updateProgressLine(activity.answerCount, activity.questionIndex);
        } else if (activity.questionIndex == activity.answerCount) {
            activity.answerAdapter.notifyDataSetChanged();
            // joinNumbers gets the question count and joinAnswers the recorded sequences; their
            // strings go into the request.
            String numbers = activity.joinNumbers(activity.answerCount);
            String answers1 = activity.joinAnswers(activity.selectedAnswers);

            activity.financeApi.assessRiskLevel("", "", "", numbers, answers1,
                    new RiskAssessResultCallback(this));
        }
    }
}
