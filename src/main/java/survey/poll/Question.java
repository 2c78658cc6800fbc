/*
 * Holds a survey question's title, answer options and expected answers, identified under the name
 * of its survey.
 */
package survey.poll;

public class Question {
	public String surveyName;
	public String key;
	public String title;
	public String[] answers;
	public String[] expectedAnswers;

	public String getIdentifier() {
		// Before a Survey assigns surveyName, the null name concatenates as the text null, giving
		// null_ followed by the key.
		String result = surveyName + "_" + key;
		return result;
	}
	
	public Question(String _title, String[] _answers, String _key) {
		this.key = _key;
		this.title = _title;
		this.answers = _answers;
		// With no expected answers given, both fields share one array, so their lengths match.
		this.expectedAnswers = this.answers;
		if (this.answers == null) {
			throw new IllegalStateException("Answers not set");
		}      
	}

	public Question(String _title, String[] _answers, String[] _expectedAnswers, String _key) {
		this.key = _key;
		this.title = _title;
		this.answers = _answers;
		this.expectedAnswers=_expectedAnswers;
		if (this.answers == null || expectedAnswers == null) {
			throw new IllegalStateException("Answers not set");
		} else {
            if (answers.length == expectedAnswers.length) {
            } else
                throw new IllegalStateException("Answers length must be the same");
        }
	}
}
