/*
 * Drives the real LoginActivity against the stub server. A good log-in starts MainActivity,
 * finishes the form and stores the session fields seeded for Anna. A wrong password or an inactive
 * account only raises a toast. Each test starts from a reset server, and logIn types into the
 * form, then clicks once the button is enabled.
 */
package com.pribevel.corasproject.auth;

import android.content.Intent;
import android.widget.EditText;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.ui.MainActivity;
import com.pribevel.corasproject.ui.login.LoginActivity;
import com.pribevel.corasproject.util.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The log-in form runs the login chain, stores the session and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
    }

    @Test
    public void logInStoresSessionAndOpensMain() {
        logIn("anna@example.com", "secret1");
        // peek leaves the intent queued for getNextStartedActivity below; the wait is needed
        // because the start follows the server's reply.
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        Settings settings = TestSupport.settings();
        // Only the token's prefix is fixed enough to assert.
        assertTrue(settings.getAuthToken().startsWith("AuthToken="));
        assertEquals("u1", settings.getUserId());
        assertEquals("t1", settings.getTenantId());
        assertEquals("Anna Berg", settings.getUserDisplayName());
        assertEquals("app1", settings.getAppId());
        assertEquals("c1", settings.getConnectionId());
        assertEquals("list-tasks", settings.getTasksListId());
        assertEquals("list-projects", settings.getProjectsListId());
        assertEquals("list-members", settings.getTeamMembersListId());
    }

    @Test
    public void wrongPasswordAndInactiveAccountShowAToast() {
        logIn("anna@example.com", "wrong");
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid user name or password.", ShadowToast.getTextOfLatestToast());

        logIn("cleo@example.com", "secret3");
        // The first toast already exists, so waiting for non-null text would pass at once; a count
        // of two waits for the second toast.
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Your account is not activated yet. Please check your e-mail.", ShadowToast.getTextOfLatestToast());
        // Neither failure opens another screen or stores a user id.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(TestSupport.settings().getUserId());
    }

    private void logIn(String username, String password) {
        ((EditText) activity.findViewById(R.id.usernameTxt)).setText(username);
        ((EditText) activity.findViewById(R.id.passwordTxt)).setText(password);
        // The button may become enabled only after the text changes are handled on the main
        // looper, which waitUntil keeps running.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.loginBtn).isEnabled());
        activity.findViewById(R.id.loginBtn).performClick();
    }
}
