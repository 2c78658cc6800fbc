/*
 * Hosts a language picker screen whose concrete subclass supplies the language lists, the storage
 * key, the default code and the two possible next screens. onCreate inflates the layout, fills the
 * list, preselects a language from the subclass's key and default, and then either installs or
 * hides the toolbar. Tapping the go button saves the choice through the subclass, starts either
 * the translations screen or the main screen, finishes this activity and then calls
 * onAfterNavigation.
 */
package app.language;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.security.CommonUtils;

import com.drabedex.preference.LanguageListPreference;

public abstract class LanguageSelectorActivity extends AppCompatActivity
{
    public LanguageListPreference languageList;
    public Button                 goButton;
    /**
     * Read only once, in onCreate after setContentView, so setToolbarEnabled must run before that
     * point to change how the toolbar is handled.
     */
    public boolean toolbarEnabled;

    public String getSelectedLanguageCode()
    {
        return languageList.getSelectedLanguageCode();
    }

    public void openNextScreen()
    {
        Intent startActivity;
        if(shouldShowTranslations())
        {
            startActivity = new Intent(this, getTranslationActivityClass());
        }
        else
        {
            startActivity = new Intent(this, getMainActivityClass());
        }
        startActivity(startActivity);
        finish();

        // finish has already been called, so the subclass hook sees this activity marked as
        // finishing.
        onAfterNavigation();
    }

    public void updateGoButton() {
        Typeface regularTypeface = CommonUtils.getRegularTypeface(this);
        CommonUtils.applyTypefaceStyle(
                goButton,
                regularTypeface,
                Typeface.NORMAL);
    }

    public void setToolbarEnabled(boolean toolbarEnabled) {
        this.toolbarEnabled = toolbarEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.cx_activity_language_selector);

        goButton = findViewById(IdRes.cxLanguageSelector_btnGoToApp);
        goButton.setOnClickListener(goClickListener);

        languageList = findViewById(IdRes.cxLanguageSelector_lstLangauge);
        languageList.setLanguages(getLanguageNames(), getLanguageValues());
        languageList.selectLanguage(getPreferenceKey(), getDefaultLanguageCode());

        Toolbar toolbar = findViewById(IdRes.cxLanguageSelector_toolbar);

        if(toolbarEnabled)
        {
            setSupportActionBar(toolbar);
        }
        else
        {
            toolbar.setVisibility(View.GONE);
        }

    }

    /**
     * When no support action bar was installed, such as with the toolbar disabled, the title is
     * dropped entirely because super is not called.
     */
    @Override
    public void setTitle(CharSequence title)
    {
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null)
        {
            supportActionBar.setTitle(title);
        }
    }


    public View.OnClickListener goClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            saveSelectedLanguage();
            openNextScreen();
        }
    };

    /**
     * The empty body swallows the back key, so pressing back does not leave this screen.
     */
    @Override
    public void onBackPressed() {}

    public abstract boolean shouldShowTranslations();
    public abstract void saveSelectedLanguage();
    public abstract Class<?> getTranslationActivityClass();
    public abstract Class<?> getMainActivityClass();
    public abstract void onAfterNavigation();

    public abstract String[] getLanguageValues();
    public abstract String   getPreferenceKey();
    public abstract String   getDefaultLanguageCode();
    public abstract String[] getLanguageNames();
}
