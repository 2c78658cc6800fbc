/*
 * Pager adapter with two fixed tabs for an ExerciseTabsFragment: a CountdownSettingsFragment and a
 * WorkoutExerciseDefinitionFragment, titled from the presenter's strings. As a
 * FragmentStatePagerAdapter, it creates pages on demand in getItem and keeps their state through
 * the given FragmentManager.
 */
package app.workout.definition;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.res.ids2.ResourceIds;
import app.ui.navigation.ChangerDelegate;
import app.ui.navigation.WorkoutFragmentChanger;
import app.workout.exercise.countdown.CountdownSettingsFragment;

public class ExercisePagerAdapter extends FragmentStatePagerAdapter
{
    /**
     * Index order matches getItem: 0 is the countdown settings tab, 1 is the
     * WorkoutExerciseDefinitionFragment tab.
     */
    public final String[] titles;

    public ExercisePagerAdapter(ExerciseTabsFragment tabs, FragmentManager fragmentManager) {
        super(fragmentManager);

        WorkoutFragmentChanger changer = tabs.getPresenter().fragmentChanger;
        ChangerDelegate presenter = tabs.getPresenter();
        titles = new String[]{presenter.getString(ResourceIds.em_zydglzdwbn_cuviizea)
                ,presenter.getString(ResourceIds.ppvueirnnxTnb_Gkksee)};
    }

    @Override
    public int getCount() {
        // Only positions 0 and 1 are valid. For any other position getItem returns null and
        // getPageTitle throws ArrayIndexOutOfBoundsException.
        return 2;
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CountdownSettingsFragment();
            case 1:
                return new WorkoutExerciseDefinitionFragment();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
