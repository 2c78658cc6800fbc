/*
 * Re-exports the task screen's view ids from the generated R: the container, plus the start,
 * pause, stop, previous and next buttons.
 */
package app.core.tasks.base;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class TaskViewIds {
    public static final int task_btnNext = R.id.task_btnNext;
    public static final int task_btnPause = R.id.task_btnPause;
    public static final int task_btnPrevious = R.id.task_btnPrevious;
    public static final int task_btnStart = R.id.task_btnStart;
    public static final int task_btnStop = R.id.task_btnStop;
    public static final int task_container = R.id.task_container;
}
