/*
 * Shows a dialog with a single-choice list of labels and stores the string value of the tapped row
 * in shared preferences. The entries, entryValues and optional longEntries arrays are parallel, so
 * one index links a label, its stored value and its extra summary text. The constructor reads the
 * arrays from XML attributes and hides both dialog buttons. When the dialog view is created,
 * onCustomViewCreated fills the list, and a tap on a row commits through onDialogClosed and
 * setValue. The nested SavedState carries the value and all three arrays across recreation, and
 * can reopen a dialog that was showing.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.customview.view.AbsSavedState;

import app.dialog2.CustomViewListener;
import app.res.Layouts;
import app.res.Styleables;
import ui.languageselector.SingleChoiceAdapter;

/**
 * A {@link DialogPreference} that provides a list of entries to choose from.
 * <p/>
 * Handles the following custom attributes from the Android resource system:
 * <ul>
 * <li><code>entries</code></li>
 * <li><code>entryValues</code></li>
 * </ul>
 * which should contain, respectively, the entries to be shown in the list, and
 * the underlying values that correspond to them.
 * <p/>
 * If value for {@link #getValue()} is not one of the entryValues,
 * {@link #getEntry()} returns null.
 */
public class ListPreference extends DialogPreference implements CustomViewListener
{
    /**
     * The stored value for the current choice, not its label. It is written to shared preferences
     * under key by setValue.
     */
    public String value;
    public CharSequence[] entries;
    public CharSequence[] longEntries;
    public CharSequence[] entryValues;

    public ListPreference(Context context) {
        this(context, null);
    }

    /**
     * Both dialog buttons are hidden, so a tap on a row in onCustomViewCreated is the path that
     * commits a choice.
     */
    public ListPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        loadAttributes2(context,attrs);
        setDialogLayoutResource(Layouts.preference_dialog_list);

        setOnBindDialogViewListener(this);
        dialogController.showPositive = false;
        dialogController.showNegative = false;
    }

    /**
     * Scans entryValues from the end, so if a value appears twice the higher index wins. It
     * returns -1 for a null value, null arrays or no match, and callers treat -1 as no selection.
     */
    public int indexOfValue(String value)
    {
        if (value != null && entryValues != null)
        {
            for (int i = entryValues.length - 1; i >= 0; i--)
            {
                if (entryValues[i].equals(value))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Reads the entries and entryValues arrays from the ListPreference styleable and the summary
     * string from the Preference styleable. Each TypedArray is recycled before the next is
     * obtained.
     */
    public void loadAttributes2(Context context, AttributeSet attrs)
    {
        //ListPreference
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ListPreference, 0, 0);

        entries = a.getTextArray(Styleables.ListPreference_entries);
        if (entries == null || entries.length == 0)
        entries= a.getTextArray(Styleables.ListPreference_entries);

        entryValues = a.getTextArray(Styleables.ListPreference_entryValues);
        if (entryValues == null || entryValues.length == 0)
            entryValues= a.getTextArray(Styleables.ListPreference_entryValues);

        a.recycle();
        //Preference
        a = context.obtainStyledAttributes(attrs, Styleables.Preference, 0, 0);
        summary= a.getString(Styleables.Preference_cxPreferenceSummary);
        a.recycle();
    }
    /**
     * The row index picked in the dialog. onCustomViewCreated seeds it from the current value, a
     * row click overwrites it, and onDialogClosed reads it.
     */
    public int valueIndex;

    @Override public void onDialogClosed(boolean positiveResult)
    {
        // Commits only on a positive close with a real index, so a value not in entryValues (index
        // -1) is never written. The listener is called after setValue has stored the new value.
        if (positiveResult && valueIndex >= 0 && entryValues != null)
        {
            String value = entryValues[valueIndex].toString();
            setValue(value);

            if (preferenceChangedListener != null)
                preferenceChangedListener.onSharedPreferenceChanged(sharedPreferences, key);
        }
    }

    public CharSequence[] getEntries() {
        return entries;
    }

    /**
     * Maps the current value to its label through the shared index, and gives null when the value
     * is not among entryValues.
     */
    public CharSequence getEntry()
    {
        int index = getValueIndex();
        return index >= 0 && entries != null ? entries[index] : null;
    }

    public CharSequence[] getEntryValues() {
        return entryValues;
    }

    @Override
    public String getSummary()
    {
        return summary;
    }

    public String getValue() {
        return value;
    }

    public int getValueIndex()
    {
        return indexOfValue(value);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // Uses an exact class match, so only this class's SavedState is unpacked. Any other state,
        // including null, goes unchanged to the superclass.
        if (state != null && state.getClass().equals(SavedState.class)) {
            // Restore the instance state
            SavedState s = (SavedState) state;
            super.onRestoreInstanceState(s.getSuperState());
            setValue(s.value);
            entries= s.entries;
            longEntries = s.longEntries;
            entryValues= s.entryValues;

            // If the dialog was open when the state was saved, restoringDialogState is set and the
            // dialog is shown again with its saved state.
            if (s.getSuperState()!=null  && s.getSuperState().getClass().equals(DialogPreference.SavedState.class))
            {
                DialogPreference.SavedState dialogState = (DialogPreference. SavedState) s.getSuperState();
                if (dialogState != null && dialogState.dialogShowing)
                {
                    restoringDialogState = true;
                    dialogController.show(dialogState.dialogState);
                }
            }
        }
        else
            super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        // Wraps the superclass state, which holds the dialog flags that onRestoreInstanceState
        // checks, and adds the value and the three arrays.
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState myState = new SavedState(superState);
        myState.value = getValue();
        myState.entries= entries;
        myState.longEntries = longEntries;
        myState.entryValues= entryValues;
        return myState;
    }

    public String additionalSummary;
    public void setAdditionalSummary(String additionalSummary)
    {
        this.additionalSummary = additionalSummary;
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
    }

    @Override
    public void setKey(String key)
    {
        super.setKey(key);
        // Loads a value already saved under the new key. A missing key or an empty string leaves
        // the current value as it is.
        if (sharedPreferences.contains(this.key) && !TextUtils.isEmpty(sharedPreferences.getString(this.key, "")))
            setValue(sharedPreferences.getString(this.key, ""));
    }

    public void setLongEntries(CharSequence[] longEntries)
    {
        this.longEntries = longEntries;
    }

    /**
     * Changes the stored summary only when the new text differs. Null clears it, and text equal to
     * the current summary leaves it as it is.
     */
    public void setSummary(CharSequence summary)
    {
        if(summary == null && this.summary != null)
        {
            this.summary = null;

        }
        else if(summary != null && !summary.equals(this.summary))
        {
            this.summary = summary.toString();

        }
        setSummary(this.summary);
    }

    /**
     * The field is set first, so a failing checkKey still keeps the value in memory but skips
     * storage and the summary update.
     */
    public void setValue(String value)
    {
        this.value = value;

        if (!checkKey())
            return;

        sharedPreferences.edit().putString(key, this.value).apply();
        // The summary starts as the label for the value, or null when the value is not in
        // entryValues.
        summary = (String) getEntry();
        int x = getValueIndex();

        // Extra text is appended after a blank line, and additionalSummary takes priority over
        // longEntries. With entries {"Alpha","Beta"}, longEntries {"first","second"} and value "b"
        // at index 1, the summary becomes "Beta\n\nsecond".
        if (!TextUtils.isEmpty(additionalSummary))
            setSummary(summary+"\n\n" + additionalSummary);
        else if (longEntries != null && longEntries.length > 0 && x >= 0 && x < longEntries.length)
            setSummary(summary + "\n\n" + longEntries[x]);
        else
            setSummary(summary);
    }

    /**
     * The index is not range-checked, and a null entryValues array makes this do nothing.
     */
    public void setValueIndex(int index) {
        if (entryValues != null) {
            setValue(entryValues[index].toString());
        }
    }

    /**
     * Adds the drawable as an image to the widget frame.
     */
    public void setWidgetButtonDrawable(Drawable drawable) {
        // Each call with a non-null drawable adds a further ImageView to the widget frame.
        if (drawable != null) {
            ViewGroup widgetFrameView = (ViewGroup) findViewById(android.R.id.widget_frame);

            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(drawable);
            widgetFrameView.addView(imageView);
        }
    }

    /**
     * The int overloads take array resource ids and resolve them with the context's resources.
     */
    public void setEntries(int entries)
    {
        setEntries(getContext().getResources().getTextArray(entries));
    }

    public void setEntryValues(int entryValues)
    {
        setEntryValues(getContext().getResources().getTextArray(entryValues));
    }

    public void setLongEntries(int longEntries)
    {
        setLongEntries(getContext().getResources().getTextArray(longEntries));
    }

    @Override
    public void onCustomViewCreated(View view) {

        // Check list data
        if (entries == null || entryValues == null)
            throw new IllegalStateException(
                    "ListPreference '"+getTitle()+"' with key: '"+getKey()+"' requires an " +
                            "entries array and an entryValues array.");
        // Takes the index of the current value, or -1, so that closing without a tap still has a
        // defined index.
        valueIndex = getValueIndex();

        // Create Ui
        String[] data= new String[entries.length];
        for (int i=0; i<data.length; i++)
        {
            // Each label is cast to String for the adapter.
            data[i]= (String) entries[i];
        }
        SingleChoiceAdapter<String> singleChoiceAdapter= new SingleChoiceAdapter<>(
                getContext(), Layouts.preference_simple_list_item_single_choice_material, data);
        // A value of -1 from indexOfValue means no row starts marked.
        singleChoiceAdapter.setSelected(indexOfValue(value));

        ListView listView = (ListView)view.findViewById(android.R.id.list);
        listView.setAdapter(singleChoiceAdapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setItemChecked(indexOfValue(value), true);
        listView.setSelection(indexOfValue(value));
        // A tap stores the row, dismisses the dialog and commits at once, as if a positive button
        // had been pressed.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                valueIndex = position;
                dialogController.dialog.dismiss();
                onDialogClosed(true);
            }
        });
        listView.setDivider(null);
        listView.setDividerHeight(0);
    }

    // Display Save/Restore

    public static class SavedState extends AbsSavedState
    {
        public String value;
        public CharSequence[] entries;
        public CharSequence[] longEntries;
        public CharSequence[] entryValues;

        /**
         * Each array is read as a length followed by its contents, in the same order writeToParcel
         * uses. Arrays that were null when saved come back as empty arrays, not null.
         */
        @TargetApi(24)
        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            value = source.readString();
            String[] entryStrings = new String[source.readInt()];
            source.readStringArray(entryStrings);
            entries= toCharSequences(entryStrings);
            String[] longEntryStrings = new String[source.readInt()];
            source.readStringArray(longEntryStrings);
            longEntries = toCharSequences(longEntryStrings);
            String[] entryValueStrings = new String[source.readInt()];
            source.readStringArray(entryValueStrings);
            entryValues= toCharSequences(entryValueStrings);
        }

        public SavedState(Parcelable superState)
        {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            super.writeToParcel(dest, flags);
            dest.writeString(value);
            // Each array goes out as its length followed by its strings, and a null array is
            // written as length 0 with an empty array.
            dest.writeInt(getLength(entries));
            dest.writeStringArray(toStringArray(entries));
            dest.writeInt(getLength(longEntries));
            dest.writeStringArray(toStringArray(longEntries));
            dest.writeInt(getLength(entryValues));
            dest.writeStringArray(toStringArray(entryValues));
        }


        /**
         * Converts each CharSequence with toString. Null or empty input gives a new empty array.
         */
        public final String[] toStringArray(CharSequence[] cs)
        {
            if (cs==null || cs.length==0)
                return new String[0];

            String[] result= new String[cs.length];
            for (int i=0; i<result.length; i++)
                result[i]= cs[i].toString();

            return result;
        }

        /**
         * Copies the strings into a CharSequence array, which is possible because String
         * implements CharSequence.
         */
        public final CharSequence[] toCharSequences(String[] cs)
        {
            if (cs==null || cs.length==0)
                return new CharSequence[0];

            CharSequence[] result= new CharSequence[cs.length];
            System.arraycopy(cs, 0, result, 0, result.length);

            return result;
        }

        /**
         * Treats null as length 0, which matches the empty array that toStringArray writes for
         * null.
         */
        public final int getLength(CharSequence[] cs)
        {
            if (cs==null || cs.length==0)
                return 0;

            return cs.length;
        }


        /**
         * Both factory methods ignore any loader passed in and use the class loader of SavedState.
         */
        public static final ClassLoaderCreator<SavedState> CREATOR =
                new ClassLoaderCreator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel source, ClassLoader loader)
                    {
                        return new SavedState(source, SavedState.class.getClassLoader());
                    }

                    @Override
                    public SavedState createFromParcel(Parcel in)
                    {
                        return new SavedState(in, SavedState.class.getClassLoader());
                    }

                    @Override
                    public SavedState[] newArray(int size)
                    {
                        return new SavedState[size];
                    }
                };
    }
}
