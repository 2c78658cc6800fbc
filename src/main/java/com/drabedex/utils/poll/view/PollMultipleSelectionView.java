/*
 * refresh rebuilds the whole view from the question QuestionView holds, and every check change
 * rewrites the full current selection, so the stored string always matches the boxes as they
 * stand.
 */
package com.drabedex.utils.poll.view;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import survey.poll.view.QuestionView;

/**
 * A question whose answers may be picked together: its title, then a check box per answer. The
 * expected answers of the checked boxes are kept, joined by '#', in the default preferences under
 * the question's identifier, where RatingDialog.submitFeedback reads them.
 */
public class PollMultipleSelectionView extends QuestionView implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Empty until refresh runs, so b() before then unchecks nothing.
	 */
	public CheckBox[] answerViews = new CheckBox[0];

	public PollMultipleSelectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	public void refresh() {
		// Drops the previous title and boxes so a repeated refresh doesn't stack them.
		removeAllViews();
		TextView titleView = new TextView(getContext());
		titleView.setText(question.title);
		addView(titleView);
		// Box i takes its label from answers[i] and its stored value from expectedAnswers[i], so
		// those arrays are read by the same index.
		answerViews = new CheckBox[question.answers.length];
		for (int i = 0; i < answerViews.length; i++) {
			answerViews[i] = new CheckBox(getContext());
			answerViews[i].setText(question.answers[i]);
			answerViews[i].setOnCheckedChangeListener(this);
			addView(answerViews[i]);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		storeAnswers();
	}

	public void storeAnswers() {
		StringBuilder value = new StringBuilder();
		for (int i = 0; i < answerViews.length; i++) {
			if (answerViews[i].isChecked()) {
				// The separator goes only between values: with boxes 0 and 2 checked the value is
				// expectedAnswers[0]#expectedAnswers[2]; with none checked it is empty.
				if (value.length() > 0) {
					value.append('#');
				}
				value.append(question.expectedAnswers[i]);
			}
		}
		// commit writes synchronously, so a read right after the click sees the new value.
		PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(question.getIdentifier(), value.toString()).commit();
	}

	/**
	 * Clears the choice: every box is unchecked and an empty answer is stored.
	 */
	public void b() {
		for (CheckBox answerView : answerViews) {
			// A box that actually changes fires onCheckedChanged, which stores already; the call
			// below also stores when every box was unchecked before.
			answerView.setChecked(false);
		}
		if (question != null) {
			storeAnswers();
		}
	}
}
