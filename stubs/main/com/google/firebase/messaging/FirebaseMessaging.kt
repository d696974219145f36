// Stand-in for Firebase Cloud Messaging's client (com.google.firebase.messaging.FirebaseMessaging).
// No messaging server is reachable here, so this device's registration token is made locally:
// a random UUID made on first use and kept in the shared preferences of the context given to
// FirebaseApp.initializeApp, so the same token comes back every time.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(private val app: FirebaseApp) {

    // Completes with the token; listeners added without an executor run on the main thread.
    val token: Task<String>
        get() = Tasks.forResult(storedToken())

    private fun storedToken(): String = synchronized(FirebaseMessaging::class.java) {
        val prefs = app.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.getString(KEY_TOKEN, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_TOKEN, it).apply()
        }
    }

    companion object {
        private const val PREFS_NAME = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"

        // Throws IllegalStateException when FirebaseApp.initializeApp has not been called.
        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging(FirebaseApp.getInstance())
    }
}
