/*
 * Hides the owning fragment's add button while the list scrolls down and shows it again once the
 * list scrolls up.
 */
package app.workout.goals.color;

import androidx.recyclerview.widget.RecyclerView;

public class FabScrollListener extends RecyclerView.OnScrollListener {
    public final WorkoutsListFragment fragment;

    public FabScrollListener(WorkoutsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The isShown checks stop hide or show from being repeated on every scroll event, and a dy
        // of zero changes nothing.
        if (dy > 0 && fragment.addButton.isShown())
        {
            fragment.addButton.hide();
        }

        if (dy < 0 && !fragment.addButton.isShown())
        {
            fragment.addButton.show();
        }
    }
}
