/*
 * Android layout view that holds one Question; setQuestion stores it before calling refresh, so
 * refresh sees the new question.
 */
package survey.poll.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import survey.poll.Question;

public class QuestionView extends LinearLayout {
	public Question question;
	
	public QuestionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setQuestion(Question  _question) {
		question = _question;
		refresh();
	}
	
	public void refresh() {		
		
	}
}
