/*
 * Tests how the push token reaches the stub server and how a push message becomes a notification.
 * refreshToken sets the instance-ID token and runs FirebaseIDService with the instance-ID event.
 * After that the token is in Settings and, once a user is logged in, on the server. serverTokens
 * reads the server's pushTokens field by reflection, and token picks one field of one entry. The
 * message test runs FirebaseMessagingServiceImpl with a messaging intent, then checks the
 * notification, what a tap on it opens, and the notifications the service fetches.
 */
package com.pribevel.corasproject.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.controller.Resource;
import com.pribevel.corasproject.ui.task.CreateEditTaskActivity;
import com.pribevel.corasproject.util.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push token's way to the server, and a push message's notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void tokenIsStoredRegisteredAtLoginAndUpdated() {
        Settings settings = TestSupport.settings();
        refreshToken("token-1");
        assertEquals("token-1", settings.getPushToken());
        // Before login the token is only stored locally; nothing reaches the server.
        assertTrue(serverTokens().isEmpty());

        TestSupport.logInAnna();
        // Registration after login is asynchronous; the server-assigned record id appearing in
        // Settings marks that it has finished.
        TestSupport.waitUntil(() -> settings.getPushTokenId() != null);
        assertEquals("token-1", token(0, "PushToken"));
        assertEquals("u1", token(0, "MemberId"));

        refreshToken("token-2");
        TestSupport.waitUntil(() -> "token-2".equals(token(0, "PushToken")));
        // The new token updates the same server record, whose id is the one kept in Settings.
        assertEquals(settings.getPushTokenId(), token(0, "Id"));
        assertEquals("token-2", settings.getPushToken());
        // One record, not two: the refresh updated the entry rather than adding one.
        assertEquals(1, serverTokens().size());
    }

    @Test
    public void messageShowsNotificationThatOpensTaskAndRefetches() {
        TestSupport.logInAnna();
        // The gcm.notification extras carry the title and body, and TaskId travels as a data
        // field.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Task updated")
                .putExtra("gcm.notification.body", "Ben changed a task")
                .putExtra("TaskId", "7");
        // startCommand(0, 1) hands the intent to the service with no flags and start id 1.
        FirebaseMessagingServiceImpl service = Robolectric.buildService(FirebaseMessagingServiceImpl.class, message)
                .create().startCommand(0, 1).get();

        NotificationManager manager = (NotificationManager) TestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Task updated", shadowOf(shown).getContentTitle());
        assertEquals("Ben changed a task", shadowOf(shown).getContentText());
        // The notification is posted on the channel "channel", which must also exist on the
        // manager.
        assertEquals("channel", shown.getChannelId());
        assertNotNull(manager.getNotificationChannel("channel"));
        // getSavedIntent unwraps the notification's PendingIntent: a tap opens
        // CreateEditTaskActivity, with the message's TaskId passed on as the taskId extra.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(CreateEditTaskActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("taskId"));
        // The service also loads the notifications list; the test waits for that load to succeed
        // and expects no message with it.
        TestSupport.waitUntil(() -> service.notificationsController.getNotifications().getValue().getStatus() == Resource.Status.SUCCESS);
        assertNull(service.notificationsController.getNotifications().getValue().getMessage());
    }

    private static void refreshToken(String token) {
        // Sets the token the instance ID returns, then runs the ID service with the refresh
        // action.
        FirebaseInstanceId.getInstance().setToken(token);
        Robolectric.buildService(FirebaseIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
    }

    /**
     * Throws IndexOutOfBoundsException if the server holds no entry at index, and
     * NullPointerException if that entry lacks key.
     */
    private static String token(int index, String key) {
        return serverTokens().get(index).get(key).getAsString();
    }

    /** The push tokens the stub server holds (it has no call that lists them). */
    @SuppressWarnings("unchecked")
    public static List<JsonObject> serverTokens() {
        try {
            // The field name must match StubServer's declaration; if it is renamed, the lookup
            // fails and the test stops with the AssertionError below.
            Field tokens = StubServer.class.getDeclaredField("pushTokens");
            tokens.setAccessible(true);
            // The list, not its JsonObjects, is copied while holding the server object's monitor,
            // so the caller gets a snapshot that later additions do not change.
            synchronized (TestSupport.SERVER) {
                return new ArrayList<>((List<JsonObject>) tokens.get(TestSupport.SERVER));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
