// Stand-in for Firebase's app handle (com.google.firebase.FirebaseApp): initializeApp binds
// Firebase to the application's context, which FirebaseMessaging keeps its token in.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        @Volatile
        private var instance: FirebaseApp? = null

        // A process hosts one application, so a second call returns the same app.
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp {
            val appContext = context.applicationContext ?: context
            synchronized(this) {
                val current = instance
                if (current != null && current.applicationContext === appContext) return current
                return FirebaseApp(appContext).also { instance = it }
            }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = instance
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp(Context) first.")
    }
}
