/*
 * Hosts a WorkoutDataFragment with the tablet layout enabled, placed in the window's content
 * container. AdsConsentActivity starts this activity for a result with request code 1235.
 */
package com.drabedex.home.workouts.free;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.about.WorkoutDataFragment;

import com.drabedex.home.workouts.R;

public class IapActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_iap);

        WorkoutDataFragment workoutDataFragment = new WorkoutDataFragment();
        // The flag is set before the transaction commits, so the fragment already has it when it
        // builds its views.
        workoutDataFragment.useTabletLayout = true;
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, workoutDataFragment)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
