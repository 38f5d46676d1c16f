/*
 * Shows a card where the user types a question, then opens AskQuestionActivity with it as a basic,
 * non-private question. The host calls loadDataIntoUI to set the two source strings that travel
 * with the intent; until then both extras are null. A blank or whitespace-only question starts
 * nothing.
 */
package com.valderix.core.qna;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class SimpleAskQuestionLayout extends LinearLayout implements View.OnClickListener
{
	EditText edtTxt_question;
	Button btn_askQuestion;
	CustomFontTextView txtVw_title,txtVw_description,txtVw_hint;
	Context mContext;
	String mSourceForLocalytics;
	String mSource;

	public SimpleAskQuestionLayout(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(mContext).inflate(R.layout.layout_card_simple_ask_question,this, true);
		txtVw_title = (CustomFontTextView)findViewById(R.id.txtVw_title);
		txtVw_description = (CustomFontTextView)findViewById(R.id.txtVw_description);
		txtVw_hint = (CustomFontTextView)findViewById(R.id.txtVw_question_hint);
		edtTxt_question = (EditText)findViewById(R.id.edtTxt_question);
		btn_askQuestion = (Button)findViewById(R.id.btn_askQuestion);
		btn_askQuestion.setOnClickListener(this);
	}

	/**
	 * Only stores the sources; they are read when the button is clicked, so a later call takes
	 * effect on the next click.
	 */
	public void loadDataIntoUI(String sourceForLocalytics, String source)
	{
		mSourceForLocalytics = sourceForLocalytics;
		mSource = source;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) 
		{
			case R.id.btn_askQuestion:
			{
				String questionText = edtTxt_question.getText().toString().trim();
				// The text is trimmed before the emptiness check, so whitespace alone is ignored;
				// the extra re-reads and trims the field.
				if(!TextUtils.isEmpty(questionText)) {
					Intent basicConsultationIntent = new Intent(mContext, AskQuestionActivity.class);
					basicConsultationIntent.putExtra("extra_question_type", "Basic");
					basicConsultationIntent.putExtra("qSource", mSource);
					basicConsultationIntent.putExtra("isPrivate", false);
					basicConsultationIntent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
					basicConsultationIntent.putExtra("extra_question", edtTxt_question.getText().toString().trim());
					mContext.startActivity(basicConsultationIntent);
				}
				break;
			}
		}
	}
}
