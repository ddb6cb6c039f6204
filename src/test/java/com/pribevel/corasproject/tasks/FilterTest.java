/*
 * Tests the filter screen and the Filter object's OData text. The status test drives the whole
 * round trip from MainActivity. It opens FilterActivity from the toolbar action, picks a criterion
 * and applies it, hands the result back through returnResult, and checks the list and the red
 * count badge, then resets. The other screen tests drive FilterActivity directly from a JSON
 * "filter" extra, where date fields write filter.filter as their text changes and a recreated
 * screen keeps its edits and back stack. openFilter only peeks at the started activity, and
 * returnResult later takes it, so they run in that order.
 */
package com.pribevel.corasproject.tasks;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.binding.date.DateToStringConverter;
import com.pribevel.corasproject.remote.entity.Member;
import com.pribevel.corasproject.remote.entity.Project;
import com.pribevel.corasproject.remote.entity.Status;
import com.pribevel.corasproject.ui.MainActivity;
import com.pribevel.corasproject.ui.filter.FilterActivity;
import com.pribevel.corasproject.ui.tasks.Filter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filtering tasks, and the filter's OData string. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void statusFilterReachesServerShowsBadgeAndResets() {
        TestSupport.logInAnna();
        MainActivity main = TaskListTest.openMain(38).get();
        RecyclerView list = main.findViewById(R.id.tasksRecyclerView);
        View badge = main.findViewById(R.id.filterLayout).findViewById(R.id.view_alert_red_circle);

        FilterActivity filter = openFilter(main);
        // Nothing is chosen yet, so no row shows a value.
        assertEquals("[Project, Status, Date, Assignee, Apply, Filter, Reset]", TestSupport.texts(filter).toString());
        row(filter, "Status").performClick();
        TestSupport.settle();
        ListView statuses = filter.findViewById(R.id.itemsListView);
        // Position 0 of the status list is Not started, as the row text after applying shows.
        statuses.performItemClick(statuses.getChildAt(0), 0, 0);
        // The first Apply closes the status list and returns to the rows, where Status now shows
        // Not started; the second Apply finishes the screen with the filter as its result.
        filter.findViewById(R.id.applyFiltersBtn).performClick();
        TestSupport.settle();
        assertEquals("[Project, Status, Not started, Date, Assignee, Apply, Filter, Reset]", TestSupport.texts(filter).toString());
        filter.findViewById(R.id.applyFiltersBtn).performClick();
        returnResult(main, filter);
        // 15 of Anna's tasks are not started.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 15);
        // With the filter active the badge appears, and its count is 1 for the one status
        // criterion.
        assertTrue(badge.isShown());
        assertEquals("1", ((TextView) badge.findViewById(R.id.view_alert_count_textview)).getText().toString());

        filter = openFilter(main);
        // Reset clears the filter and finishes the screen, so the list returns to all 38 tasks and
        // the badge hides.
        shadowOf(filter).clickMenuItem(R.id.action_reset_filter);
        returnResult(main, filter);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 38);
        assertFalse(badge.isShown());
    }

    @Test
    public void dateFilterShowsAndWritesTheFilterDates() {
        // 1709251200000 ms is 2024-03-01T00:00Z, the same instant as the ToDate in the extra.
        Date march1 = new Date(1709251200000L);
        Intent intent = new Intent().putExtra("filter", "{\"ToDate\":\"2024-03-01T00:00:00.000Z\"}");
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, intent).setup().visible().get();
        // Called directly to show the date fields without tapping a row.
        filter.openDateFilter();
        TestSupport.settle();
        TextView from = filter.findViewById(R.id.fromDateValueTxt);
        TextView to = filter.findViewById(R.id.toDateValueTxt);
        // The To field shows the incoming ToDate in the converter's format.
        assertEquals(DateToStringConverter.toString(march1), to.getText().toString());
        from.setText(DateToStringConverter.toString(march1));
        // Typing into a field updates filter.filter at once, parsed with the same converter.
        assertEquals(DateToStringConverter.toDate(from.getText().toString()), filter.filter.getFromDate());
        to.setText("");
        // Clearing the field clears the date.
        assertNull(filter.filter.getToDate());
        // A date that is not whole is no date.
        to.setText("3/1");
        assertNull(filter.filter.getToDate());

        // A tap on the text, in a window that stands 300 pixels from the screen's left edge,
        // opens the picker and keeps the date.
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300 + 30, 10, 0);
        // The shift leaves getX at 30, inside the view, while getRawX stays at 330, the screen
        // position.
        tap.offsetLocation(-300, 0);
        from.dispatchTouchEvent(tap);
        TestSupport.settle();
        // No date was chosen in the picker, so the field keeps March 1.
        assertEquals(DateToStringConverter.toString(march1), from.getText().toString());
        // The picker is the fragment added with the tag "javaClass".
        assertNotNull(filter.getSupportFragmentManager().findFragmentByTag("javaClass"));
    }

    @Test
    public void recreatedFilterScreenKeepsEditsAndBackStack() {
        Intent intent = new Intent().putExtra("filter", "{}");
        // "{}" is a filter with nothing set.
        ActivityController<FilterActivity> controller = Robolectric.buildActivity(FilterActivity.class, intent).setup().visible();
        controller.get().openStatusFilter();
        TestSupport.settle();
        ListView statuses = controller.get().findViewById(R.id.itemsListView);
        statuses.performItemClick(statuses.getChildAt(0), 0, 0);
        // recreate tears the activity down and builds it again as on a configuration change; the
        // chosen status and both back-stack entries checked below must survive it.
        controller.recreate();
        TestSupport.settle();
        assertEquals(List.of(Status.NOT_STARTED), controller.get().filter.getStatuses());
        assertEquals(2, controller.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void filterStringJoinsEachCriterion() {
        TimeZone zone = TimeZone.getDefault();
        // UTC fixes the dates and day bounds in the expected string; the finally block restores
        // the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Filter filter = new Filter();
            // An empty filter gives empty text, with no stray "and".
            assertEquals("", filter.toString());
            filter.getProjects().add(new Project("p1", "Bridge Renovation", null, null, null));
            // A null project entry renders as Parent eq 'my work', joined by or with p1.
            filter.getProjects().add(null);
            filter.getStatuses().add(Status.NOT_STARTED);
            filter.getStatuses().add(Status.COMPLETED);
            filter.getAssignees().add(new Member("u1", "Anna Berg", null));
            filter.setFromDate(new Date(1709251200000L)); // 2024-03-01T00:00Z
            filter.setToDate(new Date(1709294400000L)); // 2024-03-01T12:00Z
            // Each group sits in parentheses with or inside, and the groups are joined by and; the
            // to date at 12:00 widens to the end of its day, 23:59:59.999, while the from date
            // stays at midnight.
            assertEquals("(Project/Id eq 'p1' or Parent eq 'my work')"
                    + " and (TaskStatusR_1508195821838 eq 'Not Started' or TaskStatusR_1508195821838 eq 'Completed')"
                    + " and (AssignedTo/any(a:a/Id eq 'u1'))"
                    + " and ModifiedDate ge 2024-03-01T00:00:00.000Z and ModifiedDate le 2024-03-01T23:59:59.999Z",
                    filter.toString());
            // Four here, against 1 for the single-status filter in the first test.
            assertEquals(4, filter.getCount());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Taps the toolbar's filter action and starts the filter screen it asks for. */
    private static FilterActivity openFilter(MainActivity main) {
        main.findViewById(R.id.filterLayout).performClick();
        // Peeking leaves the recorded start in place for returnResult to take later.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(FilterActivity.class, intent).setup().visible().get();
    }

    private static void returnResult(MainActivity main, FilterActivity filter) {
        // Taking the recorded start clears it, so the next openFilter finds a new one.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The filter must have finished itself before its result is handed back.
        assertTrue(filter.isFinishing());
        // Delivers the filter's result code and intent to MainActivity for the intent it started,
        // as the system would on return.
        shadowOf(main).receiveResult(started.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    private static View row(Activity activity, String title) {
        // Settles first so the list has laid out its rows; only rows that exist as child views are
        // searched.
        TestSupport.settle();
        ListView rows = activity.findViewById(R.id.filtersListView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestSupport.texts(rows.getChildAt(i)).contains(title)) return rows.getChildAt(i);
        }
        // No laid-out row holds the title.
        throw new AssertionError("no row " + title);
    }
}
