/*
 * Empty marker type; DialogController casts instances to DialogResultHandler before use.
 */
package app.dialog2;

public interface ResultListener
{
}
