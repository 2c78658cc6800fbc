/*
 * List adapter showing trainer records as rows with a name and an optional image, reusing inflated
 * rows through a holder kept in each view's tag. setTrainers replaces all content, and row ids
 * come from each trainer's database id.
 */
package app.ui.trainer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.ids2.LayoutIds;
import app.res.ids2.ViewIds;
import app.security.CommonUtils;

import com.drabedex.home.workouts.database.model.trainer.TrainerDb;

import java.util.List;

public class TrainerAdapter extends ArrayAdapter<TrainerDb>
{
  public LayoutInflater inflater;

  public TrainerAdapter(Context context)
  {
    super(context, LayoutIds.yaw_pwu_sbovngb);
    inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
  }

  public void setTrainers(List<TrainerDb> data)
  {
    // Clearing first means a null list leaves the adapter empty rather than unchanged.
    clear();
    if (data != null)
    {
      for (int i = 0; i < data.size(); i++)
      {
        add(data.get(i));
      }
    }
  }

  @Override
  public long getItemId(int position)
  {
    // Ids follow the trainer record, not its position in the list.
    return getItem(position).id;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    TrainerViewHolder holder;
    // Only newly inflated rows look up their views and get the light typeface; reused rows keep
    // both through the stored holder.
    if (convertView == null)
    {
      convertView = inflater.inflate(LayoutIds.yaw_pwu_sbovngb, parent, false);
      holder = new TrainerViewHolder();
      holder.nameView = (TextView) convertView.findViewById(ViewIds.tdwTpigsdb_gxvNqot);
      CommonUtils.applyTypeface(holder.nameView,
              CommonUtils.getLightTypeface(getContext()));
      holder.imageView = (ImageView) convertView.findViewById(
              ViewIds.tdwTpigsdb_vmiThcxnqpIkffo);
      convertView.setTag(holder);
    }
    else
    {
      holder = (TrainerViewHolder) convertView.getTag();
    }
    final TrainerDb item = getItem(position);
    holder.nameView.setText(item.getName());
    // The image is set only when the trainer has one; otherwise the image view is cleared.
    if (item.hasTrainerImage())
    {
      holder.imageView.setImageResource(item.getImageResId(getContext()));
    }
    else
    {
      // Clearing the drawable stops a reused row from showing a previous trainer's image.
      holder.imageView.setImageDrawable(null);
    }
    return convertView;
  }
}
