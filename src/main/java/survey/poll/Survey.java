/*
 * Groups questions under a survey name, stamping that name onto every question, and starts with an
 * empty results map.
 */
package survey.poll;

import java.util.HashMap;

public class Survey {
	public String name;
	public Question[] questions;
	public HashMap<String, String> results;
	
	public Survey(String _name, Question[] _questions) {
		name = _name;
		questions = _questions;
		for(int i=0;i<questions.length;i++) {
			questions[i].surveyName = name;
		}
		results = new HashMap<String, String>();
	}
}
