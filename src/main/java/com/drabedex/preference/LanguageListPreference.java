/*
 * Shows a list of languages from parallel name and code arrays and reports the selected entry.
 * setLanguages must run first: attaching to a window without an adapter throws, and every other
 * method reads the adapter.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.res.R;
import app.resources.impl.DefaultResourceProvider;
import app.resources2.ResourceProvider;
import ui.languageselector.LanguageAdapter;
import app.ui.theme.Theme;

public class LanguageListPreference extends LinearLayout {

    public ListView languageList;
    public LanguageAdapter languageAdapter;

    public LanguageListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.preference_language, this);
        languageList = (ListView) findViewById(R.id.cxLanguageList_lstMain);
    }

    public void setLanguages(String[] names, String[] codes) {
        languageAdapter = new LanguageAdapter(names, codes, getContext());
        languageList.setAdapter(languageAdapter);
    }

    public void setUpdatedLanguageCodes(String[] updatedLanguages){
        languageAdapter.updatedLanguages = updatedLanguages;
    }

    public void setNewLanguageCodes(String[] newLanguages){
        languageAdapter.newLanguages = newLanguages;
    }

    public void selectLanguage(String name, String code) {
        languageAdapter.selectByPrefix(name, code);
        // This scrolls the list to the position the adapter selected for the given name and code.
        languageList.setSelection(languageAdapter.selectedPosition);
    }

    public String getSelectedLanguageCode() {
        // The same selected position indexes both names and codes, so the two arrays must be the
        // same length.
        return languageAdapter.codes[languageAdapter.selectedPosition];
    }

    public String getSelectedLanguageName() {
        return languageAdapter.names[languageAdapter.selectedPosition];
    }

    @Override
    public void onAttachedToWindow() {
        if (languageAdapter == null) {
            throw new RuntimeException("You must set languages for LanguageListPreference");
        }
        super.onAttachedToWindow();
    }

    public void setTheme(Theme theme) {
        // The theme must be a ResourceProvider whose provider is a DefaultResourceProvider, and
        // the divider drawable is taken from that provider's divider resource id.
        languageList.setDivider(getResources().getDrawable(((DefaultResourceProvider)((ResourceProvider)theme).getProvider()).getDividerResId()));
    }
}
