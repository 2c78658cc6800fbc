// Stand-in for Google Fit's Session (not served): a named activity between two times.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public class Session {
    public final String name;
    public final String identifier;
    public final String activity;
    public final String description;
    public final long startTimeMillis;
    public final long endTimeMillis;

    Session(a_2 builder) {
        name = builder.name;
        identifier = builder.identifier;
        activity = builder.activity;
        description = builder.e;
        startTimeMillis = builder.startTimeMillis;
        endTimeMillis = builder.endTimeMillis;
    }

    /** End time in the unit. */
    public long a(TimeUnit unit) {
        return unit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    /** Builder */
    public static class a_2 {
        String name;
        String identifier;
        String activity;
        /** Description. */
        public String e;
        long startTimeMillis;
        long endTimeMillis;

        public a_2() {
        }

        /** Name. */
        public a_2 c(String name) {
            this.name = name;
            return this;
        }

        /** Identifier. */
        public a_2 b(String identifier) {
            this.identifier = identifier;
            return this;
        }

        /** Activity type. */
        public a_2 a(String activity) {
            this.activity = activity;
            return this;
        }

        /** Start time. */
        public a_2 b(long time, TimeUnit unit) {
            startTimeMillis = unit.toMillis(time);
            return this;
        }

        /** End time. */
        public a_2 a(long time, TimeUnit unit) {
            endTimeMillis = unit.toMillis(time);
            return this;
        }

        /**
         * Builds without checks, whereas Google Fit's builder rejects a session with no start time
         * or with an end before its start.
         */
        public Session a() {
            return new Session(this);
        }
    }
}
