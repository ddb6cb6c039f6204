/*
 * Checks that logging out from MainActivity's drawer opens LoginActivity and finishes the screen.
 * It also checks that the session and the server-side push registration are cleared, while the
 * device's own push token is kept.
 */
package com.pribevel.corasproject.auth;

import android.app.Activity;
import android.support.design.widget.NavigationView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.service.PushTest;
import com.pribevel.corasproject.ui.MainActivity;
import com.pribevel.corasproject.ui.login.LoginActivity;
import com.pribevel.corasproject.util.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's log-out deletes the push token, clears the session and opens log-in. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void drawerLogOutDeletesTokenClearsSessionAndOpensLogin() {
        // The device token is stored before logging in, so the log-in has a token to register with
        // the server.
        TestSupport.settings().setPushToken("device-token");
        Settings settings = TestSupport.logInAnna();
        // Registration runs in the background. Both the server's token list and the stored token
        // id must be in place before logging out, or there is nothing to delete.
        TestSupport.waitUntil(() -> PushTest.serverTokens().size() == 1 && settings.getPushTokenId() != null);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ((NavigationView) activity.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.action_logout, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The screen switch is checked straight away, but the token deletion finishes later, so
        // the test waits for it.
        TestSupport.waitUntil(() -> settings.getPushTokenId() == null);
        assertTrue(PushTest.serverTokens().isEmpty());
        assertNull(settings.getAuthToken());
        assertNull(settings.getUserId());
        assertNull(settings.getTasksListId());
        assertEquals("device-token", settings.getPushToken());
    }
}
