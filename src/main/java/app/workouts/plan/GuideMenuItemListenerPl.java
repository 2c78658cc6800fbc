/*
 * Opens the video guide screen from a menu item with a guide entry whose language field is "pl".
 * The entry gets three follow links and is stored in a one-entry Bundle under "EXTRA_GuideEntry",
 * which is passed to the owner's fragment changer to create fragment 28.
 */
package app.workouts.plan;

import android.os.Bundle;
import android.view.MenuItem;

import app.guide.model.GuideEntry;
import app.guide.model.GuideLink;
import app.guide.model.VideoGuideEntry;

import java.util.Locale;

public class GuideMenuItemListenerPl implements MenuItem.OnMenuItemClickListener {

    public GuideMenuItemListenerPl(WorkoutEditorFragment owner)
    {
        this.owner = owner;
    }

    public final WorkoutEditorFragment owner;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        GuideEntry videoGuideEntry;
        // Only the title depends on the locale: a default language of "pl" gives the Polish title
        // and any other language gives the English one, while the author and video id stay the
        // same.
        if("pl".equals(Locale.getDefault().getLanguage())) {
            videoGuideEntry = new VideoGuideEntry("Jan Przykład", "Jak spalić więcej tłuszczu w jak najkrótszym czasie?", "Je1-15RuU10");
        } else {
            videoGuideEntry = new VideoGuideEntry("Jan Przykład", "How to burn fat fast?", "Je1-15RuU10");
        }

        videoGuideEntry.language = "pl";

        GuideLink siteLink = new GuideLink("www", "www.trainer.example");
        videoGuideEntry.followEntries.add(siteLink);

        GuideLink fb = new GuideLink("facebook", "trenerjanprzyklad");
        videoGuideEntry.followEntries.add(fb);

        GuideLink i = new GuideLink("instagram", "trenerjanprzyklad");
        videoGuideEntry.followEntries.add(i);

        Bundle guideArgs = new Bundle(1);
        guideArgs.putSerializable("EXTRA_GuideEntry", videoGuideEntry);

        owner.getPresenter().fragmentChanger.createFragment(28, guideArgs);

        return true;
    }
}
