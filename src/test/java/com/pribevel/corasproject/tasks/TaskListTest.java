/*
 * Robolectric tests of the main screen's task list, run against the server that setUp starts
 * through TestSupport. Each test logs in as Anna and then either opens MainActivity through
 * openMain or drives a TasksViewModel directly, checking paging, pull-to-refresh, the notification
 * badge, sorting, screen recreation and the error paths. openMain waits for the toolbar menu
 * before returning to the activity and asserts the expected row count. tasksViewModel and titleAt
 * read the screen's state back for the assertions. The counts asserted (38 rows after a first load
 * or a refresh, 45 once a second page arrives) depend on the data the server holds.
 */
package com.pribevel.corasproject.tasks;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.RecyclerView;
import android.databinding.BaseObservable;
import android.databinding.CallbackRegistry;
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
import com.pribevel.corasproject.ui.tasks.SortBy;
import com.pribevel.corasproject.ui.tasks.TasksViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task list, its sort order, and the list's error paths. */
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
        // Editing task 32 through a fresh view model's controller changes its status on the
        // server; openMain's fetch later shows the resulting notification as the badge count "1".
        Task task = TestSupport.done(tasks.get("32"));
        task.setStatus(Status.IN_PROGRESS);
        TestSupport.done(tasks.edit(task));

        // openMain has already asserted 38 rows, so row 0 is laid out and titleAt does not return
        // null here.
        MainActivity main = openMain(38).get();
        RecyclerView list = main.findViewById(R.id.tasksRecyclerView);
        assertEquals("Inspection 2", titleAt(list, 0));
        TextView badge = main.findViewById(R.id.notificationsLayout).findViewById(R.id.view_alert_count_textview);
        assertTrue(badge.isShown());
        assertEquals("1", badge.getText().toString());

        // A scroll far past the end reaches the last row and asks for the next page, which brings
        // the adapter from 38 to 45 rows.
        list.scrollBy(0, 100000);
        TestSupport.settle();
        assertEquals(45, list.getAdapter().getItemCount());

        // A refresh reloads from the first page instead of appending, so the count falls back from
        // 45 to 38.
        TestSupport.pullToRefresh(main.findViewById(R.id.swipeRefreshLayout));
        TestSupport.settle();
        assertEquals(38, list.getAdapter().getItemCount());
    }

    @Test
    public void sortByStatusOrProjectReordersAndShowsIndicator() {
        TestSupport.logInAnna();
        MainActivity main = openMain(38).get();
        RecyclerView list = main.findViewById(R.id.tasksRecyclerView);
        main.findViewById(R.id.sortLayout).performClick();
        PopupWindow popup = shadowOf(TestSupport.app()).getLatestPopupWindow();
        // The texts are read from the whole popup content, so their order need not match the child
        // indexes clicked below: child 2 is taken as the Status choice and child 3 as the Project
        // choice.
        assertEquals("[Sort by, Date, Date, Status, Project, Title]", TestSupport.texts(popup.getContentView()).toString());
        ViewGroup values = (ViewGroup) popup.getContentView();
        values.getChildAt(2).performClick();
        // The reorder arrives asynchronously, so the test polls until "Survey 1" heads the list
        // instead of asserting at once.
        TestSupport.waitUntil(() -> "Survey 1".equals(titleAt(list, 0)));
        assertTrue(main.findViewById(R.id.sortIndicator).isShown());

        // By project: the tasks come grouped by their project's title, personal ones first.
        main.findViewById(R.id.sortLayout).performClick();
        ((ViewGroup) shadowOf(TestSupport.app()).getLatestPopupWindow().getContentView()).getChildAt(3).performClick();
        TestSupport.settle();
        List<String> projects = new ArrayList<>();
        // The project titles, with "" for a task without a project, must already be in ascending
        // order; "" sorts before any title, so personal tasks lead. For example ["", "A", "A",
        // "B"] passes and ["A", "", "B"] fails.
        for (Task task : tasksViewModel(main).getFilteredTasks().getValue()) {
            projects.add(task.getProject() == null ? "" : task.getProject().getTitle());
        }
        List<String> grouped = new ArrayList<>(projects);
        Collections.sort(grouped);
        assertEquals(grouped, projects);
    }

    @Test
    public void pagingStopsAtTheTotalAndDropsAnswersToAnEarlierOrder() {
        TestSupport.logInAnna();
        // This view model is built outside any activity, so nothing loads until the test calls
        // reloadTasks and loadMoreTasks itself.
        TasksViewModel tasks = new TasksViewModel();
        TestSupport.settle();
        tasks.reloadTasks(false);
        TestSupport.settle();
        // true means a further page was requested; after it settles, the two pages hold all 45
        // tasks.
        assertTrue(tasks.loadMoreTasks());
        TestSupport.settle();
        assertEquals(45, tasks.getFilteredTasks().getValue().size());
        // Both pages together hold every task: no page past the end is asked for.
        assertFalse(tasks.loadMoreTasks());

        // A further page of the date order is on its way when the user sorts by title, and the
        // answer to the title order comes back first.
        tasks.reloadTasks(false);
        TestSupport.settle();
        List<Runnable> calls = new ArrayList<>();
        // Every task for the IO scheduler is collected in calls instead of running, so both the
        // date-order page and the title-order reload stay pending while the sort changes.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(calls::add));
        try {
            assertTrue(tasks.loadMoreTasks());
            tasks.getSortBy().set(SortBy.TITLE);
        } finally {
            // The handler is reset in finally so that later code gets the normal IO scheduler even
            // if an assertion above fails.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Running the captured work in reverse delivers the title answer before the date page; the
        // 38 rows in title order show that the late page was dropped, since appending it would
        // give 45.
        Collections.reverse(calls);
        calls.forEach(Runnable::run);
        TestSupport.settle();
        assertEquals(38, tasks.getFilteredTasks().getValue().size());
        assertEquals("Bridge Renovation", tasks.getFilteredTasks().getValue().get(0).getTitle());
    }

    @Test
    public void recreatedScreenLeavesOneLoadingRowListener() throws Exception {
        TestSupport.logInAnna();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        TestSupport.settle();
        TasksViewModel viewModel = tasksViewModel(controller.get());
        // recreate rebuilds the activity; the same view model must come back, and it must not gain
        // a second listener from the new screen.
        controller.recreate();
        TestSupport.settle();
        assertSame(viewModel, tasksViewModel(controller.get()));
        // Reflection reads BaseObservable's private mCallbacks registry of isLoadingMore();
        // exactly one registered callback must be left after recreation.
        Field callbacks = BaseObservable.class.getDeclaredField("mCallbacks");
        callbacks.setAccessible(true);
        assertEquals(1, ((CallbackRegistry<?, ?, ?>) callbacks.get(viewModel.isLoadingMore())).copyCallbacks().size());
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
        // The failed refresh keeps the 38 rows already shown rather than clearing the list.
        assertEquals(38, list.getAdapter().getItemCount());

        // The session loss is only acted on at the next resume: the screen finishes, LoginActivity
        // is started next and the stored tasks list id is cleared.
        controller.pause().resume();
        TestSupport.waitUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(TestSupport.settings().getTasksListId());
    }

    /** Opens the main screen (after a log-in) and checks that the task list shows that many rows. */
    public static ActivityController<MainActivity> openMain(int rows) {
        // setup().visible() runs the activity through create, start and resume and attaches it to
        // a window, so its views can be found and laid out.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        // The toolbar menu first, so that the count the return fetches reaches its badge.
        TestSupport.waitUntil(() -> main.findViewById(R.id.notificationsLayout) != null);
        TestSupport.returnTo(controller);
        // A count other than rows fails the calling test here, before it makes any assertions of
        // its own.
        assertEquals(rows, ((RecyclerView) main.findViewById(R.id.tasksRecyclerView)).getAdapter().getItemCount());
        return controller;
    }

    static TasksViewModel tasksViewModel(MainActivity main) {
        // The view model is looked up through the fragment tagged "TasksFragment";
        // ViewModelProviders hands back the instance already stored for that owner, which is what
        // the recreate test compares with assertSame.
        return ViewModelProviders.of(main.getSupportFragmentManager().findFragmentByTag("TasksFragment")).get(TasksViewModel.class);
    }

    static String titleAt(RecyclerView list, int position) {
        // A position with no view holder (a row not laid out yet) gives null, so waitUntil
        // conditions on titleAt stay false instead of throwing.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) return null;
        TemplateTaskBinding binding = DataBindingUtil.getBinding(holder.itemView);
        return binding.taskTitleTxt.getText().toString();
    }

}
