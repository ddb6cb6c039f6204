/*
 * One end-to-end test of creating a task. The add-task tab in MainActivity starts
 * CreateEditTaskActivity, and the test builds that screen from the recorded intent. It fills every
 * field through the screen's views and dialogs, then submits. Finally it queries the server by
 * title through a fresh CreateEditTaskViewModel's tasks controller and checks each stored field.
 * The stub server started in setUp and Anna's login supply the projects and people the pickers
 * offer.
 */
package com.pribevel.corasproject.task;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.binding.date.DateToStringConverter;
import com.pribevel.corasproject.remote.entity.Status;
import com.pribevel.corasproject.remote.entity.Task;
import com.pribevel.corasproject.ui.MainActivity;
import com.pribevel.corasproject.ui.task.CreateEditTaskActivity;
import com.pribevel.corasproject.ui.task.CreateEditTaskViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void addTaskTabCreatesTaskOnServer() {
        TestSupport.logInAnna();
        // Not made visible: MainActivity is needed only to record the activity the tab starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.bottomTabLayout)).getTabAt(MainActivity.ADD_TASK).select();
        // Robolectric records started activities instead of launching them, so the edit screen is
        // built by hand from the recorded intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        CreateEditTaskActivity activity = Robolectric.buildActivity(CreateEditTaskActivity.class, next).setup().visible().get();
        Spinner projects = activity.findViewById(R.id.projectsSpinner);
        // The project list loads asynchronously; settle lets it arrive before the spinner is
        // counted.
        TestSupport.settle();
        assertEquals(3, projects.getAdapter().getCount());
        assertTrue(TestSupport.texts(activity).containsAll(List.of("New task", "My work", "Anna Berg", "Create task")));

        ((EditText) activity.findViewById(R.id.titleEditTxt)).setText("Site visit");
        ((Spinner) activity.findViewById(R.id.statusSpinner)).setSelection(1);
        // The key-activity switch sets the milestone flag that is checked as true below.
        activity.findViewById(R.id.keyActivitySwitch).performClick();
        // Entry 1 is project p1, Bridge Renovation, as the checks below show.
        projects.setSelection(1);
        TestSupport.settle();
        // The assignee area opens a list dialog; item 1 is Ben Carter (u2), confirmed with the
        // positive button.
        activity.findViewById(R.id.assignedToFlexBox).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker.getListView()).performItemClick(1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        long now = SystemClock.uptimeMillis();
        // The end date field reacts to an ACTION_UP touch, so one is sent directly at (1, 1)
        // inside the view, with down and event time both now.
        activity.findViewById(R.id.endDateValueTxt).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // The date dialog is shown asynchronously, so the test waits until it is the latest
        // dialog.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (2031, 4, 20) is 20 May 2031, shown as 5/20/2031.
        date.updateDate(2031, 4, 20);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ((EditText) activity.findViewById(R.id.wordEditTxt)).setText("8");
        ((EditText) activity.findViewById(R.id.actualWorkEditTxt)).setText("3");
        TestSupport.settle();
        // Confirms the picked project, assignee and date reached the form before it is submitted.
        assertTrue(TestSupport.texts(activity).containsAll(List.of("Bridge Renovation", "Ben Carter", "5/20/2031")));
        activity.findViewById(R.id.createEditTaskBtn).performClick();
        // The test waits for the screen to finish before reading the server.
        TestSupport.waitUntil(activity::isFinishing);

        // An OData filter on the title finds the new task among the first 50; the result's first
        // part is the task list.
        List<Task> found = TestSupport.done(new CreateEditTaskViewModel().tasksController.getAll(0, 50, null, "Title eq 'Site visit'", false)).getFirst();
        assertEquals(1, found.size());
        Task task = found.get(0);
        // Status spinner position 1, chosen above, maps to IN_PROGRESS.
        assertEquals(Status.IN_PROGRESS, task.getStatus());
        assertEquals(true, task.getMilestone());
        assertEquals("p1", task.getProject().getId());
        assertEquals("the Bridge Renovation task", "1", task.getParentId());
        assertEquals("u2", task.getAssignedTo().get(0).getId());
        assertEquals(1, task.getAssignedTo().size());
        assertEquals("5/20/2031", DateToStringConverter.toString(task.getEndDate()));
        assertEquals("8", task.getWork());
        assertEquals("3", task.getActualWork());
    }
}
