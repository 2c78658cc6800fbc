/*
 * Holds a key and implements NameSource with two methods that hand their argument straight back,
 * so even a null text comes back as null.
 */
package app.security.lookup;

/**
 * The lookup the security checks read their names through. It decodes nothing: each text comes
 * back as given, so the checks run on the texts their callers hold.
 */
public class StringHelper implements NameSource{
	public final String key;

	public StringHelper(String key){
		this.key=key;
	}

	public String decode(String text){
		return text;
	}

	public String unscramble(String text){
		return text;
	}
}
