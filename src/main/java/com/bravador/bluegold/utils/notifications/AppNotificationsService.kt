package com.bravador.bluegold.utils.notifications

import android.util.Log
import com.bravador.bluegold.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

class AppNotificationsService : FirebaseMessagingService() {
    val TAG = "AppNotificationsService"
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Only data payloads become notifications. A message without data is just logged.
        if (remoteMessage.data.isNotEmpty()) {
            Log.v(TAG, "Message data payload: " + remoteMessage.data)
            try {
                // A missing key or a non-integer AppointmentType throws here, and the message is
                // only logged in the catch below.
                val data = JSONObject(remoteMessage.data as Map<*, *>)
                // The body joins client name and title with one space, e.g. "A" and "B" give "A
                // B".
                var serviceName = data.getString("ClientName")+" "+data.getString("title")
                var serviceType = data.getInt("AppointmentType")
                var meetingId = data.getString("MeetingId")
                var meetingPassword = data.getString("MeetingPassword")

                val notificationData = NotificationData(
                    serviceName, applicationContext.getString(R.string.newNotification), serviceType, "all", meetingId, meetingPassword
                )
                notifyGeneralNotification(
                    this,
                    notificationData
                )

            } catch (e: Exception) {
                Log.v(TAG, e.message!!)
            }
        } else {
            Log.v(TAG, "empty payload: ")
        }
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
    }
}
