/*
 * Runs a multiple-choice risk assessment quiz one question at a time. onCreate asks FinanceApi for
 * the question set and passes this activity to RiskQuestionsCallback and
 * RiskAnswerItemClickListener. The package-private helpers below set the question text, swap the
 * answer list and size the progress bar. Every question's answers are shown through one adapter
 * over answerItems, which is edited in place and refreshed. So showFirstQuestion must run before
 * showQuestion or previous touch answerAdapter.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.adapter.RiskLevelAnswerAdapter;
import com.ralsarex.finance.bean.RiskLevelAnswersItemsDto;
import com.ralsarex.finance.bean.RiskLevelQuestionsDto;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;
import java.util.List;

public class RiskAssessQuizActivity extends VehicleActivity {
    @Bind(R.id.ll_line)
    LinearLayout ll_line;
    @Bind(R.id.tv_question)
    TextView tv_question;
    @Bind(R.id.tv_previous)
    TextView tv_previous;
    @Bind(R.id.lv_answers)
    ListView lv_answers;

    /**
     * showFirstQuestion reads element 0, so this list must hold at least one question by the time
     * it runs.
     */
    List<RiskLevelQuestionsDto> questions = new ArrayList<>();

    private ArrayList<RiskLevelAnswersItemsDto> currentAnswers = new ArrayList<>();
    /**
     * This is the backing list of answerAdapter, so it is cleared and refilled rather than
     * replaced, and the adapter always sees the current answers.
     */
    private ArrayList<RiskLevelAnswersItemsDto> answerItems = new ArrayList<>();

    FinanceApi financeApi;

    String[] selectedAnswers;
    String productId;
    /**
     * Starts at 1. previous treats it as the one-based number of the question on screen, while
     * showQuestion passes it straight to questions.get.
     */
    int questionIndex = 1;

    private int screenWidth = 0;

    private static final String PRD_TYPE = "2";
    private static final String FIX_INCOME_CHANNEL = "1";
    private static final String FUND_CHANNEL = "1";
    RiskLevelAnswerAdapter answerAdapter;

    /**
     * Starts at 0. It is the divisor in updateProgressLine and the number of entries joinAnswers
     * reads.
     */
    int answerCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.risk_assess_quiz);
        Intent intent = getIntent();
        productId = intent.getStringExtra("id");
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        financeApi = new FinanceApi(this);
        financeApi.getRiskLevelQuestions(FIX_INCOME_CHANNEL, FUND_CHANNEL, PRD_TYPE, new RiskQuestionsCallback(this));
        lv_answers.setOnItemClickListener(new RiskAnswerItemClickListener(this));
    }



    @OnClick(R.id.tv_previous)
    public void previous(View v){
        // For example, stepping back from 3 to 2 shows questions.get(1), the second question, and
        // sizes the bar to 2 of answerCount parts.
        questionIndex = questionIndex - 1;
        updateProgressLine(answerCount, questionIndex);
        if(questionIndex > 1){
            tv_previous.setVisibility(View.VISIBLE);
        }else if(questionIndex == 1){
            tv_previous.setVisibility(View.INVISIBLE);
        }
        RiskLevelQuestionsDto question = questions.get(questionIndex-1);
        tv_question.setText(question.getQuestionSeq() + "." + question.getQuestionDesc());
        answerItems.clear();
        answerItems.addAll(question.getAnswers());
        answerAdapter.notifyDataSetChanged();
    }

    final void showFirstQuestion(){
        tv_previous.setVisibility(View.INVISIBLE);
        RiskLevelQuestionsDto question = questions.get(0);
        tv_question.setText(question.getQuestionSeq() + "." + question.getQuestionDesc());
        currentAnswers = question.getAnswers();
        answerItems.addAll(currentAnswers);
        answerAdapter = new RiskLevelAnswerAdapter(this,R.layout.risk_assess_quiz_item,answerItems);
        lv_answers.setAdapter(answerAdapter);
    }

    final void updateProgressLine(int count, int index){
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)ll_line.getLayoutParams();
        // This is integer arithmetic: with screenWidth 1080, count 10 and index 3, 1080/10 = 108,
        // and 108 * 3 = 324 pixels.
        params.width = screenWidth/count*index;
        ll_line.setLayoutParams(params);
    }

    final void showQuestion(){
        RiskLevelQuestionsDto question = questions.get(questionIndex);
        tv_question.setText(question.getQuestionSeq() + "." + question.getQuestionDesc());
        answerItems.clear();
        answerItems.addAll(question.getAnswers());
        answerAdapter.notifyDataSetChanged();
    }

    String joinAnswers(String[] answers){
        StringBuffer sb = new StringBuffer();
        // Only the first answerCount slots are joined, so the array may be longer than that. For
        // example, {"A","B","C"} with answerCount 3 gives "A,B,C" once the trailing comma is cut.
        for(int i=0;i<answerCount;i++){
            sb.append(answers[i]).append(",");
        }
        String submitStr = sb.toString();
        return submitStr.substring(0, submitStr.length()-1);
    }

    String joinNumbers(int count){
        StringBuffer sb = new StringBuffer();
        // Produces the one-based positions; for example, count 3 gives "1,2,3" after the final
        // comma is removed.
        for(int i=1;i<count+1;i++){
            sb.append(""+i).append(",");
        }
        String submitStr = sb.toString();
        return submitStr.substring(0, submitStr.length()-1);
    }


    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // The quiz closes on either the finance-list event or code 9001.
        if(MessageEvent.MAINACTIVITY_SHOW_FINANCE_LIST == event.code){
            finish();
        }else if(9001 == event.code){
            finish();
        }
    }
}
