/*
 * Builds and binds one row of an exercise list. The constructor inflates the row layout into the
 * view, finds its child views and tints the drag handle. setExercise then fills in the name,
 * details and thumbnail, with a separate branch for breaks. handleClick sends a tap on a break to
 * the editor fragment's repetition dialog and a tap on any other exercise to the adapter's click
 * listener. setExercise must run before handleClick, because exercise stays null until it is
 * bound; the drag callbacks only change the row background.
 */
package app.workout.view.exercise;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.helper.AppHelper;
import app.imageloader.DefaultImageLoader;
import app.res.ids2.Drawable2;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.res.ids2.WorkoutColorKeys;
import app.time.TimeFormatter;
import app.ui.drag.touch.DragStateListener;
import app.ui.navigation.ChangerDelegate;
import app.ui.reorder.ExerciseListAdapter;
import app.workouts.plan.WorkoutEditorFragment;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;

public class ExerciseRowView extends LinearLayout implements DragStateListener {

    /**
     * Taken from the host adapter, so all rows created by the same adapter share one loader.
     */
    public final DefaultImageLoader imageLoader;

    public TextView         nameView;
    public TextView         detailsView;
    public ImageView        thumbView;
    public ImageView        dragView;
    public WorkoutExerciseDb exercise;
    public final View       guideIconView;
    public ExerciseListAdapter host;
    public ExerciseRowView(ChangerDelegate changerDelegate, AttributeSet attrs, ExerciseListAdapter host) {
        // The activity held by the change delegate serves as this view's context.
        super(changerDelegate.activity, attrs);
        this.host = host;
        imageLoader = host.imageLoader;

        // Inflating with this row as the root attaches the layout's children here, which the
        // findViewById calls below depend on.
        LayoutInflater.from(getContext()).inflate(LayoutIds.exercise_row, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        nameView = findViewById(ViewIds.exercise_row_name);
        detailsView = findViewById(ViewIds.exercise_row_details);
        thumbView = findViewById(ViewIds.exercise_row_thumb);
        dragView = findViewById(ViewIds.exercise_row_drag);
        // mutate gives this row its own drawable state, so the tint does not change other
        // drawables loaded from the same resource.
        Drawable d = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), Drawable2.drag_handle)).mutate();
        DrawableCompat.setTint(d, ContextCompat.getColor(getContext(), WorkoutColorKeys.drag_handle_tint));
        dragView.setImageDrawable(d);
        guideIconView = findViewById(ViewIds.exercise_row_guide);
    }

    public void handleClick(View v) {
        // For break rows the listener must be a WorkoutEditorFragment and its dialog a
        // DialogHandle; any other type makes the casts throw ClassCastException.
        if (exercise.getExerciseType() == WlwExerciseType.BREAK)
            ((DialogManagerImpl.DialogHandle) ((WorkoutEditorFragment) host.exerciseClickListener).repetitionEditDialog).show(exercise);
        else
            host.exerciseClickListener.onExerciseClick(v, exercise);
    }

    @Override
    public void onClearDrag() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onSelectDrag() {
        setBackgroundColor(Color.LTGRAY);
    }

    public View getDragView() {
        return dragView;
    }

    public View getGuideIcon() {
        return guideIconView;
    }

    public void setExercise(WorkoutExerciseDb exercise) {
        this.exercise = exercise;
        // Each branch sets the text, scale type and image itself, so binding a new exercise
        // replaces everything shown for the previous one.
        if (exercise.getExerciseType() == WlwExerciseType.BREAK) {
            nameView.setText(AppHelper.getString(ResourceIds.break_name, getContext()));
            detailsView.setText(TimeFormatter.formatMillisDetailed(exercise
                                                                           .getRepetitionTimeInMillis(), true, true));
            thumbView.setScaleType(ImageView.ScaleType.CENTER);
            imageLoader.createResourceLoader(Drawable2.break_thumb).into(thumbView);
        }
        else {
            nameView.setText(exercise.getExercise().getName());
            String reps = Integer.toString(exercise.getRepetitions());
            String formattedTimeTime = TimeFormatter
                    .formatMillisDetailed(exercise.getRepetitionTimeInMillis(), true, true);
            String formattedTotal = TimeFormatter
                    .formatMillisDetailed(exercise.getExerciseTimeInMillis(), true, true);
            // Timed types show only the total. Otherwise, for 10 repetitions the text is the
            // formatted total, then " = 10 x ", then the formatted time per repetition.
            if (exercise.getExerciseType().isTimed()) {
                detailsView.setText(formattedTotal);
            }
            else {
                detailsView.setText(formattedTotal + " = " + reps + " x " + formattedTimeTime);
            }


            int imgResId = exercise.getImageThumbResId(getContext());
            thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A resource id of zero means there is no thumbnail, and the null drawable clears any
            // image left from an earlier bind.
            if (imgResId != 0)
                imageLoader.createResourceLoader(imgResId).into(thumbView);
            else thumbView.setImageDrawable(null);
        }
    }
}
