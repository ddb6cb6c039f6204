/*
 * Checks the splash routing. With no stored session, the splash opens SignupActivity and finishes.
 * After Anna logs in, a launch intent with a TaskId extra leads to MainActivity, which then starts
 * CreateEditTaskActivity with that id.
 */
package com.pribevel.corasproject.auth;

import android.app.Activity;
import android.content.Intent;

import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.ui.MainActivity;
import com.pribevel.corasproject.ui.SplashActivity;
import com.pribevel.corasproject.ui.signup.SignupActivity;
import com.pribevel.corasproject.ui.task.CreateEditTaskActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher routes by the stored session; a TaskId extra reaches the task screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAndRoutingTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void launcherOpensSignupWithoutSessionAndTheTaskWithOne() {
        Intent launch = TestSupport.app().getPackageManager().getLaunchIntentForPackage(TestSupport.app().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(SignupActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // logInAnna stores the session that the splash checks on its next run.
        TestSupport.logInAnna();
        // The launch intent is copied, so the extra goes on a new intent.
        splash = Robolectric.buildActivity(SplashActivity.class, new Intent(launch).putExtra("TaskId", "7")).setup().get();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is built from the splash's intent, so extras the splash passed on reach it.
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent task = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateEditTaskActivity.class.getName(), task.getComponent().getClassName());
        // The id goes in as TaskId and comes out as taskId.
        assertEquals("7", task.getStringExtra("taskId"));
    }
}
