package com.pribevel.corasproject.tasks;

import android.support.v7.widget.RecyclerView;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.controller.tasks.TasksController;
import com.pribevel.corasproject.databinding.TemplateTaskBinding;
import com.pribevel.corasproject.remote.entity.Status;
import com.pribevel.corasproject.remote.entity.Task;
import com.pribevel.corasproject.ui.MainActivity;
import com.pribevel.corasproject.ui.login.LoginActivity;
import com.pribevel.corasproject.ui.tasks.TasksViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 task list, J5 sort, and the list's error paths. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void listPagesOnScrollRefreshesAndShowsNotificationBadge() {
        TestSupport.logInAnna();
        // A status change on one of Anna's tasks leaves her a notification.
        TasksController tasks = new TasksViewModel().tasksController;
        Task task = TestSupport.done(tasks.get("32"));
        task.setStatus(Status.IN_PROGRESS);
        TestSupport.done(tasks.edit(task));

        MainActivity main = openMain(38).get();
        RecyclerView list = main.findViewById(R.id.tasksRecyclerView);
        assertEquals("Inspection 2", titleAt(list, 0));
        TextView badge = main.findViewById(R.id.notificationsLayout).findViewById(R.id.view_alert_count_textview);
        assertTrue(badge.isShown());
        assertEquals("1", badge.getText().toString());

        list.scrollBy(0, 100000);
        TestSupport.settle();
        assertEquals(45, list.getAdapter().getItemCount());

        TestSupport.pullToRefresh(main.findViewById(R.id.swipeRefreshLayout));
        TestSupport.settle();
        assertEquals(38, list.getAdapter().getItemCount());
    }

    @Test
    public void sortByStatusShowsNotStartedFirstAndIndicator() {
        TestSupport.logInAnna();
        MainActivity main = openMain(38).get();
        RecyclerView list = main.findViewById(R.id.tasksRecyclerView);
        main.findViewById(R.id.sortLayout).performClick();
        PopupWindow popup = shadowOf(TestSupport.app()).getLatestPopupWindow();
        assertEquals("[Sort by, Date, Date, Status, Project, Title]", TestSupport.texts(popup.getContentView()).toString());
        ViewGroup values = (ViewGroup) popup.getContentView();
        values.getChildAt(2).performClick();
        TestSupport.waitUntil(() -> "Survey 1".equals(titleAt(list, 0)));
        assertTrue(main.findViewById(R.id.sortIndicator).isShown());
    }

    @Test
    public void serverErrorShowsToastAndExpiredSessionLogsOut() {
        TestSupport.logInAnna();
        ActivityController<MainActivity> controller = openMain(38);
        MainActivity main = controller.get();
        RecyclerView list = main.findViewById(R.id.tasksRecyclerView);

        // The server forgets the session: a refresh fails, and the next resume logs out.
        TestSupport.SERVER.reset();
        TestSupport.pullToRefresh(main.findViewById(R.id.swipeRefreshLayout));
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
        assertEquals(38, list.getAdapter().getItemCount());

        controller.pause().resume();
        TestSupport.waitUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(TestSupport.settings().getTasksListId());
    }

    /** Opens the main screen (after a log-in) and checks that the task list shows that many rows. */
    public static ActivityController<MainActivity> openMain(int rows) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        // The toolbar menu first, so that the count the return fetches reaches its badge.
        TestSupport.waitUntil(() -> main.findViewById(R.id.notificationsLayout) != null);
        TestSupport.returnTo(controller);
        assertEquals(rows, ((RecyclerView) main.findViewById(R.id.tasksRecyclerView)).getAdapter().getItemCount());
        return controller;
    }

    static String titleAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) return null;
        TemplateTaskBinding binding = DataBindingUtil.getBinding(holder.itemView);
        return binding.taskTitleTxt.getText().toString();
    }

}
