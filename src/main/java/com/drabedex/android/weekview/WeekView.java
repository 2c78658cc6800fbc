/*
 * Custom calendar view that draws a row of day columns holding tasks, with a day header and an
 * hour column that stay fixed on screen, an optional strip of draggable tasks at the top and a
 * task-info panel at the bottom. It lets the user scroll, fling, select and drag tasks between
 * days. Touches go through onTouchEvent to a gesture listener that scrolls via scrollContent,
 * selects tasks or starts drags; lifting the finger during a drag is turned here into a new task
 * time. Model and selection changes call scheduleRefresh, which runs refresh2 (panel stacking plus
 * layoutDays) and then invalidates. onDraw paints only what the WeekLayout built by refresh2
 * describes, so nothing but the white background appears until refresh2 has run with a nonzero
 * size and a model.
 */
package com.drabedex.android.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.drabedex.android.weekview.a.DragController;
import com.drabedex.android.weekview.a.FlingScroller;
import com.drabedex.android.weekview.a.GestureController;
import com.drabedex.android.weekview.b.DayHeaderView;
import com.drabedex.android.weekview.b.DayView;
import com.drabedex.android.weekview.b.DayViewContainer;
import com.drabedex.android.weekview.b.TaskDragView;
import com.drabedex.android.weekview.b.TaskInfoView;
import com.drabedex.android.weekview.b.TaskView;
import com.drabedex.android.weekview.b.TimeColumnView;
import com.drabedex.android.weekview.c.DayData;
import com.drabedex.android.weekview.c.Task;
import com.drabedex.android.weekview.c.TaskModel;
import com.drabedex.android.weekview.d.DateFormatter;
import com.drabedex.android.weekview.d.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WeekView extends View {
    /**
     * Set when a drop is rejected, so onDraw lays style.highlightPaint over the whole view until
     * fadeHandler fades it out.
     */
    public boolean highlightActive = false;
    private WeekViewFactory viewFactory;
    private Calendar todayDate;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    private TaskInfoView taskInfoView;
    private DayViewContainer dayViewContainer;
    private TaskDragView taskDragView;
    private DayHeaderView headerView;
    private TimeColumnView timeColumnView;
    /**
     * Currently selected task; the task-info panel, the hour-column marker and the onSingleTapUp
     * handling all read this.
     */
    private TaskView selectedTaskView;
    public WeekViewStyle style;
    /**
     * Rebuilt from scratch on every layoutDays call; it stays null until the first successful
     * refresh2, and onDraw and the change listener both check for that.
     */
    public WeekLayout layout;
    /**
     * Date of the first fully visible day column; horizontal scrolling and the model's min and max
     * dates move it a day or more at a time.
     */
    public Calendar displayDate;
    private boolean initialized;
    private TaskModel model;
    /**
     * When true, the next refresh2 recomputes the bounds of the info panel, drag strip, time
     * column, header and day container before laying out days.
     */
    private boolean forceLayoutElements;
    private OnTaskSelectListener selectTaskListener;
    private GestureController gestureDetector;
    private DateFormatter dateFormatter;
    /**
     * True until the first layoutDays finishes; it is passed to each DayView and to the info panel
     * so they can do first-time work once.
     */
    public boolean firstLayout;
    public FlingScroller gestureController;
    private TaskAdapter taskAdapter;
    private DragController dragController;
    /**
     * Pending vertical scroll target as a time of day, applied and reset by refresh2; -1 means no
     * request.
     */
    public int scrollToHour;
    private TaskModel.TaskChangeListener taskChangeListener;

    /**
     * Runs refresh2 and repaints on the next pass of the main loop. scheduleRefresh posts at most
     * one message, so a burst of changes within one pass produces a single refresh.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage (Message msg) {
            refresh2();
            invalidate();
        }
    };

    /**
     * Fades the reject highlight: each message lowers alpha by 25 and reposts after 16 ms.
     * Starting from 255, the steps are 230, 205 … 5 (ten frames); the next step would give -20, so
     * the highlight is switched off and alpha reset to 255 for the next use.
     */
    public Handler fadeHandler = new Handler() {
        @Override
        public void handleMessage (Message msg) {
            Paint paint = style.highlightPaint;
            int i = paint.getAlpha() - 25;

            if (i > 0) {
                paint.setAlpha(i);
                sendEmptyMessageDelayed(0, 16L);
                postInvalidate();
            } else {
                highlightActive = false;
                paint.setAlpha(255);
            }
        }
    };

    public interface OnTaskSelectListener {
        void onTaskSelected(Task t);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialized            = true;
        dateFormatter          = new DateFormatter();
        forceLayoutElements    = true;
        firstLayout            = true;
        scrollToHour           = -1;

        // Reacts to a task change from the model, but only once a layout exists. If the changed
        // task is selected, the info panel is marked for relayout; the task's own view is
        // repositioned, and a refresh is queued.
        taskChangeListener = new TaskModel.TaskChangeListener() {
            @Override
            public void onTaskChanged(Task task) {
                new StringBuilder("onTaskDataChange(").append(task).append(")");
                if(layout != null) {
                    if(selectedTaskView != null && task.equals(selectedTaskView.task)) {
                        taskInfoView.needsLayout = true;
                    }

                    TaskView taskView = taskAdapter.taskViews.get(task);
                    if(taskView != null) {
                        taskView.updatePosition();
                    }
                    scheduleRefresh();
                }
            }
        };

        // Routes gestures by region. The day container works in content coordinates, so scroll
        // offsets are added to touch points; the drag strip and info panel are drawn at fixed
        // screen positions, so they use raw touch points.
        gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // A long press during an active drag must not start a second one.
                if (dragController.isDragging())
                    return;
                if(dayViewContainer.bounds.contains(e.getX(), e.getY())) {
                    float x = e.getX() + getScrollX();
                    float y = e.getY() + getScrollY();

                    DayView day = getDayAt(x);
                    if (day != null) {
                        TaskView task = day.getTaskAt(x, y);
                        if (task != null) {
                            task.updatePosition();
                            day.weekView.getDragController().startDrag(task, new DayView.DayViewDropTarget(day));
                        }
                    }
                } else if(taskDragView.bounds.contains(e.getX(), e.getY())) {
                    // Drag strip hit test: the first task view whose bounds hold the raw touch
                    // point is taken.
                    final TaskDragView taskDragView = WeekView.this.taskDragView;
                    float x = e.getX();
                    float y = e.getY();

                    TaskView task = null;
                    for (TaskView taskView : taskDragView.taskViews) {
                        if (taskView.getBounds().contains(x, y)) {
                            task = taskView;
                            break;
                        }
                    }

                    if (task != null) {
                        // The task leaves the strip's list, and its bounds are shifted by the
                        // scroll offset from screen to content coordinates, before the drag
                        // begins.
                        taskDragView.tasks.remove(task.task);
                        task.bounds.offset(taskDragView.weekView.getScrollX(), taskDragView.weekView.getScrollY());

                        TaskView view = task;
                        if (view != null) {
                            view.updatePosition();
                            taskDragView.weekView.getDragController().startDrag(view, new TaskDragView.TaskDragDropTarget(taskDragView));
                        }
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if(dayViewContainer.bounds.contains(e.getX(), e.getY())) {
                    float x = e.getX() + getScrollX();
                    float y = e.getY() + getScrollY();

                    DayView day = getDayAt(x);
                    if (day != null) {
                        boolean handled = false;
                        TaskView task = day.getTaskAt(x, y);
                        if (task != null) {
                            task.updatePosition();
                            task.weekView.setSelectedTaskView(task);
                            handled = true;
                        }
                        if (!handled)
                            setSelectedTaskView(null);

                        return handled;
                    }
                } else if(taskInfoView.isVisible() && taskInfoView.bounds.contains(e.getX(), e.getY())) {
                    TaskInfoView taskInfoView = WeekView.this.taskInfoView;
                    float x = e.getX();
                    float y = e.getY();

                    for (TaskInfoView.TaskInfoItem item : taskInfoView.items) {
                        // Item bounds are relative to the item's owning view when it has one, so a
                        // copy is offset by that view's origin before the hit test, leaving the
                        // stored bounds unchanged.
                        RectF bounds = new RectF(item.bounds);

                        if(item.view != null) {
                            bounds.offset(item.view.bounds.left, item.view.bounds.top);
                        }

                        if(bounds.contains(x, y)) {
                            Task task = taskInfoView.lastTaskView.task;
                            item.selectListener.onTaskSelected(task);
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onFling (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if(dayViewContainer.bounds.contains(e1.getX(), e1.getY())) {
                    FlingScroller gc = gestureController;
                    // Any running fling is reset first, so a new fling replaces it rather than
                    // adding to it.
                    gc.reset();

                    if (Math.abs(velocityX) > 10 || Math.abs(velocityY) > 10) {
                        if (Math.abs(velocityX) > Math.abs(velocityY))
                            gc.orientation = FlingScroller.Orientation.HORIZONTAL;
                        else
                            gc.orientation = FlingScroller.Orientation.VERTICAL;

                        gc.velocityX = velocityX > 0 ? Math.min(velocityX, 3000) : Math.max(velocityX, -3000);
                        gc.velocityY = velocityY > 0 ? Math.min(velocityY, 3000) : Math.max(velocityY, -3000);

                        gc.startTime = AnimationUtils.currentAnimationTimeMillis();
                        gc.handler.sendEmptyMessageDelayed(0, 16);
                    }
                }

                return true;
            }

            @Override
            public boolean onDown (MotionEvent e) {
                // A new touch halts any fling animation in progress; returning true keeps the
                // detector delivering the rest of the gesture.
                gestureController.reset();
                return true;
            }

            @Override
            public boolean onScroll (MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (dragController.isDragging()) {
                    DragController dragController = WeekView.this.dragController;
                    // GestureDetector distances are previous minus current position, so they are
                    // negated to move the rectangle along with the finger.
                    float dx = -distanceX;
                    float dy = -distanceY;
                    dragController.dragRect.offset(dx, dy);
                    RectF container = dragController.weekView.getDayViewContainer().bounds;

                    float y = e1.getY();
                    float top = dragController.dragRect.top;

                    // Scrolls up when the rectangle passes the container top, but only for
                    // gestures that began at or below that top. Scrolling down starts once the
                    // rectangle's bottom passes the container bottom.
                    if (top < container.top && y >= container.top) {
                        float dy2 = dragController.dragRect.top - container.top;
                        dragController.weekView.scrollContent(0, dy2);
                    } else if (dragController.dragRect.bottom > container.bottom) {
                        float dy2 = dragController.dragRect.bottom - container.bottom;
                        dragController.weekView.scrollContent(0, dy2);
                    }

                    // Horizontal auto-scroll starts when the rectangle sticks out past a container
                    // edge by more than a fifth of a day column. With dayWidth 100, for example,
                    // the right edge must pass container.right + 20.
                    float scrollSize = dragController.weekView.getLayout().dayWidth * 0.2f;

                    if (dragController.dragRect.right - scrollSize > container.right) {
                        long currentTime = SystemClock.uptimeMillis();
                        // Throttled through lastScrollTime so at most one day-wide auto-scroll
                        // starts per second while the finger stays near the edge.
                        if (currentTime - dragController.lastScrollTime > 1000) {
                            dragController.lastScrollTime = currentTime;
                            WeekView weekView = dragController.weekView;
                            weekView.gestureController.startAutoScroll(-weekView.layout.dayWidth);
                        }
                    } else if (dragController.dragRect.left + scrollSize < container.left) {
                        long currentTime = SystemClock.uptimeMillis();
                        if (currentTime - dragController.lastScrollTime > 1000) {
                            dragController.lastScrollTime = currentTime;
                            WeekView weekView = dragController.weekView;
                            weekView.gestureController.startAutoScroll(weekView.layout.dayWidth);
                        }
                    }

                    dragController.weekView.postInvalidate();
                } else if(dayViewContainer.bounds.contains(e1.getX(), e1.getY()))
                    scrollContent(distanceX, distanceY);

                return true;
            }
        };

        style = new WeekViewStyle(context, attrs);
        viewFactory = new WeekViewFactory(this);
        gestureDetector = new GestureController(context, gestureListener);
        dragController = new DragController(this);

        // Today is truncated to midnight so it can be compared by equality with day dates in
        // layoutDays.
        todayDate = Calendar.getInstance();
        todayDate.set(Calendar.HOUR_OF_DAY, 0);
        todayDate.set(Calendar.MINUTE, 0);
        todayDate.set(Calendar.SECOND, 0);
        todayDate.set(Calendar.MILLISECOND, 0);

        // A clone, so moving the displayed date never changes todayDate.
        displayDate = (Calendar)todayDate.clone();

        // FlingScroller reports scroll deltas with the opposite sign to scrollContent, so its
        // listener negates them.
        gestureController = new FlingScroller(context, this);
        taskInfoView      = new TaskInfoView(this);
        dayViewContainer  = new DayViewContainer(this);
        taskDragView      = new TaskDragView(this);
        headerView        = new DayHeaderView(this);
        timeColumnView    = new TimeColumnView(this);
        taskAdapter       = new TaskAdapter(this);
        gestureController.scrollListener = new FlingScroller.ScrollListener() {
            @Override
            public void onScroll (float distanceX, float distanceY) {
                scrollContent(-distanceX, -distanceY);
            }
        };
    }

    public DateFormatter getDateFormatter() {
        return dateFormatter;
    }

    public TaskView getSelectedTaskView() {
        return selectedTaskView;
    }

    /**
     * Does nothing if the view is already selected. Otherwise it repositions the old view,
     * notifies the listener only when something is selected, and forces the panel pass, because
     * the info panel's bounds in refresh2 depend on the selected task's title.
     */
    public void setSelectedTaskView(TaskView selected) {
        if (selectedTaskView != selected) {
            if (selectedTaskView != null)
                selectedTaskView.updatePosition();

            selectedTaskView = selected;

            if (selectTaskListener != null && selected != null)
                selectTaskListener.onTaskSelected(selected.task);

            forceLayoutElements = true;
            scheduleRefresh();
        }
    }

    public void setOnSelectTaskListener(OnTaskSelectListener listener) {
        this.selectTaskListener = listener;
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollContent(x, y);
    }

    public Calendar getTodayDate() {
        return todayDate;
    }

    /**
     * Scrolls along whichever axis has the larger distance. Returns true only when a horizontal
     * scroll moved displayDate by a day; every other branch returns false.
     */
    public final boolean scrollContent(float distanceX, float distanceY) {
        boolean scrollStopped = true;
        RectF container = dayViewContainer.bounds;
        RectF days = dayViewContainer.daysRect;

        if (Math.abs(distanceX) > Math.abs(distanceY)) { // we are scrolling horizontally
            // check if we exceeded scroll bounds
            float scrollX = getScrollX() + distanceX;
            // When the day strip's right edge would come into view, the strip pages one day
            // forward (if the layout has one) and scrollX resets to 0, because refresh2 rebuilds
            // the strip for the new date. With no further day, the fling stops.
            if (days.right <= container.right + scrollX) {
                if (layout.hasNext) {
                    displayDate.add(Calendar.DAY_OF_MONTH, 1);
                    refresh2();
                    scrollTo(0, getScrollY());
                } else {
                    gestureController.stop();
                    scrollStopped = false;
                }
            } else if (days.left >= container.left + scrollX) {
                if (layout.hasPrevious) {
                    displayDate.add(Calendar.DAY_OF_MONTH, -1);
                    refresh2();
                    scrollTo(0, getScrollY());
                } else {
                    gestureController.stop();
                    scrollStopped = false;
                }
            } else {
                scrollTo((int)scrollX, getScrollY());
                scrollStopped = false;
            }
        } else {
            float scrollY = getScrollY() + distanceY;

            // Vertical scroll is clamped to [0, daysHeight - containerHeight]. For example, with
            // days 1440 tall and container 600, the limit is 840; from 800 with distanceY 100 the
            // target 900 is clamped to 840.
            if (scrollY < 0) {
                scrollTo(getScrollX(), 0);
                scrollStopped = false;
            }
            else if(scrollY > days.height() - container.height()) {
                scrollTo(getScrollX(), (int)(days.height() - container.height()));
                scrollStopped = false;
            }
            else {
                // Calls super.scrollBy because this class's scrollBy forwards to scrollContent and
                // would recurse.
                super.scrollBy(0, (int)distanceY);
                scrollStopped = false;
            }
        }

        return scrollStopped;
    }

    public WeekViewFactory getViewFactory() {
        return viewFactory;
    }

    /**
     * Takes x in content coordinates and returns the first day whose column covers it, using a
     * half-open range so adjacent columns never both match; returns null when no column covers x.
     */
    public final DayView getDayAt(float x) {
        for (DayView day : dayViewContainer) {
            if (x >= day.columnRect.left && x < day.columnRect.right) {
                return day;
            }
        }
        return null;
    }
    public WeekLayout getLayout() {
        return layout;
    }

    public WeekViewStyle getStyle() {
        return style;
    }

    public DragController getDragController() {
        return dragController;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is handled here, before the gesture detector sees the event: it either
        // finishes an active drag or, when no fling message is pending, starts the fling scroller.
        final int action = event.getAction();
        final float x;
        final float y;

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                if(dragController.isDragging()) {
                    x = event.getX() + getScrollX();
                    y = event.getY() + getScrollY();

                    DragController dragController = this.dragController;
                    // The target day is found from the horizontal centre of the drag rectangle in
                    // content coordinates, not from the finger position.
                    DayView day = dragController.weekView.getDayAt(dragController.dragRect.centerX() + dragController.weekView.getScrollX());
                    if (day != null) {
                        TaskView draggedView = dragController.draggedView;
                        // The drop top is measured from the day's top and clamped at 0, then moved
                        // up if the task would pass the column bottom. For example, with column
                        // height 1440, task height 120 and top 1400, bottom 1520 overruns by 80,
                        // so top becomes 1320 and bottom 1440.
                        float top = Math.max(dragController.dragRect.top + dragController.weekView.getScrollY() - day.bounds.top, 0.0F);
                        float bottom = draggedView.height + top;
                        if (bottom - day.columnRect.height() > 0.0F) {
                            top -= bottom - day.columnRect.height();
                            bottom = draggedView.height + top;
                        }

                        // find another task that the dropped one would overlap
                        TaskView collision = null;
                        // A drop is refused if its top or bottom edge lands inside another task,
                        // or it fully covers one; the dragged view itself is skipped.
                        for (TaskView taskView : day.taskViews) {
                            RectF taskBounds = taskView.bounds;
                            boolean topInside = taskBounds.contains(taskBounds.left, top);
                            boolean bottomInside = taskBounds.contains(taskBounds.left, bottom);
                            boolean covered = taskBounds.top >= top && taskBounds.bottom <= bottom;
                            if ((topInside || bottomInside || covered) && !taskView.equals(draggedView)) {
                                collision = taskView;
                                break;
                            }
                        }

                        boolean dropped;
                        if (collision == null) {
                            WeekLayout dayLayout = day.layout;
                            // The pixel offset becomes milliseconds through hourHeight. For
                            // example, top 90 with hourHeight 60 gives 1.5 times MILLIS_PER_HOUR
                            // after midnight of the target day.
                            int offset = (int) (DateUtils.MILLIS_PER_HOUR * top / dayLayout.hourHeight);
                            Calendar dropDate = Calendar.getInstance();
                            dropDate.setTime(day.date);
                            dropDate.set(Calendar.HOUR_OF_DAY, 0);
                            dropDate.set(Calendar.MINUTE, 0);
                            dropDate.set(Calendar.SECOND, 0);
                            dropDate.add(Calendar.MILLISECOND, offset);
                            // Seconds and milliseconds are cleared again after adding the offset,
                            // so the drop time falls on a whole minute.
                            dropDate.set(Calendar.SECOND, 0);
                            dropDate.set(Calendar.MILLISECOND, 0);

                            Task task = draggedView.task;
                            TaskModel model = day.weekView.getModel();
                            draggedView.updatePosition();
                            // A task that already has day data is added to the target day's data
                            // with its start set to the dropped time of day, then added to
                            // model.tasks and announced to listeners. Any other task goes through
                            // model.moveTask.
                            if (task.dayData != null) {
                                Date time = dropDate.getTime();
                                int start = DateUtils.timeOfDay(time);
                                model.getDayData(DateUtils.startOfDay(time)).addTask(task);
                                task.start = start;
                                model.tasks.add(task);
                                model.notifyTaskChanged(task);
                            } else {
                                model.moveTask(dropDate.getTime(), task);
                            }
                            draggedView.updatePosition();
                            day.refresh();
                            // Selecting the dropped view runs the selection and refresh path, so
                            // the info panel follows the moved task.
                            day.weekView.setSelectedTaskView(draggedView);
                            day.weekView.scheduleRefresh();
                            dropped = true;
                        } else {
                            dropped = false;
                        }

                        if (dropped) {
                            // On success the drag is ended by clearing draggedView after the drop
                            // listener has been told.
                            dragController.draggedView.setDropped(true);
                            dragController.dropListener.onDropped(dragController.draggedView);
                            dragController.draggedView = null;
                            dragController.weekView.scheduleRefresh();
                        } else {
                            // flash the view and vibrate to reject the drop
                            WeekView weekView = dragController.weekView;
                            weekView.highlightActive = true;
                            weekView.style.highlightPaint.setAlpha(255);
                            weekView.fadeHandler.sendEmptyMessageDelayed(0, 1000L);
                            try {
                                ((Vibrator) weekView.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(60L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            weekView.postInvalidate();
                        }
                    }
                    // Leaves the switch so a finished drag does not also start the fling scroller.
                    break;
                }
                if(!gestureController.handler.hasMessages(0))
                    gestureController.start();
                break;
        }

        // Every event, including the ACTION_UP handled above, still goes to the gesture detector;
        // the base View handles it only if the detector does not.
        boolean handled = gestureDetector.onTouchEvent(event);
        if(!handled) {
            handled = super.onTouchEvent(event);
        }
        return handled;
    }

    public DayViewContainer getDayViewContainer() {
        return dayViewContainer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        int dragX = getScrollX();
        int dragY = getScrollY();

        if(layout != null) {
            final int scrollX = getScrollX();
            final int scrollY = getScrollY();
            canvas.save();
            RectF daysClip = dayViewContainer.bounds;
            // The clip keeps day columns from drawing over the hour column on the left or the
            // header and strip above.
            canvas.clipRect(scrollX + daysClip.left, scrollY + daysClip.top, scrollX + daysClip.right, scrollY + getHeight());

            for (DayView dayView : dayViewContainer.dayViews) {
                RectF bounds = dayView.bounds;
                canvas.translate(bounds.left, bounds.top);

                Paint defaultBg = dayView.isToday ? dayView.todayPaint : dayView.dayPaint;
                canvas.drawRect(0, 0, dayView.width, dayView.layout.height, defaultBg);
                canvas.drawLines(dayView.lines, dayView.linePaint);

                final int scroll = dayView.weekView.getScrollY();
                final float visibleHeight = dayView.visibleHeight;
                for (TaskView task : dayView.taskViews) {
                    RectF taskBounds = task.bounds;
                    // Tasks lying fully above the scrolled top or below the visible height of the
                    // column are skipped.
                    if (taskBounds.bottom - scroll < 0 || taskBounds.top - scroll > visibleHeight)
                        continue;

                    canvas.translate(taskBounds.left, taskBounds.top);

                    task.draw(canvas);

                    canvas.translate(-taskBounds.left, -taskBounds.top);
                }

                canvas.translate(-bounds.left, -bounds.top);
            }
            canvas.restore();

            final int scrollX2 = getScrollX();
            final int scrollY2 = getScrollY();

            DayHeaderView headerView = this.headerView;

            // Translating by the vertical scroll keeps the header pinned to the top while it still
            // follows horizontal scrolling, so day names stay over their columns.
            canvas.translate(0, scrollY2 + headerView.bounds.top);
            RectF bounds = headerView.layout.dayViewContainer.daysRect;
            canvas.drawRect(bounds.left, 0, bounds.right, headerView.headerHeight, headerView.headerPaint);
            ArrayList<DayView> dayViews = headerView.weekView.getDayViewContainer().dayViews;

            // With dates shown, day names sit at a third of this height and date numbers at two
            // thirds; otherwise names are centred at half.
            float textY = headerView.headerHeight - headerView.textPaint.ascent() - headerView.textPaint.descent();
            if(headerView.showDate) {
                int i = 0;
                for(DayView day : dayViews) {
                    RectF dayBounds = day.bounds;
                    if (!day.dayData.tasks.isEmpty())
                        canvas.drawLine(dayBounds.left, headerView.headerHeight - 1, dayBounds.right, headerView.headerHeight - 1, headerView.linePaint);

                    float x = dayBounds.centerX();
                    canvas.drawText(headerView.dayNames[i], x, textY * 0.33f, headerView.boldPaint);
                    canvas.drawText(headerView.dateNumbers[i], x, textY * 0.66f, headerView.textPaint);
                    i++;
                }
            } else {
                int i = 0;
                for(DayView day : dayViews) {
                    float x = day.bounds.centerX();
                    canvas.drawText(headerView.dayNames[i], x, textY * 0.5f, headerView.boldPaint);
                    i++;
                }
            }

            // Covers the header area above the hour column so scrolled header text does not show
            // there.
            canvas.drawRect(scrollX2, 0, scrollX2 + timeColumnView.width, headerView.headerHeight, style.headerPaint);
            canvas.translate(0, -(scrollY2 + headerView.bounds.top));

            final int scrollX3 = getScrollX();
            final int scrollY3 = getScrollY();

            canvas.save();
            RectF clip = timeColumnView.bounds;
            canvas.clipRect(scrollX3 + clip.left, scrollY3 + clip.top, scrollX3 + clip.right, scrollY3 + clip.bottom);

            // Translating by the horizontal scroll pins the hour column to the left while it
            // scrolls vertically with the days.
            canvas.translate(scrollX3, timeColumnView.bounds.top);

            TimeColumnView timeColumnView = this.timeColumnView;
            TaskView selectedView = timeColumnView.weekView.getSelectedTaskView();
            // The selected task's time span is shaded in the hour column.
            if (selectedView != null) {
                Task task = selectedView.task;
                float top = timeColumnView.layout.getYForTime(task.start);
                float bottom = timeColumnView.layout.getYForTime(task.getEnd());
                canvas.drawRect(1, top, timeColumnView.width - 2, bottom, selectedView.selectedPaint);
            }

            // A line marks the current time of day, which is captured in layoutDays.
            float y = timeColumnView.layout.getYForTime(timeColumnView.currentMinutes);
            canvas.drawLine(0, y, timeColumnView.width, y, timeColumnView.linePaint);

            int des = timeColumnView.weekView.getScrollY();
            float comp = timeColumnView.width * 0.5f;

            // Labels the 23 inner hour lines, hours 1 through 23, skipping labels scrolled out of
            // the visible range.
            for (int i = 0; i < 23; i++) {
                y = timeColumnView.layout.getYForTime((i + 1) * DateUtils.MILLIS_PER_HOUR);
                if (y - des < 0 || y - des > timeColumnView.visibleHeight)
                    continue;
                canvas.drawText(timeColumnView.hourLabels[i], comp, y, timeColumnView.textPaint);
            }

            canvas.restore();

            if(dragController.isDragging()) {
                canvas.save();
                // The drag bitmap's rectangle is kept in screen coordinates, so the scroll offset
                // is added back here.
                canvas.translate(dragX, dragY);
                DragController dragController = this.dragController;
                canvas.drawBitmap(dragController.dragBitmap, dragController.dragRect.left, dragController.dragRect.top, dragController.weekView.getStyle().bitmapPaint);
                canvas.restore();
            }

            if(taskInfoView.isVisible()) {
                canvas.save();
                RectF rect = taskInfoView.bounds;
                canvas.translate(rect.left + dragX, rect.top + dragY);
                taskInfoView.draw(canvas);
                canvas.restore();
            }
            
            TaskDragView taskDragView = WeekView.this.taskDragView;

            if(taskDragView.hasTasks()) {
                canvas.save();
                RectF containerBounds = taskDragView.bounds;
                canvas.translate(containerBounds.left + dragX, containerBounds.top + dragY);

                for (TaskView taskView : taskDragView.taskViews) {
                    RectF bounds2 = taskView.bounds;
                    canvas.translate(bounds2.left, bounds2.top);

                    taskView.draw(canvas);

                    canvas.translate(-bounds2.left, -bounds2.top);
                }

                canvas.restore();
            }

            if(highlightActive) {
                canvas.translate(dragX, dragY);
                canvas.drawRect(0, 0, getWidth(), getHeight(), style.highlightPaint);
                canvas.translate(-dragX, -dragY);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        forceLayoutElements = true;
        refresh2();
    }

    /**
     * Coalesces refresh requests: a new message is posted only if none is pending.
     */
    public final void scheduleRefresh() {
        if (!refreshHandler.hasMessages(0)) {
            refreshHandler.sendEmptyMessage(0);
        }
    }

    public TaskModel getModel() {
        return model;
    }

    /**
     * Hooks this view's change listener into the model; replacing the model does not detach the
     * listener from the old one.
     */
    public void setModel(TaskModel model) {
        this.model = model;
        model.changeListener = taskChangeListener;
    }

    /**
     * Skips all work until the view has a nonzero size and a model, so onLayout calls before then
     * are harmless.
     */
    public final void refresh2() {
        new StringBuilder("refresh(forceLayoutElements = ").append(forceLayoutElements).append(")");

        final int width = getWidth();
        final int height = getHeight();

        if(height == 0 || width == 0)
            return;

        if(model == null)
            return;

        // lay out the elements again if requested
        if(forceLayoutElements) {
            forceLayoutElements = false;
            if(taskInfoView.isVisible()) {
                TaskInfoView taskInfoView = this.taskInfoView;
                // The info panel sits at the bottom: its title text is wrapped to the width left
                // after one button per item. Its height is the larger of text height plus title
                // text size plus two paddings, or button size plus one padding.
                int textWidth = (int) (width - taskInfoView.buttonSize * taskInfoView.items.size());
                String title = taskInfoView.weekView.getSelectedTaskView().task.title;
                taskInfoView.setBounds(0, height - Math.max(new StaticLayout(title, taskInfoView.textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F,
                        false).getHeight() + taskInfoView.titlePaint.getTextSize() + taskInfoView.padding * 2.0F, taskInfoView.buttonSize + taskInfoView.padding), width, height);
            } else {
                taskInfoView.setBounds(0, 0, 0, 0);
            }

            float dragY = 0;

            if(taskDragView.hasTasks()) {
                TaskDragView taskDragView = this.taskDragView;

                // When the drag strip has tasks it takes the top band, two paddings plus one task
                // high, and pushes everything below down by that height.
                taskDragView.setBounds(0, 0, width, taskDragView.padding * 2.0F + taskDragView.taskHeight);
                dragY += taskDragView.height;
            }

            // Vertical stack from top: drag strip, header, then the time column and day container
            // side by side; both end above the info panel.
            timeColumnView.setFrame(0, dragY + headerView.getHeaderHeight(), timeColumnView.maxWidth, height - taskInfoView.height);
            headerView.setFrame(timeColumnView.bounds.right, dragY, width - timeColumnView.width, headerView.getHeaderHeight());
            dragY += headerView.headerHeight;
            dayViewContainer.setBounds(timeColumnView.bounds.right, dragY, width, height - taskInfoView.height);
        }
        
        // create new day views layout
        layoutDays(width);

        // Applies a pending scroll request after layoutDays, since it needs the new layout.
        // Integer division rounds the time down to a whole hour, so 1.5 hours' worth of
        // milliseconds scrolls to the 1-hour line.
        if(scrollToHour != -1) {
            final int time = (scrollToHour / DateUtils.MILLIS_PER_HOUR) * DateUtils.MILLIS_PER_HOUR;
            final int destY = layout.getYForTime(time);
            scrollToHour = -1;
            scrollContent(0, destY - getScrollY());
        }
    }

    /**
     * Builds a new WeekLayout around displayDate, loads one extra day on each side, and positions
     * cached or new DayViews so that the left buffer day sits just outside the container.
     */
    private void layoutDays(int width) {
        int numDays = style.dayCount;
        float dayHeight = (24 * style.hourHeight);
        float dayWidth = (width - timeColumnView.width) / numDays;

        Date startDate = displayDate.getTime();

        // displayDate is clamped so the first shown day is not before model.minDate. If the last
        // shown day (start plus numDays - 1 days) passes model.maxDate, displayDate moves back by
        // the excess; with 7 days and maxDate two days before the last, it moves back two days.
        if(model.minDate != null && startDate.compareTo(model.minDate) < 0) {
            displayDate.setTime(model.minDate);
            startDate = displayDate.getTime();
        }

        if(model.maxDate != null) {
            Date endDate = new Date(startDate.getTime() + (DateUtils.MILLIS_PER_DAY * (numDays - 1)));
            long dt = model.maxDate.getTime() - endDate.getTime();
            if(dt < 0) {
                displayDate.add(Calendar.MILLISECOND, (int)dt);
            }
        }

        Calendar date = (Calendar)displayDate.clone();
        // Loading starts one day before displayDate to provide the left buffer day.
        date.add(Calendar.DAY_OF_MONTH, -1);
        layout = new WeekLayout(dayHeight, dayWidth, displayDate, numDays);

        // create list of days and surrounding days
        int daysToLoad = layout.dayCount + 2;

        for (int i = 0; i < daysToLoad; i++) {
            Date displayDate = date.getTime();
            DayData day = model.getDayData(displayDate);
            // A missing day in the first slot means there is no previous day, so the visible days
            // start at index 0. A missing day after some were found means there is no next day.
            if (day != null) {
                layout.days.add(day);
            } else if (i == 0) {
                layout.hasPrevious = false;
                layout.firstDayIndex = 0;
            } else if (!layout.days.isEmpty()) {
                layout.hasNext = false;
            }
            date.add(Calendar.DAY_OF_MONTH, 1);
        }

        // After the loop date is one day past the last loaded slot; if the model has nothing
        // there, paging forward is disabled.
        if (model.getDayData(date.getTime()) == null) {
            layout.hasNext = false;
        }

        layout.dayViewContainer = this.dayViewContainer;

        DayViewContainer dayViewContainer = this.dayViewContainer;
        WeekLayout weekLayout = layout;
        boolean first = firstLayout;
        Date today = dayViewContainer.weekView.getTodayDate().getTime();
        float columnWidth = weekLayout.dayWidth;
        float daysHeight = weekLayout.height;
        float spacing = dayViewContainer.weekView.getStyle().daySpacing;
        int firstDayIndex = weekLayout.firstDayIndex;
        // Shifts the strip left by the buffer day. For example, with firstDayIndex 1, columnWidth
        // 100 and container left 40, the strip starts at -60, so the first visible day begins at
        // 40.
        float left = dayViewContainer.bounds.left - firstDayIndex * columnWidth;
        float top = dayViewContainer.bounds.top;
        ArrayList<DayData> days = weekLayout.days;
        int size = days.size();
        dayViewContainer.daysRect = new RectF(left, top, size * columnWidth + left, daysHeight + top);

        // reuse cached day views where possible
        ArrayList<DayView> dayViews = new ArrayList<>(days.size());
        for (DayData dayData : days) {
            Date dayDate = dayData.date;
            // DayViews are cached by DayData, so paging reuses views for days still in range; each
            // one is reframed, with daySpacing taken off its width as a gap.
            DayView dayView = dayViewContainer.dayViewCache.get(dayData);
            if (dayView == null) {
                dayView = new DayView(dayViewContainer.weekView, dayDate);
                dayView.dayData = dayData;
                dayViewContainer.dayViewCache.put(dayData, dayView);
            }
            dayView.setFrame(left, top, columnWidth - spacing, dayViewContainer.height);
            dayView.isToday = today.equals(dayDate);
            dayView.setLayout(weekLayout, first);
            dayViews.add(dayView);
            left += columnWidth;
        }
        dayViewContainer.dayViews = dayViews;

        headerView.setLayout(layout);
        timeColumnView.layout = layout;
        // Captured on each layout; the now line in onDraw moves only when a refresh happens.
        timeColumnView.currentMinutes = DateUtils.timeOfDay(new Date());

        TaskInfoView infoView = this.taskInfoView;
        boolean forceUpdate = firstLayout;
        TaskView selectedView = infoView.weekView.getSelectedTaskView();
        if (selectedView != null) {
            // The info panel is rebuilt when the selection changed, when a task change marked it,
            // or on the first layout. An animatedHeight of -1 marks the panel as not yet animated
            // and restarts its animation.
            if (selectedView != infoView.lastTaskView || infoView.needsLayout || forceUpdate) {
                infoView.update();
            }
            if (infoView.animatedHeight == -1.0F) {
                infoView.animatedHeight = infoView.textLayout.getHeight();
                infoView.animationHandler.removeMessages(0);
                infoView.animationHandler.sendEmptyMessage(0);
            }
        } else {
            infoView.animatedHeight = -1.0F;
        }

        taskDragView.setLayout(layout);

        // Cleared last, after every component has seen the first-layout flag.
        firstLayout = false;
    }

    @Override
    protected void onDetachedFromWindow () {
        super.onDetachedFromWindow();

        DayViewContainer dayViewContainer = this.dayViewContainer;
        for (DayView dayView : dayViewContainer.dayViewCache.snapshot().values()) {
            dayView.release();
        }
        dayViewContainer.dayViewCache.trimToSize(0);
        dayViewContainer.dayViews.clear();
        System.gc();
    }

    public TaskInfoView getTaskInfoView() {
        return taskInfoView;
    }

    public TaskDragView getTaskDragView() {
        return taskDragView;
    }

    public TaskAdapter getTaskAdapter() {
        return taskAdapter;
    }
}
