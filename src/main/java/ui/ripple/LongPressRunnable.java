/*
 * Posted on a long press. If the drawable can still run, it performs the anchor view's long click
 * and records whether it was handled, which keeps finishRipple from posting a click afterwards.
 */
package ui.ripple;

public class LongPressRunnable
        implements Runnable
{
    public final RippleDrawable owner;

    public LongPressRunnable(RippleDrawable rippleDrawable)
    {
        this.owner = rippleDrawable;
    }

    @Override
    public void run()
    {
        if (RippleDrawable.canRippleRun(owner))
        {
            owner.longPressed = owner.anchorView.performLongClick();
        }
    }
}
