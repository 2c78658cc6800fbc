/*
 * Static string helpers under many names for the same few operations: seven one-argument methods
 * each wrap the text in a new StringBuilder, and the rest append text, characters, class names or
 * string resources and return the builder or its text. Methods that take a builder change it in
 * place.
 */
package app.util;

import android.content.Context;

import java.util.Locale;

import com.drabedex.preference.calendar.CalendarView;

import ui.calendar.CalendarDay;

/**
 * Small string building helpers. The builder methods start a StringBuilder with the given text;
 * the others append parts in the order given and return the text.
 */
public class TextBuilder
{
	/**
	 * new StringBuilder(null) throws NullPointerException, so this and the other one-argument
	 * factories need a non-null text.
	 */
	public static StringBuilder create(String text)
	{
		return new StringBuilder(text);
	}

	public static StringBuilder of(String text)
	{
		return new StringBuilder(text);
	}

	public static StringBuilder start(String text)
	{
		return new StringBuilder(text);
	}

	public static StringBuilder begin(String text)
	{
		return new StringBuilder(text);
	}

	public static StringBuilder startWith(String text)
	{
		return new StringBuilder(text);
	}

	public static StringBuilder newBuilder(String text)
	{
		return new StringBuilder(text);
	}

	public static StringBuilder build(String text)
	{
		return new StringBuilder(text);
	}

	public static String build(String first, String second, String third)
	{
		// Example: "a", "b", "c" give "abc"; a null second or third part is written as the text
		// null, while a null first part throws.
		return new StringBuilder(first).append(second).append(third).toString();
	}

	public static String build(StringBuilder builder, String text, String suffix)
	{
		// The builder keeps the appended text, so a second call with it repeats the first call's
		// text in its result.
		return builder.append(text).append(suffix).toString();
	}

	public static StringBuilder joinWithSeparator(String text, String separator)
	{
		return new StringBuilder(text).append(separator);
	}

	public static String join(String text, String suffix)
	{
		// Concatenation writes a null on either side as the text null instead of throwing.
		return text + suffix;
	}

	public static String concat(String text, String suffix)
	{
		return text + suffix;
	}

	public static String concat(String text, int value)
	{
		// Example: "Set " and 3 give "Set 3".
		return text + value;
	}

	public static String concat(StringBuilder builder, String text, String suffix)
	{
		return builder.append(text).append(suffix).toString();
	}

	/**
	 * Appends the class name (or "null") and the suffix.
	 */
	public static String concat(Class<?> type, StringBuilder builder, String suffix)
	{
		return builder.append(type != null ? type.getName() : null).append(suffix).toString();
	}

	public static String append(StringBuilder builder, String text, String suffix)
	{
		return builder.append(text).append(suffix).toString();
	}

	/**
	 * Appends a field value, the character that closes it and the text that follows.
	 */
	public static StringBuilder append(StringBuilder builder, String value, char close, String next)
	{
		// Example: value "x", close ';' and next "y" append "x;y".
		return builder.append(value).append(close).append(next);
	}

	public static StringBuilder appendField(StringBuilder builder, String value, char close, String next)
	{
		return append(builder, value, close, next);
	}

	/**
	 * Appends the string resource and the suffix to the builder.
	 */
	public static StringBuilder appendResString(Context context, int resId, StringBuilder builder, String suffix)
	{
		// getString runs before the append, so an unknown id throws Resources.NotFoundException
		// and leaves the builder unchanged.
		return builder.append(context.getString(resId)).append(suffix);
	}

	public static StringBuilder appendResource(Context context, int resId, StringBuilder builder, String suffix)
	{
		return appendResString(context, resId, builder, suffix);
	}

	/**
	 * Appends the prefix and then the string resource to the target builder. The resource is read
	 * in the context's own locale.
	 */
	public static StringBuilder appendText(Context context, int resId, Locale locale, StringBuilder prefix, StringBuilder target)
	{
		// The prefix builder is only read; its contents are copied onto target.
		return target.append(prefix).append(context.getString(resId));
	}

	/**
	 * Appends the day's title (formatted date and millis) and returns the whole text.
	 */
	public static String appendDay(CalendarView calendarView, CalendarDay day, StringBuilder builder)
	{
		return builder.append(day.formatTitle(calendarView.getContext())).toString();
	}
}
