/*
 * Flags returned by a rule evaluation; all start false.
 */
package app.calendar.selection.rule;

public class RuleResult
{
    public boolean matches;
    public boolean isAnchor;
    public boolean isAfter;
}
