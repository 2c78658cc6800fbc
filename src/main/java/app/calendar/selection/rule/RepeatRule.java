/*
 * Contract for repeat rules: evaluate reports how a time relates to the rule's anchor.
 */
package app.calendar.selection.rule;

public interface RepeatRule
{
    RuleResult evaluate(long time);
}
