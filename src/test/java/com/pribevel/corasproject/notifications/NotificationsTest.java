/*
 * Has Ben edit his task 5 twice to create two notifications for Anna, then opens her notifications
 * screen from MainActivity's toolbar. The tests check the list order, pull-to-refresh, what
 * tapping an item opens or toasts, and how a notification's HTML text renders. They also check
 * that closing both screens removes every observer of the notifications LiveData. Each edit is
 * saved through a TasksController taken from a fresh CreateEditTaskViewModel, and done waits until
 * the save stops loading.
 */
package com.pribevel.corasproject.notifications;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.controller.Resource;
import com.pribevel.corasproject.controller.entity.NotificationBase;
import com.pribevel.corasproject.controller.tasks.TasksController;
import com.pribevel.corasproject.remote.entity.Member;
import com.pribevel.corasproject.remote.entity.Status;
import com.pribevel.corasproject.remote.entity.Task;
import com.pribevel.corasproject.ui.MainActivity;
import com.pribevel.corasproject.ui.notifications.NotificationsActivity;
import com.pribevel.corasproject.ui.notifications.NotificationsViewModel;
import com.pribevel.corasproject.ui.task.CreateEditTaskActivity;
import com.pribevel.corasproject.ui.task.CreateEditTaskViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.pribevel.corasproject.TestSupport.pullToRefresh;
import static com.pribevel.corasproject.TestSupport.done;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Expected list texts for the two edits made in setUp.
     */
    private static final String ASSIGNED = "Ben Carter assigned you to 'Budget 1'";
    private static final String STATUS = "Ben Carter changed the status of 'Budget 1' to In Progress";

    private Task task;
    private ActivityController<MainActivity> mainScreen;
    private ActivityController<NotificationsActivity> screen;
    private NotificationsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Ben assigns Anna to his task 5, then, a second later, changes its status.
        TestSupport.logIn("ben@example.com", "secret2");
        // done waits until the load leaves LOADING and returns its data, so task holds task 5 as
        // Ben sees it.
        task = done(tasks().get("5"));
        ((List<Member>) task.getAssignedTo()).add(new Member("u1", "Anna Berg", "anna@example.com"));
        done(tasks().edit(task));
        // The pause puts the second edit more than a second after the first, so the two
        // notifications have distinct times and sort in a fixed order.
        Thread.sleep(1100);
        task.setStatus(Status.IN_PROGRESS);
        done(tasks().edit(task));
        // Anna opens her notifications from the toolbar.
        TestSupport.logInAnna();
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = mainScreen.get();
        TestSupport.waitUntil(() -> main.findViewById(R.id.notificationsLayout) != null);
        main.findViewById(R.id.notificationsLayout).performClick();
        screen = Robolectric.buildActivity(NotificationsActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().visible();
        activity = screen.get();
        list = activity.findViewById(R.id.notificationsRecyclerView);
        // A view holder at position 1 means at least two rows are bound, so both notifications
        // have loaded.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        TestSupport.settle();
    }

    private static TasksController tasks() {
        // Each call makes a new view model only to borrow its injected tasks controller.
        return new CreateEditTaskViewModel().tasksController;
    }

    private Intent tap(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A tap ends in a toast, a started activity or both; getNextStartedActivity returns null
        // when only a toast came.
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > 0 || shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsNewestFirstRefreshesAndOpensTask() throws Exception {
        List<String> texts = TestSupport.texts(activity);
        // STATUS is newer, so it must appear above ASSIGNED; the message prints all texts if the
        // check fails.
        assertTrue(texts.toString(), texts.indexOf(STATUS) >= 0 && texts.indexOf(STATUS) < texts.indexOf(ASSIGNED));

        task.setStatus(Status.COMPLETED);
        done(tasks().edit(task));
        pullToRefresh(activity.findViewById(R.id.swipeRefreshLayout));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(TestSupport.texts(activity).contains("Anna Berg changed the status of 'Budget 1' to Completed"));

        // The newest opens the task by its id, with no "updated" toast.
        Intent edit = tap(0);
        assertNull(ShadowToast.getTextOfLatestToast());
        CreateEditTaskActivity editor = Robolectric.buildActivity(CreateEditTaskActivity.class, edit).setup().visible().get();
        TestSupport.settle();
        texts = TestSupport.texts(editor);
        assertTrue(texts.toString(), texts.containsAll(List.of("Edit task", "Completed", "City Library", "Ben Carter", "Anna Berg")));
    }

    @Test
    public void olderNotificationWarnsAndOneWithoutTaskShowsToast() {
        // Position 1 is the assignment notification, and the later status change makes it out of
        // date, so the task opens with a warning toast.
        assertEquals("5", tap(1).getStringExtra("taskId"));
        assertEquals("This task has been updated since", ShadowToast.getTextOfLatestToast());

        NotificationsViewModel viewModel = ViewModelProviders.of(activity).get(NotificationsViewModel.class);
        List<NotificationBase> items = new ArrayList<>(viewModel.getNotificationsResource().getValue().getData());
        items.add(0, new NotificationBase("<b>Welcome</b>", null, new Date(), null));
        // Setting the controller's LiveData directly adds a notification with no task, bypassing
        // the server.
        viewModel.getNotificationsController().getNotifications().setValue(new Resource<>(Resource.Status.SUCCESS, items, null));
        TestSupport.waitUntil(() -> TestSupport.texts(activity).contains("Welcome"));
        TextView welcome = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.descriptionTxt);
        // Once the <b> tag is parsed, the seven characters of Welcome carry exactly one bold
        // StyleSpan.
        assertEquals(1, ((Spanned) welcome.getText()).getSpans(0, 7, StyleSpan.class).length);
        // Clears the earlier toast so that tap waits for a new one.
        ShadowToast.reset();
        assertNull(tap(0));
        assertEquals("This notification has no task", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedScreensStopObservingNotifications() {
        NotificationsViewModel viewModel = ViewModelProviders.of(activity).get(NotificationsViewModel.class);
        // Both screens are destroyed because the check covers every observer of the shared
        // LiveData.
        screen.pause().stop().destroy();
        mainScreen.pause().stop().destroy();
        assertFalse(viewModel.getNotificationsController().getNotifications().hasObservers());
    }
}
