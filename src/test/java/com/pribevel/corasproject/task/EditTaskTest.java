/*
 * Two tests of the task edit screen against the stub server. The first taps the first task in the
 * list and decodes the task the tap put into the intent, using the app's own Gson, so the
 * expectations come from the task itself. It renames the task and marks it completed, then reads
 * it back from the server to check the change and that its assignees and project are unchanged.
 * The second loads task 7, removes the AssignedTo field from its JSON, and checks that the screen
 * still opens and shows the title.
 */
package com.pribevel.corasproject.task;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pribevel.corasproject.R;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.di.RemoteModule;
import com.pribevel.corasproject.remote.entity.Status;
import com.pribevel.corasproject.remote.entity.Task;
import com.pribevel.corasproject.tasks.TaskListTest;
import com.pribevel.corasproject.ui.MainActivity;
import com.pribevel.corasproject.ui.task.CreateEditTaskActivity;
import com.pribevel.corasproject.ui.task.CreateEditTaskViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.pribevel.corasproject.TestSupport.done;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditTaskTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void tappedTaskIsEditedOnServer() {
        TestSupport.logInAnna();
        MainActivity main = TaskListTest.openMain(38).get();
        RecyclerView list = main.findViewById(R.id.tasksRecyclerView);
        // Tapping a row starts the edit screen with the task serialized into the "task" extra.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.taskCardView).performClick();
        // The start is not recorded at once, so the test peeks until it is there and then takes
        // it.
        TestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        // The same Gson the app configures, so the extra decodes as it was written.
        Task tapped = new RemoteModule().provideGson().fromJson(next.getStringExtra("task"), Task.class);
        // Built by hand from the recorded intent, since Robolectric does not launch it.
        CreateEditTaskActivity activity = Robolectric.buildActivity(CreateEditTaskActivity.class, next).setup().visible().get();
        TestSupport.settle();
        List<String> texts = TestSupport.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Edit task", tapped.getTitle(),
                tapped.getProject().getTitle(), tapped.getAssignedTo().get(0).getDisplayName(), "Save task")));

        ((EditText) activity.findViewById(R.id.titleEditTxt)).setText("Renamed");
        ((Spinner) activity.findViewById(R.id.statusSpinner)).setSelection(Status.COMPLETED.ordinal());
        // Lets the spinner selection and the text change reach the screen before saving.
        TestSupport.settle();
        activity.findViewById(R.id.createEditTaskBtn).performClick();
        // Waiting for the screen to finish keeps the server read below from running ahead of the
        // save.
        TestSupport.waitUntil(activity::isFinishing);

        // done blocks on the controller call; the task is read fresh from the server, not from the
        // screen.
        Task saved = done(new CreateEditTaskViewModel().tasksController.get(tapped.getId()));
        assertEquals("Renamed", saved.getTitle());
        assertEquals(Status.COMPLETED, saved.getStatus());
        // Fields the edit did not touch must come back unchanged.
        assertEquals(tapped.getAssignedTo(), saved.getAssignedTo());
        assertEquals(tapped.getProject().getId(), saved.getProject().getId());
    }

    @Test
    public void taskWithoutAssigneesOpens() {
        TestSupport.logInAnna();
        Gson gson = new RemoteModule().provideGson();
        // Task 7 is fetched and turned into a JSON tree with the same Gson, the form the screen
        // receives in its extra.
        JsonObject task = gson.toJsonTree(done(new CreateEditTaskViewModel().tasksController.get("7"))).getAsJsonObject();
        // With the key gone, the task arrives with no assignee data at all, the case this test
        // opens.
        task.remove("AssignedTo");
        // The intent has no component; buildActivity supplies the activity class.
        Intent intent = new Intent().putExtra("task", task.toString());
        CreateEditTaskActivity activity = Robolectric.buildActivity(CreateEditTaskActivity.class, intent).setup().visible().get();
        TestSupport.settle();
        assertTrue(TestSupport.texts(activity).contains(task.get("Title").getAsString()));
    }
}
