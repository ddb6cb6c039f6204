/*
 * Tests status changes on the task list. The swipe test logs in and opens the list, then drags row
 * 1 rightwards with swipe; that row is the task Inspection 2, with id 32. It polls the server
 * until that task is in progress and then checks the row's new status labels. The other test
 * checks StatusExtensions, which gives the status before and after a given one and null past
 * either end.
 */
package com.pribevel.corasproject.tasks;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.controller.tasks.TasksController;
import com.pribevel.corasproject.remote.entity.Status;
import com.pribevel.corasproject.ui.MainActivity;
import com.pribevel.corasproject.ui.tasks.TasksViewModel;
import com.pribevel.corasproject.util.tasks.StatusExtensions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Changing a task's status by swiping, and status stepping at both ends. */
@RunWith(RobolectricTestRunner.class)
public class SwipeStatusTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void swipingRightStepsCompletedTaskBackToInProgressOnServer() {
        TestSupport.logInAnna();
        MainActivity main = TaskListTest.openMain(38).get();
        RecyclerView list = main.findViewById(R.id.tasksRecyclerView);
        // The swipe below relies on row 1 being this task.
        assertEquals("Inspection 2", TaskListTest.titleAt(list, 1));

        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // y is the middle of row 1 in the list's own coordinates, so every event of the gesture
        // lands on that row.
        float y = row.getTop() + row.getHeight() / 2f;
        // A drag from x 20 to x 260.
        swipe(list, 20, 260, y);

        // A fresh view model's controller reads the task from the server, not from the list.
        TasksController tasks = new TasksViewModel().tasksController;
        // The update is asynchronous, so task 32, shown as Inspection 2, is read again until it is
        // in progress.
        TestSupport.waitUntil(() -> TestSupport.done(tasks.get("32")).getStatus() == Status.IN_PROGRESS);
        // Lets the list rebind the row before its text is read.
        TestSupport.settle();
        // The row now offers Not started to the left and Completed to the right.
        assertEquals("[Not started, Completed, Inspection 2, Anna Berg, Bridge Renovation, 3/14/2024]",
                TestSupport.texts(list.findViewHolderForAdapterPosition(1).itemView).toString());
    }

    @Test
    public void statusStepsStopAtBothEnds() {
        StatusExtensions s = StatusExtensions.INSTANCE;
        // Stepping stops at the ends: NOT_STARTED has no previous status and COMPLETED no next, so
        // both calls give null.
        assertNull(s.getPrevious(Status.NOT_STARTED));
        assertEquals(Status.IN_PROGRESS, s.getNext(Status.NOT_STARTED));
        assertEquals(Status.IN_PROGRESS, s.getPrevious(Status.COMPLETED));
        assertNull(s.getNext(Status.COMPLETED));
    }

    private static void swipe(View view, float fromX, float toX, float y) {
        long down = SystemClock.uptimeMillis();
        // Every event shares this down time, which ties them into one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Moves at x 40, 60 and so on up to 260, twelve in all, so the list sees a gradual drag it
        // can track.
        for (float x = fromX + 20; x <= toX; x += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The UP at toX ends the drag; settle then runs the work the swipe posted.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, toX, y, 0));
        TestSupport.settle();
    }
}
