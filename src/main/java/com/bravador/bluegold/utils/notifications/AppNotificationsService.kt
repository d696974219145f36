/*
 * Receives Firebase Cloud Messaging data messages and turns the payload's client, title,
 * appointment type and meeting fields into a NotificationData, which notifyGeneralNotification
 * then shows. A separate top-level function asks Firebase for the device token and exposes it
 * through LiveData kept in a file-level property that each call replaces.
 */
package com.bravador.bluegold.utils.notifications

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravador.bluegold.R
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

class AppNotificationsService : FirebaseMessagingService() {
    val TAG = "AppNotificationsService"
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Only data messages are handled; a message with an empty data map is logged and no
        // notification is shown.
        if (remoteMessage.data.isNotEmpty()) {
            Log.v(TAG, "Message data payload: " + remoteMessage.data)
            try {
                // A missing key makes getString or getInt throw, as does an AppointmentType that
                // is neither an int nor a numeric string, and the catch below then drops the whole
                // message.
                val data = JSONObject(remoteMessage.data as Map<*, *>)
                // This becomes the notification body, not its title: ClientName A and title B give
                // the body "A B", while the title is the fixed newNotification string.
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

    /**
     * Only the base behaviour runs; a refreshed token is not stored here.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
    }
}

/**
 * The listeners read this property when they fire, so if a later call replaces it before an
 * earlier task finishes, the earlier result lands in the newer LiveData.
 */
private lateinit var fcm_token: MutableLiveData<String>

fun getFcmToken(): LiveData<String> {
    val TAG = "AppNotificationsService"
    // The new LiveData holds no value until the task ends, so observers first see either the token
    // or "not_found".
    fcm_token = MutableLiveData()
    FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String ->
        if (!TextUtils.isEmpty(token)) {
            Log.d(TAG, "retrieve token successful : $token")
            Log.v(TAG, "fcm error happened while getting the fcm token")
            fcm_token.value = token
            Log.v(TAG, "token $token")
        } else {
            Log.w(TAG, "token should not be null...")
            // An empty token is published as "not_found" so observers still get a value, as is a
            // failure below. On cancel nothing is posted.
            fcm_token.value = "not_found"
        }
    }.addOnFailureListener { e: Exception? -> fcm_token.value = "not_found" }
        .addOnCanceledListener { }.addOnCompleteListener { task: Task<String> ->
            // The result is only readable when the task succeeded
            if (task.isSuccessful) {
                Log.v(
                    TAG,
                    "This is the token : " + task.result
                )
            }
        }
    return fcm_token
}
