/*
 * Navigates between fragments in the main container. It looks up or creates fragments by index
 * through a FragmentFactory and shows them with the base class's showFragment. On each swap it
 * records the target class's @FragmentId in NavigationState. That index then decides whether the
 * action bar shows and the window goes fullscreen, which screens get a shared-element enter
 * transition, and whether to force portrait. popFragment refreshes the action bar after the base
 * pop.
 */
package app.ui.navigation;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.transition.TransitionInflater;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.FragmentId;
import app.views.ViewTag;
import app.ads.WorkoutHelper;
import app.fragment.factory.FragmentFactory;
import app.kit.workouts.main.res.TransitionIds;
import app.res.ids2.ViewIds;
import app.workout.errors.ExerciseLoadException;
import app.workout.errors.ExerciseSaveException;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.android.app.FragmentOptions;
import com.drabedex.home.workouts.application.WlwApplication;

public class WorkoutFragmentChanger extends BaseFragmentChanger {

    /**
     * This is the factory from the owning ChangerDelegate. It is used by createFragment and
     * loadFragment.
     */
    public FragmentFactory fragmentFactory;

    public WorkoutFragmentChanger(ChangerDelegate context, BaseFragmentChanger defChanger, Bundle savedInstanceState) {
        super(context, defChanger, savedInstanceState);
        this.fragmentFactory = context.getFragmentFactory();
    }

    /**
     * Uses the app-wide factory from localizer.config rather than fragmentFactory. If creation
     * throws ExerciseSaveException, the trace is printed and nothing is shown.
     */
    public void openScreen(int viewId, Bundle args) {
        try {
            Fragment fragment = WlwApplication.instance.localizer.config.createFragment(viewId);
            showFragment(fragmentManager, fragment, args, new FragmentOptions());
        } catch (ExerciseSaveException e) {
            e.printStackTrace();
        }
    }

    public Fragment createFragment(int index, Bundle args) {
        activity.findViewById(ViewIds.opiz_tydDohninc);
        return loadFragmentWithOptions(index, fragmentManager, fragmentFactory, args, null);
    }


    @Override
    public boolean popFragment() {
        boolean popped = super.popFragment();
        // Refreshes the action bar from whatever index NavigationState holds after the pop.
        updateActionBar();
        return popped;
    }

    public void updateActionBar() {
        // On ordinary screens (not 10, 11 or 28), the bar is shown and fullscreen is cleared. On
        // special screens, the bar hides only on small screens or index 28, and fullscreen is set
        // only when "af" is true. For example, index 10 on a large screen with "af" false changes
        // nothing.
        if (!NavigationState.isSpecialIndex() && NavigationState.currentIndex != 28) {
            ActionBar actionBar = ((AppCompatActivity) this.activity).getSupportActionBar();

            if (actionBar != null) {
                actionBar.show();
                // Forcing not-fullscreen and clearing fullscreen undoes what the special-screen
                // branch may have set earlier.
                this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

        } else {
            if (WorkoutHelper.isSmallScreen(this.activity) || NavigationState.currentIndex == 28) {
                ActionBar actionBar = ((AppCompatActivity) this.activity).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.hide();
                }
            }

            if (PreferenceManager.getDefaultSharedPreferences(this.activity).getBoolean("af", false)) {
                this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }
        }
    }

    public WorkoutFragmentChanger(ChangerDelegate context, Bundle savedInstanceState) {
        // The root form has no parent changer, and ChangerDelegate's activity constructor uses it.
        super(context, null, savedInstanceState);
        this.fragmentFactory = context.getFragmentFactory();
    }

    public Fragment loadFragmentWithOptions(
            int index,
            FragmentManager show2Hide,
            FragmentFactory rootFragmentFactory,
            Bundle args,
            ViewTag viewTag
    ) {
        // -1 means no screen, matching NavigationState's starting value, and yields null.
        if (index == -1) return null;
        Fragment fragment = null;
        try {
            // An existing fragment from requireFragment is returned without being shown here. Only
            // when that throws ExerciseLoadException is a new one created and shown, with the
            // current fragment kept on the back stack.
            fragment = rootFragmentFactory.requireFragment(index, show2Hide);
        } catch (ExerciseLoadException e) {
            try {
                fragment = rootFragmentFactory.createFragment(index);
                FragmentOptions options = new FragmentOptions();
                options.setAddCurrentToStack(true);
                if (viewTag != null) {
                    options.setSharedView(viewTag.view);
                    options.setTransitionName(viewTag.label);
                }
                showFragment(show2Hide, fragment, args, options);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return fragment;
    }

    @Override
    public Fragment getCurrentFragment() {
        // The current fragment is whatever occupies the main container, not NavigationState's
        // index.
        return fragmentManager.findFragmentById(ViewIds.opiz_tydDohninc);
    }

    @Override
    public void animateSwap(Fragment hideFrom, Fragment showTo, ViewTag viewTag) {
        // A target class without @FragmentId leaves NavigationState unchanged, so the steps below
        // use the previous index.
        FragmentId fragmentId = showTo.getClass().getAnnotation(FragmentId.class);
        if (fragmentId != null) {
            NavigationState.setIndex(fragmentId.value());
        }
        updateActionBar();

        // Only on Lollipop and later. Targets 0, 5, 13, 14 and 23 always get the enter transition,
        // and so do the moves 5 to 2, 5 to 12 and 33 to 17. For example, a move from 3 to 2 gets
        // none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (
                    NavigationState.currentIndex == 5
                            || NavigationState.currentIndex == 13
                            || NavigationState.currentIndex == 14
                            || NavigationState.currentIndex == 0
                            || NavigationState.currentIndex == 23
            ) {
                showTo.setSharedElementEnterTransition(
                        TransitionInflater.from(activity)
                                .inflateTransition(TransitionIds.ewazem_nlkur_vbqph)
                );
            } else {
                if (
                        NavigationState.previousIndex == 5
                                && NavigationState.currentIndex == 2
                ) {
                    showTo.setSharedElementEnterTransition(
                            TransitionInflater.from(activity)
                                    .inflateTransition(TransitionIds.ewazem_nlkur_vbqph)
                    );
                } else
                if (
                        NavigationState.previousIndex == 5
                                && NavigationState.currentIndex == 12
                ) {
                    showTo.setSharedElementEnterTransition(
                            TransitionInflater.from(activity)
                                    .inflateTransition(TransitionIds.ewazem_nlkur_vbqph)
                    );
                } else
                if (NavigationState.currentIndex == 17
                        && NavigationState.previousIndex == 33) {
                    showTo.setSharedElementEnterTransition(
                            TransitionInflater.from(activity)
                                    .inflateTransition(TransitionIds.ewazem_nlkur_vbqph)
                    );
                }
            }
        }
        // On devices that are not TV or large screen, a requested landscape orientation is
        // replaced with sensor portrait on every swap.
        if (!WorkoutHelper.isTvOrLargeScreen(activity)
                &&
                (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        || activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        ) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public void applyTransition(FragmentTransaction transaction, ViewTag viewTag) {
        // Needs Lollipop and a non-null viewTag. Whatever the index, the view gets viewTag.label
        // as its transition name and is added as a shared element under that name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && viewTag != null) {
            if (NavigationState.currentIndex == 5) {
                viewTag.view.setTransitionName(viewTag.label);
                transaction.addSharedElement(viewTag.view, viewTag.label);
            } else if (NavigationState.currentIndex == 17) {
                viewTag.view.setTransitionName(viewTag.label);
                transaction.addSharedElement(viewTag.view, viewTag.label);
            } else {
                viewTag.view.setTransitionName(viewTag.label);
                transaction.addSharedElement(viewTag.view, viewTag.label);
            }
        }
    }

    public Fragment loadFragment(int index) {
        // Passes an empty Bundle and no viewTag, so a newly created fragment is shown without a
        // shared element.
        activity.findViewById(ViewIds.opiz_tydDohninc);
        return loadFragmentWithOptions(index, fragmentManager, fragmentFactory, new Bundle(), null);
    }

}
