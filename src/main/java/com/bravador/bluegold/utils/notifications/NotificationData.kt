/*
 * Values shown in one notification and passed on to MainActivity.
 */
package com.bravador.bluegold.utils.notifications

data class NotificationData(
    val body: String,
    val title: String,
    val type: Int,
    val filterStatus: String,
    val meetingId: String,
    val meetingPassword: String
)
