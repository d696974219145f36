/*
 * Shows the app's notifications. It builds a notification whose tap opens MainActivity with the
 * appointment type, filter status and meeting details as extras. It makes sure the cart channel
 * exists on Android 8 and later, and posts the notification under one fixed id.
 */
package com.bravador.bluegold.utils.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bravador.bluegold.R
import com.bravador.bluegold.features.main.MainActivity

private const val Main_Activity_PENDING_INTENT_ID = 1000
private const val CART_CHANNEL_ID = "cart_channel"
private const val CART_CHANNEL_NAME = "Cart Channel"
private const val CART_CHANNEL_DESCRIPTION = "receive all cart related notifications"
private const val ORDER_STATUS_CHANGED_NOTIFICATION_ID = 1500

/**
 * The four values go into the intent as extras. Besides being wrapped in a PendingIntent, the same
 * intent is sent at once as a local broadcast, when the notification is built rather than when it
 * is tapped.
 */
private fun getMainActivityPendingIntent(context: Context, type: Int, filterStatus: String, meetingId:String, meetingPassword:String): PendingIntent {
    val intent = Intent(context, MainActivity::class.java)
    // A tap starts MainActivity in a new task after clearing the app's existing task.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    intent.putExtra("type", type)
    intent.putExtra("filterStatus", filterStatus)
    intent.putExtra("meetingId", meetingId)
    intent.putExtra("meetingPassword", meetingPassword)
    localBroadcastManager.sendBroadcast(intent)
    // The fixed request code with FLAG_UPDATE_CURRENT makes each new notification overwrite the
    // extras of the earlier pending intent, and FLAG_ONE_SHOT lets the intent be sent only once.
    return PendingIntent.getActivity(
        context, Main_Activity_PENDING_INTENT_ID, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
    )
}

private fun createCartNotificationChannel(context: Context): NotificationManager {
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Channels exist only from API 26; below that, the builder ignores the channel id and uses its
    // own priority.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel =
            NotificationChannel(CART_CHANNEL_ID, CART_CHANNEL_NAME, importance)
        notificationChannel.description = CART_CHANNEL_DESCRIPTION
        notificationManager.createNotificationChannel(notificationChannel)
    }
    return notificationManager
}
fun notifyGeneralNotification(
    context: Context,
    notificationData: NotificationData
) {
    val builder =
        NotificationCompat.Builder(context, CART_CHANNEL_ID).setSmallIcon(R.drawable.ic_logo_splash)
            .setContentTitle(notificationData.title)
            .setContentText(notificationData.body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(getMainActivityPendingIntent(context, notificationData.type,
            notificationData.filterStatus,notificationData.meetingId, notificationData.meetingPassword))
            .setAutoCancel(true)
    val notificationManager = createCartNotificationChannel(context)
    // Because the id is constant, a new notification replaces any one still shown instead of
    // adding a second.
    notificationManager.notify(ORDER_STATUS_CHANGED_NOTIFICATION_ID, builder.build())
}
