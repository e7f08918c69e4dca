package com.pro.best.active.group.app

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives Firebase Cloud Messaging callbacks for token refreshes and incoming messages.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        // The token is not used.
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Read the data payload.
        remoteMessage.data

        // Read the notification payload.
        remoteMessage.notification
    }
}
