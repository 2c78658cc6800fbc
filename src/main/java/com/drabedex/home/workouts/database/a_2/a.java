/*
 * Copies R.raw.db_config into a static final field of the same name.
 */
package com.drabedex.home.workouts.database.a_2;

import com.drabedex.home.workouts.R;

/**
 * Raw resource ids the code reads through this class, set from the generated R.
 */
public final class a {
    public static final int db_config = R.raw.db_config;
}
