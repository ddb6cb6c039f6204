/*
 * Robolectric tests of the projects tab of MainActivity, run against the stub server that setUp
 * starts before each test. The first test logs in as Anna and waits for the project list, which
 * loads asynchronously. It then adds a project straight through the server's OData endpoint with
 * her session cookie, pulls to refresh to see it, opens one project's tasks in the same activity
 * and goes back. The second test points the projects list id at one the server answers with 404
 * and expects that error as a toast. Both tests log in before calling openProjectsTab.
 */
package com.pribevel.corasproject.projects;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.ui.MainActivity;
import com.pribevel.corasproject.util.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static ActivityController<MainActivity> openProjectsTab() {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window, so the RecyclerView lays out and binds the rows the test later finds by adapter
        // position.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        ((TabLayout) controller.get().findViewById(R.id.bottomTabLayout)).getTabAt(MainActivity.PROJECTS).select();
        return controller;
    }

    @Test
    public void projectsTabListsVisibleProjectsRefreshesAndOpensTheirTasks() throws Exception {
        Settings settings = TestSupport.logInAnna();
        ActivityController<MainActivity> controller = openProjectsTab();
        MainActivity main = controller.get();
        RecyclerView list = main.findViewById(R.id.projectsRecyclerView);
        // The list fills asynchronously, so the test polls until the adapter reports items instead
        // of reading it at once.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        List<String> texts = TestSupport.texts(main);
        assertTrue(texts.toString(), texts.contains("Bridge Renovation") && texts.contains("City Library"));
        assertFalse("only Ben is in its acquisition plan", texts.contains("Harbour Office"));

        // A project added on the server since shows after a pull.
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("api.base.url")
                + "odata/Connections('c1')/Lists('list-projects')/ListItems").openConnection();
        // The item is created with a POST whose body is written below; setDoOutput(true) is what
        // lets getOutputStream open a request body.
        post.setRequestMethod("POST");
        // The Cookie header carries Anna's session token from Settings, so the server treats the
        // insert as hers.
        post.setRequestProperty("Cookie", settings.getAuthToken());
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // AcquisitionPlan is JSON text inside a JSON string, hence the double escaping; it
            // names u1, Anna, so the new project is one she may see.
            out.write("{\"Title\":\"Annex Works\",\"AcquisitionPlan\":\"[{\\\"id\\\":\\\"u1\\\",\\\"title\\\":\\\"Anna Berg\\\"}]\"}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the answer; a 200 here means the project
        // exists on the server before the refresh asks for it.
        assertEquals(200, post.getResponseCode());
        TestSupport.pullToRefresh(main.findViewById(R.id.swipeRefreshLayout));
        // Three rows: the two projects seen above plus Annex Works.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(TestSupport.texts(main).contains("Annex Works"));

        // A project opens its tasks; Back returns to the projects.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.projectCardView).performClick();
        TestSupport.returnTo(controller);
        // The tasks replace the projects in the same activity: a task of the project appears, the
        // action bar takes the project's title, and City Library is gone.
        assertTrue(TestSupport.texts(main).contains("Inspection 2"));
        texts = TestSupport.texts(main);
        assertEquals("Bridge Renovation", main.getSupportActionBar().getTitle());
        assertFalse(texts.toString(), texts.contains("City Library"));
        main.onBackPressed();
        // Back returns to the project list, which the test polls for rather than expecting at
        // once.
        TestSupport.waitUntil(() -> TestSupport.texts(main).contains("City Library"));
        assertEquals("Projects", main.getSupportActionBar().getTitle());
    }

    @Test
    public void serverErrorOnProjectListShowsToast() {
        // The projects list id "gone" makes the request target a list the stub server answers with
        // HTTP 404, as the assertion below expects.
        TestSupport.logInAnna().setProjectsListId("gone");
        openProjectsTab();
        // The toast appears only after the failed request returns, so the test waits for any toast
        // before checking its text.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("HTTP 404"));
    }
}
