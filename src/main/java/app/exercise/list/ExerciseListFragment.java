package app.exercise.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.about.BaseFragment;
import app.callback.VisibilityListener;
import app.events.callback.Placeholder;
import app.dialog.DialogTag;
import app.exercise.list.adapter.ExerciseListAdapter;
import app.fragment.FragmentId;
import app.fragment.ResultListener;
import app.fragment.TypedMarker;
import app.res.ids2.Drawable2;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.task.TaskFuture;
import ui.decoration.DividerItemDecoration;
import app.ui.drag.ViewLongClickListener;
import app.workout.data.ExerciseDataProvider;
import app.workout.definition.ExerciseDefinitionFragment;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.view.progressable.ProgressableLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists all exercises sorted by name. Tapping a row opens that exercise's definition by its id.
 */
@FragmentId(2)
public class ExerciseListFragment extends BaseFragment {

  public LinearLayoutManager layoutManager;
  public RecyclerView recyclerView;
  public ExerciseListAdapter adapter;
  public ProgressableLayout progressLayout;
  public int scrollPosition;

  public TypedMarker<Long, ExerciseDb> exercisesLoader;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The position is restored only when one was saved; otherwise the field keeps its value, 0 on
    // a new instance.
    if(savedInstanceState != null && savedInstanceState.containsKey("ARG_LIST_POSITION"))
    {
      scrollPosition = savedInstanceState.getInt("ARG_LIST_POSITION", 0);
    }

    // Loaded in the background once views exist. The callback needs adapter, layoutManager and
    // progressLayout, which are all set in createContentView.
    TaskFuture<Placeholder, List<ExerciseDb>> task = ((ExerciseDataProvider) getPresenter().dataProvider.get()).getExerciseList();
    task.attach(new ExerciseListCallback(this, progressLayout));
    task.start(new Placeholder[0]);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivity().setTitle(getStringById(ResourceIds.ppvueirnnxTnb_Enggcuqmq));
    this.setVisibleTypes(new ScreenType[] {ScreenType.PHONE});

    exercisesLoader = getPresenter().fragmentChanger.getMarker(ExerciseDefinitionFragment.class);
    exercisesLoader.attach(new ResultListener() {
      @Override
      public void deliverResult(DialogTag source, Object result) {
        ExerciseDb exercise = (ExerciseDb) result;
      }
    });

    getPresenter().getScreenTracker().trackScreen(getStringById(ResourceIds.ppvueirnnxTnb_EnggcuqmqEmq));
  }

  @Override
  public void onResume() {
    super.onResume();
    updateLayout();

    if (getActivity() instanceof VisibilityListener) {
      ((VisibilityListener)getActivity()).hide();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle v) {
    super.onSaveInstanceState(v);
    // The saved position is the last row opened, not the current scroll offset.
    v.putInt("ARG_LIST_POSITION", scrollPosition);
  }

  public ViewLongClickListener adapterListener = new ViewLongClickListener() {
    @Override
    public void onItemLongPress(View view, int position, long id) {
      // Stored so that coming back to the list scrolls to the row that was opened.
      scrollPosition = position;
      exercisesLoader.show(Long.valueOf(id));
    }
  };

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

    ViewGroup v = (ViewGroup)inflater.inflate(LayoutIds.yaw_dzyllobg_ghutriecajnrd, parent, false);

    progressLayout = (ProgressableLayout) v.findViewById(ViewIds.yaw_cfcwbsgrs_vqaPraezcxrkpye);

    recyclerView = (RecyclerView) v.findViewById(android.R.id.list);
    // Changes to the items never resize the RecyclerView itself, so it can skip a full layout
    // pass.
    recyclerView.setHasFixedSize(true);
    recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
        Drawable2.yaw_jqqy_nwiifoh_bafczgfk_zvgjd_gmedaqqjr_zvsv));

    layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new ExerciseListAdapter(adapterListener, getActivity());
    recyclerView.setAdapter(adapter);

    return v;
  }

  /**
   * Sorts in place using String.compareTo, which is case-sensitive: "Zebra" comes before "apple".
   * A null name throws NullPointerException.
   */
  public final void sortByName(List<ExerciseDb> exercises) {
    Collections.sort(exercises, new Comparator() {
      @Override
      public int compare(Object lhs, Object rhs) {
        return ((ExerciseDb) lhs).getName().compareTo(((ExerciseDb) rhs).getName());
      }
    });
  }

  /**
   * Sorts the loaded list in place before the adapter takes its copy.
   */
  public static void applyExercises(ExerciseListFragment c, List<ExerciseDb> v) {
    c.sortByName(v);
  }
}
