// Stand-in for Firebase Cloud Messaging's message (firebase-messaging needs Google's other AARs,
// not linkable here): the data payload and the notification part of one delivered message.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    /** Every string extra that is not a notification field ("gcm.notification." prefix). */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Only the notification fields are left out here; Firebase's getData also drops its
            // reserved keys, such as "from" and the "google." and "gcm." ones.
            if (value instanceof String && !key.startsWith("gcm.notification.")) data.put(key, (String) value);
        }
        return data;
    }

    public Notification getNotification() {
        String title = extras.getString("gcm.notification.title");
        String body = extras.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static final class Notification {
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
