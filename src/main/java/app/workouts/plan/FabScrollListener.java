/*
 * Hides the editor's floating action button while content scrolls down and shows it again on
 * scroll up.
 */
package app.workouts.plan;

import androidx.recyclerview.widget.RecyclerView;

public class FabScrollListener extends RecyclerView.OnScrollListener
{
    public FabScrollListener(WorkoutEditorFragment owner)
    {
        this.owner = owner;
    }

    public final WorkoutEditorFragment owner;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        // Positive dy means scrolling down; a dy of 0 changes nothing, and the isShown checks skip
        // calls that would not change the button's state.
        if (dy > 0 && owner.fab.isShown())
            owner.fab.hide();
        if (dy < 0 && !owner.fab.isShown())
            owner.fab.show();
    }
}
