/*
 * Shows a dialog that lists every WorkoutPlanColor value and returns the colour the user taps.
 * Each row also lists the names of the loaded plans that already use that colour. onCreateDialog
 * builds a DialogController with a custom layout and no buttons, and registers this fragment as
 * its custom view listener. onCustomViewCreated then wires the list and starts
 * LoadAllPlanTimesTask. The task's success callback creates the adapter and preselects the colour
 * of fragmentParams. A tap records the selection, dismisses the dialog and delivers a ColorChoice.
 */
package app.workout.goals.color;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.task.TaskFuture;
import app.task.TaskManager;
import app.ads.WorkoutHelper;
import app.events.callback.Callbacks;
import app.events.callback.Placeholder;
import app.dialog.ResultDialogFragment;
import app.dialog2.BooleanResultListener;
import app.dialog2.CustomViewListener;
import app.dialog2.DialogController;
import app.main.MainActivityBase;
import app.workout.data.WorkoutPlanFilterSource;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.ui.navigation.ChangerDelegate;
import app.helper.AppHelper;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialog extends ResultDialogFragment<WorkoutPlanDefinitionDb, ColorPickerDialog.ColorChoice> implements
      CustomViewListener
{
   /**
    * Stays null until the plan-loading task delivers its result; the item click handler reads it,
    * but rows only exist once it has been set.
    */
   public ColorAdapter   adapter;
   /**
    * Created in onCreateDialog; the item click handler dismisses through its dialog field.
    */
   public DialogController    dialog;
   public ListView listView;


   /**
    * Caches the swatch and label lookups of one row, so a recycled row skips findViewById; getView
    * stores it as the row's tag.
    */
   public static class ColorViewHolder
   {
      public TextView label;
      public View     root;
      public View     swatch;


      public ColorViewHolder(View view)
      {
         root = view;
         swatch = root.findViewById(ViewIds.ydrwmcr_ovoa_eybqg_hgmu);
         label = (TextView) root.findViewById(ViewIds.ydrwmcr_ovoa_eybqg_bjil_mkar);
      }
   }


   /**
    * One row per WorkoutPlanColor constant, in declaration order; the plan list only feeds the
    * label text. It is an inner class because it needs getActivity and the outer dialog for plan
    * display names.
    */
   public class ColorAdapter extends BaseAdapter
   {
      public ColorAdapter(List<WorkoutPlanDefinitionDb> plans)
      {
         this.plans = plans;
         inflater = LayoutInflater.from(getActivity());
         // A row's position indexes this array, and the same index maps a selection back to its
         // colour.
         colors = WorkoutPlanColor.values();
      }


      @Override
      public int getCount()
      {
         return colors.length;
      }


      @Override
      public Object getItem(int position)
      {
         return colors[position];
      }


      @Override
      public long getItemId(int position)
      {
         return 0;
      }


      @Override
      public View getView(int position, View convertView, ViewGroup parent)
      {
         ColorViewHolder holder = null;
         // A new row is inflated only when no recycled view is offered; otherwise the holder comes
         // back from the view's tag.
         if (convertView == null)
         {
            convertView = inflater.inflate(LayoutIds.yaw_bqyqnq_jotuewi_bjil_byzbr_sjgb, parent, false);
            holder = new ColorViewHolder(convertView);
            convertView.setTag(holder);
         }
         else
         {
            holder = (ColorViewHolder) convertView.getTag();
         }

         final WorkoutPlanColor color = colors[position];
         holder.swatch.setBackgroundColor(color.getPrimaryColor());
         // The label gets the same primary colour as the swatch, so the plan names are drawn on
         // that colour.
         holder.label.setBackgroundColor(color.getPrimaryColor());

         // selectedIndex starts at 0 as an int field, so the first row is highlighted until
         // selectPosition runs; the else branch clears a recycled row's old highlight.
         if (position == selectedIndex)
            holder.root.setBackgroundColor(0xff323232);
         else
            holder.root.setBackgroundDrawable(null);

         // Enum constants are compared by identity. For example, two plans using this row's colour
         // give a two-line label, and no plans leave the text cleared.
         final List<WorkoutPlanDefinitionDb> list = new ArrayList<WorkoutPlanDefinitionDb>();
         for (WorkoutPlanDefinitionDb plan : plans)
         {
            if (plan.getColor() == color)
            {
               list.add(plan);
            }
         }

         if (list.isEmpty() == false)
         {
            StringBuffer buffer = new StringBuffer();
            for (WorkoutPlanDefinitionDb plan : list)
            {
               // A separator goes only between names, so three names get two line separators.
               if (buffer.length() > 0)
               {
                  String lineSeparator = System.getProperty("line.separator");
                  buffer.append(lineSeparator);
               }
               buffer.append(WorkoutHelper.getPlanDisplayName(getPlanHost(ColorPickerDialog.this), plan));
            }
            holder.label.setText(buffer);
         }
         else
         {
            // The text is cleared because a recycled row may still show the previous row's names.
            holder.label.setText(null);
         }
         return convertView;
      }


      /**
       * notifyDataSetChanged redraws every row, which removes the highlight from the previously
       * selected row.
       */
      public void selectPosition(int position)
      {
         selectedIndex = position;
         notifyDataSetChanged();
      }


      public final WorkoutPlanColor[] colors;
      public final LayoutInflater         inflater;
      public List<WorkoutPlanDefinitionDb> plans;
      public int                                  selectedIndex;

   }


   /**
    * Used by the async callback to drop a result that arrives once the dialog is no longer usable.
    */
   public static boolean isReady(final ColorPickerDialog colorPickerDialog)
   {
      return colorPickerDialog.isUsable();
   }


   /**
    * Assumes the host activity is a MainActivityBase; any other activity fails the cast.
    */
   public static ChangerDelegate getPlanHost(final ColorPickerDialog colorPickerDialog)
   {
      return ((MainActivityBase) colorPickerDialog.getActivity()).getHelper();
   }


   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState)
   {
      dialog = new DialogController(getActivity());
      dialog.customViewListener = ColorPickerDialog.this;
      dialog.customLayoutRes = LayoutIds.yaw_bqyqnq_jotuewi_bjil_byzbr;

      dialog.booleanResultListener = new BooleanResultListener()
      {
         @Override
         public void onResult(boolean result)
         {
         }
      };

      // With both buttons hidden, the only way to pick a colour is to tap a row.
      dialog.showPositive = false;
      dialog.showNegative = false;
      dialog.setTitle(AppHelper.getString2(ResourceIds.WdrwmcrPkkbConyh, getActivity()));

      final Dialog dialog2 = dialog.createDialog(null);

      return dialog2;
   }


   @Override
   public void onCustomViewCreated(View view)
   {
      listView = (ListView) view.findViewById(ViewIds.ydrwmcr_ovoa_eybqg_spqbahok);
      // Only one row can be checked at a time.
      listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id)
         {
            // selectPosition runs first so selectedIndex equals position before it is used to read
            // the colour. The dialog is dismissed before the result is delivered.
            adapter.selectPosition(position);
            dialog.dialog.dismiss();
            final WorkoutPlanColor workoutPlanColor = adapter.colors[adapter.selectedIndex];
            deliverResultSupport(new ColorChoice(fragmentParams, workoutPlanColor));
         }
      });

      // The workout source is taken from the host activity's navigator and must be a
      // WorkoutPlanFilterSource for the cast to succeed.
      final WorkoutPlanFilterSource source = (WorkoutPlanFilterSource) ((MainActivityBase) getActivity()).getHelper().navigator.workoutSource;
      final TaskFuture              future = source.getTask(WorkoutPlanFilterSource.LoadAllPlanTimesTask.class);

      final Callbacks.BiAction<Placeholder, List<WorkoutPlanDefinitionDb>> onSuccess = new Callbacks.BiAction<Placeholder, List<WorkoutPlanDefinitionDb>>()
      {
         @Override
         public void perform(final Placeholder sender, final List<WorkoutPlanDefinitionDb> result)
         {
            if (ColorPickerDialog.isReady(ColorPickerDialog.this))
            {
               adapter = new ColorAdapter(result);
               listView.setAdapter(adapter);

               // Select the plan's current color, if it is in the list
               final WorkoutPlanColor value = fragmentParams.getColor();
               // Linear scan: if the plan's colour is the third constant, index 2 is selected, and
               // return stops at the first match.
               int ndx = 0;
               for (WorkoutPlanColor o : adapter.colors)
               {
                  if (o.equals(value))
                  {
                     adapter.selectPosition(ndx);
                     return;
                  }
                  ndx++;
               }
            }
         }
      };

      // The callback is attached before start so it is in place before the task runs.
      final TaskManager.ManagedTask task = (TaskManager.ManagedTask) future;
      task.attach(onSuccess);
      task.start(new Placeholder[0]);
   }

   /**
    * Result object handed to the dialog's result delivery, carrying the chosen colour.
    */
   public static class ColorChoice
   {
      public WorkoutPlanColor getColor()
      {
         return color;
      }

      public WorkoutPlanColor color;

      public ColorChoice(WorkoutPlanDefinitionDb param, WorkoutPlanColor color)
      {
         this.color = color;
      }
   }

}
