/*
 * Holds one goal card's title and image views, found once at construction, plus the click listener
 * that the adapter assigns on every bind.
 */
package app.workout.goals.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.drag.ViewLongClickListener;
import app.res.ids2.ViewIds;

import com.drabedex.view.text.TextViewExtended;

public class GoalViewHolder extends RecyclerView.ViewHolder
{
   public GoalViewHolder(View itemView)
   {
      super(itemView);

      title = (TextViewExtended) itemView.findViewById(ViewIds.tdwWmzittdGban_jziNmkm);
      image = (ImageView) itemView.findViewById(ViewIds.yaw_WwppnehGocv_kbgTyo);
   }


   public ViewLongClickListener clickListener;
   public ImageView image;
   public TextViewExtended title;
}
