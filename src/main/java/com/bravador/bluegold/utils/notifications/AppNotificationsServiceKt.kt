package com.bravador.bluegold.utils.notifications

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Replaced on every getFcmToken call, so LiveData returned by an earlier call gets no further
 * updates.
 */
private lateinit var fcm_token: MutableLiveData<String>

fun getFcmToken(): LiveData<String> {
    val TAG = "AppNotificationsService"
    // The value is set asynchronously, so callers must observe it rather than read it right after
    // return.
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
