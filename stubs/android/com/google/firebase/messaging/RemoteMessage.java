// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Built from a bundle as FCM delivers it: keys gcm.notification.title and gcm.notification.body
 * make the notification, every other string is data.
 */
public class RemoteMessage {

    private static final String TITLE = "gcm.notification.title";
    private static final String BODY = "gcm.notification.body";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Every other string key becomes data here, including other gcm. or google. keys;
            // Firebase's getData leaves such reserved keys out.
            if (value instanceof String && !key.equals(TITLE) && !key.equals(BODY)) data.put(key, (String) value);
        }
        String title = bundle.getString(TITLE);
        String body = bundle.getString(BODY);
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
