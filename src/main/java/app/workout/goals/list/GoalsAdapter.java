/*
 * Feeds goal tag strings to a RecyclerView. Each card shows the tag's label from WorkoutHelper and
 * a centre-cropped image loaded by its own DefaultImageLoader. The owner replaces items and then
 * notifies the adapter. Card clicks go through ItemClickListener to the listener given at
 * construction.
 */
package app.workout.goals.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.WorkoutHelper;
import app.imageloader.DefaultImageLoader;
import app.imageloader.ImageLoader;
import app.imageloader.RequestBuilder;
import app.ui.drag.ViewLongClickListener;
import app.res.ids2.LayoutIds;
import app.ui.navigation.ChangerDelegate;

import java.util.ArrayList;
import java.util.List;

public class GoalsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
   public Context   context;
   public List<String> items;
   public LayoutInflater        inflater;
   public ViewLongClickListener clickListener;

   /**
    * One loader per adapter, built on the application context; GoalsListFragment destroys it in
    * onDestroy.
    */
   public final DefaultImageLoader imageLoader;


   public GoalsAdapter(ViewLongClickListener clickListener2, ChangerDelegate changerDelegate, Context activity)
   {
      // Starts empty, so getItemCount returns 0 until the owner assigns a list.
      items = new ArrayList<>();
      context = activity;
      clickListener = clickListener2;
      inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      setHasStableIds(false);


      imageLoader =  new DefaultImageLoader(activity.getApplicationContext());
      final ImageLoader loader = imageLoader;
      // Loading and caching are switched on and debug output off before any bind uses the loader.
      loader.loadingEnabled = true;
      loader.debugEnabled = false;
      loader.cacheEnabled = true;
   }


   @Override
   public int getItemCount()
   {
      return items.size();
   }


   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
   {
      final String     tag  = items.get(i);
      GoalViewHolder goalViewHolder = (GoalViewHolder) viewHolder;
      goalViewHolder.title.setText(WorkoutHelper.getTagLabel(tag, context));

      // The listener is copied on every bind. When it is null, the click handler is removed so a
      // recycled card does not keep an old one.
      goalViewHolder.clickListener = this.clickListener;
      if (goalViewHolder.clickListener != null)
      {
         goalViewHolder.itemView.setOnClickListener(new ItemClickListener(goalViewHolder));
      }
      else
      {
         goalViewHolder.itemView.setOnClickListener(null);
      }


      // The image resource is chosen from the tag, and centerCrop fills the image view.
      final int            tagRes = WorkoutHelper.getTagResId(tag);
      final RequestBuilder builder = imageLoader.createResourceLoader(tagRes);
      builder.centerCrop();

      builder.into(goalViewHolder.image);
   }


   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
   {
      // Inflating against the parent with attachToRoot false gives correct layout params and
      // leaves attaching to RecyclerView.
      View view = inflater.inflate(LayoutIds.yaw_pwu_vyfxowdwqpl, viewGroup, false);
      return new GoalViewHolder(view);
   }


   @Override
   public long getItemId(int position)
   {
      return 0;
   }
}
