/*
 * Shows workout goal tags as a staggered grid of cards. onCreate builds the adapter with
 * clickListener. createContentView sets up the progress layout and a grid whose column count comes
 * from resources. onActivityCreated runs LoadTagsTask; its result, minus four excluded tags,
 * becomes the adapter's items. Tapping a card opens fragment 17 filtered to that tag, with the
 * card image as a shared element; the menu item opens fragment 17 without arguments.
 */
package app.workout.goals.list;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.fragment.FragmentId;
import app.views.ViewTag;
import app.task.TaskFuture;
import app.task.TaskManager;
import app.events.callback.Placeholder;
import app.loader.LoadListener;
import app.workout.data.WorkoutPlanFilterSource;
import app.ui.drag.ViewLongClickListener;
import app.res.ids2.Drawable2;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.TimingIds;
import app.res.ids2.ViewIds;
import app.about.BaseFragment;
import app.ui.navigation.WorkoutFragmentChanger;
import app.helper.AppHelper;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutsFilter;
import com.drabedex.view.progressable.ProgressableLayout;
import com.crashlytics.android.Crashlytics;

import java.util.List;

@FragmentId(33)
public class GoalsListFragment extends BaseFragment
{
   /**
    * Created in onCreate but attached to the RecyclerView only when the tags arrive.
    */
   public GoalsAdapter adapter;

   public RecyclerView  recyclerView;

   @Override
   public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_yyhmdufewyqr, container, false);

      progressLayout = (ProgressableLayout) root.findViewById(ViewIds.yaw_uwppnehclcxi_aakPzmlqogfadvu);

      recyclerView = (RecyclerView) root.findViewById(android.R.id.list);

      final Resources resources     = getResources();
      // The column count is read from an integer resource rather than fixed in code.
      final int       columnsNumber = resources.getInteger(TimingIds.wlw_goalsListColumnsCount);

      StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(columnsNumber, StaggeredGridLayoutManager.VERTICAL);

      recyclerView.setLayoutManager(layoutManager);
      return root;
   }

   public ProgressableLayout progressLayout;

   @Override
   public void onActivityCreated(Bundle arg0)
   {
      super.onActivityCreated(arg0);

      WorkoutPlanFilterSource source = (WorkoutPlanFilterSource) getPresenter().navigator.workoutSource;
      TaskFuture              future = source.getTask(WorkoutPlanFilterSource.LoadTagsTask.class);

      //@formatter:off
      LoadListener<Placeholder, List<String>> callback = new LoadListener<Placeholder, List<String>>(progressLayout)
      {
         @Override
         public void deliver(Placeholder sender, List<String> hashSet)
         {
            // The grid stays empty until this runs, because only here is the adapter attached.
            recyclerView.setAdapter(adapter);
            // remove deletes the first equal element and ignores absent tags; the list is changed
            // in place and then used directly as the adapter's items.
            hashSet.remove("thighs");
            hashSet.remove("stretching");
            hashSet.remove("office");
            hashSet.remove("beginners_users");
            adapter.items = hashSet;
            adapter.notifyDataSetChanged();
         }
      };
      TaskManager.ManagedTask task = (TaskManager.ManagedTask) future;
      // The listener is attached before start so the result is not missed.
      task.attach(callback);
      task.start(new Placeholder[0]);
      //@formatter:on
   }


   @Override
   public void onCreate(Bundle bundle)
   {
      super.onCreate(bundle);
      // The clickListener field initializer runs at construction, so the listener is already
      // non-null when passed here.
      adapter = new GoalsAdapter(clickListener, getPresenter(), getActivity());
      setHasOptionsMenu(true);
      setPendingVisible(false);

      getPresenter().getAppConfig().logFragmentName(getStringById(ResourceIds.ppvueirnnxTnb_WetzogrGmfkcEag));

      Crashlytics.log(AppHelper.getString2(ResourceIds.ppvueirnnxTnb_WetzogrGmfkcEag, getActivity()));

      // The fragment is marked visible on both phone and tablet screen types.
      setVisibleTypes(new ScreenType[]{ScreenType.PHONE, ScreenType.TABLET});
   }


   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
   {
      super.onCreateOptionsMenu(menu, menuInflater);
   }


   @Override
   public void onDestroy()
   {
      super.onDestroy();
      // adapter is set in onCreate, so its loader can be released here.
      adapter.imageLoader.destroy();
   }


   @Override
   public void onPrepareOptionsMenu(Menu menu)
   {
      super.onPrepareOptionsMenu(menu);
      // The added item is always shown in the action bar; a tap loads fragment 17 and returns true
      // to consume the event.
      MenuItem wpListMenuItem = menu.add(getStringById(ResourceIds.jl_efwu_zvz));

      wpListMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

      wpListMenuItem.setIcon(Drawable2.kr_ectchs_oyl_gxkie_24bu);

      wpListMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
      {
         @Override
         public boolean onMenuItemClick(MenuItem arg0)
         {
            getPresenter().fragmentChanger.loadFragment(17);
            return true;
         }
      });
   }


   @Override
   public void onResume()
   {
      super.onResume();
      updateLayout();
      getActivity().setTitle(getStringById(ResourceIds.navigationTab_WorkoutGoals));
      setSubtitle2(null);
   }


   /**
    * Handles card taps, which ItemClickListener forwards as onItemLongPress. It opens fragment 17
    * filtered to the tapped tag.
    */
   public ViewLongClickListener clickListener = new ViewLongClickListener()
                                               {

                                                  @Override
                                                  public void onItemLongPress(View itemView, int position, long id)
                                                  {
                                                     // position comes from getAdapterPosition and indexes
                                                     // the same items list that was bound.
                                                     final String         tag    = adapter.items.get(position);
                                                     final WorkoutsFilter filter = new WorkoutsFilter();

                                                     filter.tags.add(tag);

                                                     Bundle settingArgs = new Bundle(2);
                                                     // The arguments disable adding, show the goal image
                                                     // and pass the filter. putSerializable requires
                                                     // WorkoutsFilter to be Serializable.
                                                     settingArgs.putBoolean("EXTRA_AllowAdd", false);
                                                     settingArgs.putBoolean("EXTRA_ShowGoalImage", true);
                                                     settingArgs.putSerializable("EXTRA_WorkoutsFilter", filter);

                                                     WorkoutFragmentChanger fragmentChanger = getPresenter().fragmentChanger;

                                                     // Wraps the card image under the "imageTag" name,
                                                     // which is passed to the fragment change together
                                                     // with the arguments.
                                                     ViewTag gridElement = new ViewTag(itemView.findViewById(ViewIds.yaw_WwppnehGocv_kbgTyo), "imageTag");

                                                     // Result is not used
                                                     fragmentChanger.activity.findViewById(ViewIds.opiz_tydDohninc);


                                                     fragmentChanger.loadFragmentWithOptions(17, fragmentChanger.fragmentManager, fragmentChanger.fragmentFactory, settingArgs, gridElement);
                                                  }
                                               };
}
