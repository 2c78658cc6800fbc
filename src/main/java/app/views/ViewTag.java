/*
 * Pairs a view with a text label; it has no behaviour beyond these two fields.
 */
package app.views;

import android.view.View;

@Deprecated
public class ViewTag
{
    public View view;
    public String label;

    public ViewTag(View view, String label)
    {
        this.view = view;
        this.label = label;
    }
}
