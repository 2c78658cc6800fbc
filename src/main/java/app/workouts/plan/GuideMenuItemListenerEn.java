/*
 * Opens the video guide screen from a menu item in the editor. A click builds an English video
 * guide entry with three follow links, stores it in a one-entry Bundle under "EXTRA_GuideEntry",
 * and asks the owner's fragment changer to create fragment 28 with that Bundle.
 */
package app.workouts.plan;

import android.os.Bundle;
import android.view.MenuItem;

import app.guide.model.GuideEntry;
import app.guide.model.GuideLink;
import app.guide.model.VideoGuideEntry;

public class GuideMenuItemListenerEn implements MenuItem.OnMenuItemClickListener {
    public GuideMenuItemListenerEn(WorkoutEditorFragment owner)
    {
        this.owner = owner;
    }

    public final WorkoutEditorFragment owner;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        GuideEntry videoGuideEntry = new VideoGuideEntry("John Example", "The 10's Beginner Workout (Body Weight Only)", "L77b57erQ4M");
        videoGuideEntry.language = "en";

        GuideLink fb = new GuideLink("facebook", "JohnExampleFit");
        videoGuideEntry.followEntries.add(fb);

        GuideLink i = new GuideLink("instagram", "johnexamplefit");
        videoGuideEntry.followEntries.add(i);

        GuideLink t = new GuideLink("twitter", "JohnExample");
        videoGuideEntry.followEntries.add(t);

        Bundle guideArgs = new Bundle(1);
        guideArgs.putSerializable("EXTRA_GuideEntry", videoGuideEntry);

        owner.getPresenter().fragmentChanger.createFragment(28, guideArgs);
        // Returning true marks the click as handled.
        return true;
    }
}
