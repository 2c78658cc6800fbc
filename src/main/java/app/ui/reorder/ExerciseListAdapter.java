/*
 * Binds a list of workout exercises to RecyclerView rows built as ExerciseRowView, using each
 * exercise's order value as its stable item id. Row clicks go through ExerciseClickListener to the
 * shared long-click listener stored on each holder at bind time. In drag mode each row shows a
 * drag handle whose touch-down starts a drag through the WorkoutEditorFragment's ItemTouchHelper.
 * Otherwise the row shows a guide icon that opens ExerciseGuideFragment for the exercise's type.
 */
package app.ui.reorder;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.DefaultImageLoader;
import app.ui.drag.ViewLongClickListener;
import app.ui.drag.touch.DragMarker;
import app.ui.drag.touch.SwipeMarker;
import app.ui.guide.ExerciseGuideFragment;
import app.ui.navigation.ChangerDelegate;
import app.workout.view.exercise.ExerciseRowView;
import app.workouts.plan.WorkoutEditorFragment;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

import java.util.List;

public class ExerciseListAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
  implements DragMarker {

  public final DefaultImageLoader imageLoader;
  public final SwipeMarker itemListener;
  public ChangerDelegate workoutEditor;
  public List<WorkoutExerciseDb> exercises;
  public ViewLongClickListener exerciseActionListener;
  public ExerciseItemListener exerciseClickListener;
  public boolean dragEnabled;

  public ExerciseListAdapter(ChangerDelegate workoutEditor,
                             DefaultImageLoader imageLoader,
                             ExerciseItemListener exerciseClickListener,
                             ViewLongClickListener listener,
                             SwipeMarker itemListener,
                             List<WorkoutExerciseDb> exercises,
                             boolean dragEnabled){
    this.itemListener = itemListener;
    this.exerciseClickListener = exerciseClickListener;
    this.workoutEditor = workoutEditor;
    this.exerciseActionListener = listener;
    this.imageLoader = imageLoader;
    this.dragEnabled = dragEnabled;
    // RecyclerView only accepts this before observers are registered, so it is set here in the
    // constructor and holds from the first bind.
    setHasStableIds(true);
    this.exercises = exercises;
    notifyDataSetChanged();
  }

  /**
   * Linear scan that compares with id.equals, so the id must not be null; returns null when no
   * exercise matches.
   */
  public WorkoutExerciseDb findExerciseById(Long id){
    for(WorkoutExerciseDb exerciseDb : exercises){
      if(id.equals(exerciseDb.getId())){
        return exerciseDb;
      }
    }
    return null;
  }

  public WorkoutExerciseDb getItem(int position) {
    return exercises.get(position);
  }

  @Override
  public int getItemCount() {
    return exercises.size();
  }

  /**
   * Example: in a three-item list, position 2 returns that exercise's getOrder value, while
   * position 3 or -1 returns -1, the same value as RecyclerView.NO_ID.
   */
  @Override
  public long getItemId(int position) {
    if(position >= 0 && position < exercises.size()){
      return exercises.get(position).getOrder();
    }
    return -1;
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is ignored, so every row gets a new ExerciseRowView that is given the editor
    // delegate and this adapter.
    return new ExerciseViewHolder(new ExerciseRowView(workoutEditor, null, this));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    final WorkoutExerciseDb exercise = exercises.get(position);
    ExerciseViewHolder holder = (ExerciseViewHolder)viewHolder;
    holder.itemView.setExercise(exercise);
    // Click listener
    holder.clickListener = exerciseActionListener;
    // Holders are recycled, so the row's click listener is cleared when no action listener is set;
    // otherwise a stale listener from an earlier bind would stay.
    if(holder.clickListener != null){
      holder.itemView.setOnClickListener(new ExerciseClickListener(holder));
    } else {
      holder.itemView.setOnClickListener(null);

    }
    final ExerciseRowView view = holder.itemView;
    if(dragEnabled){
      // Drag mode swaps the guide icon for the drag handle; both visibilities are set on every
      // bind because recycled rows keep the previous state.
      view.getDragView().setVisibility(View.VISIBLE);
      view.getGuideIcon().setVisibility(View.GONE);
      view.getDragView().setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          // Only ACTION_DOWN starts the drag, and returning false leaves the event to other
          // handlers; itemListener is cast to WorkoutEditorFragment, so in drag mode it must be
          // that fragment.
          if (MotionEventCompat.getActionMasked(event) ==
            MotionEvent.ACTION_DOWN) {
            ((WorkoutEditorFragment) itemListener).itemTouchHelper.startDrag(viewHolder);
          }
          return false;
        }
      });
    } else {
      WlwExerciseType exerciseType = exercise.getExerciseType();
      // BREAK rows hide the guide icon, but the icon's click listener below is still attached.
      view.getGuideIcon().setVisibility(exerciseType == WlwExerciseType.BREAK ? View.GONE : View.VISIBLE);
      view.getDragView().setVisibility(View.GONE);
      view.getGuideIcon().setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // Opens the guide screen through the editor's fragment changer, keyed by the exercise
          // type captured at bind time.
          workoutEditor.fragmentChanger.createLauncher(ExerciseGuideFragment.class).show(exerciseType);
        }
      });
    }

  }

  public static interface ExerciseItemListener{
    public void onExerciseClick(View view, WorkoutExerciseDb exercise);
  }

}
