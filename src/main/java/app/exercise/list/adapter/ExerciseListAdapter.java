/*
 * Backs the exercise RecyclerView with its own copy of the exercise list. It binds each row's
 * name, optional default name and thumbnail, and passes row presses to the listener given at
 * construction.
 */
package app.exercise.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids2.LayoutIds;
import app.ui.drag.ViewLongClickListener;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListAdapter extends RecyclerView.Adapter {
  public List<ExerciseDb> exercises = new ArrayList<ExerciseDb>();
  public Context context;
  public LayoutInflater inflater;
  public ViewLongClickListener clickListener;

  public ExerciseListAdapter(ViewLongClickListener adapterListener, Context activity) {
    this.context = activity;
    this.clickListener = adapterListener;
    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Stable ids come from getItemId, so each row is tied to its exercise's database id rather
    // than to its position.
    setHasStableIds(true);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(LayoutIds.yaw_pwu_dhseckcu, parent, false);
    return new ExerciseViewHolder(view, clickListener);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ExerciseViewHolder vh = (ExerciseViewHolder) holder;
    ExerciseDb e = exercises.get(position);
    String name = e.getName();
    String defaultName = e.getDefaultName();
    vh.titleView.setText(name);
    // The subtitle shows only for renamed exercises: a name of "My squat" with a default of
    // "Squat" shows "Squat" underneath, and equal names hide it. The else branch matters because
    // recycled rows may still show an earlier subtitle.
    if (!name.equals(defaultName)) {
      vh.subtitleView.setVisibility(View.VISIBLE);
      vh.subtitleView.setText(defaultName);
    }
    else {
      vh.subtitleView.setVisibility(View.GONE);
    }
    vh.thumbView.setImageResource(e.getImageThumbResId(context));
  }

  @Override
  public long getItemId(int position) {
    return exercises.get(position).getId();
  }

  @Override
  public int getItemCount() {
    return exercises.size();
  }

  public void setExercises(List<ExerciseDb> exercises) {
    if (exercises != null) {
      // Copies the list, so later changes to the caller's list do not reach the adapter; null
      // gives an empty list.
      this.exercises = new ArrayList<ExerciseDb>(exercises);
    }
    else {
      this.exercises = new ArrayList<>();
    }
    this.notifyDataSetChanged();
  }
}
