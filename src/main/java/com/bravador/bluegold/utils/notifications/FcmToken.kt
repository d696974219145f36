package com.bravador.bluegold.utils.notifications

import androidx.lifecycle.LiveData

/**
 * Property form of getFcmToken(): a new LiveData on every read, filled once the token arrives.
 */
val fcmToken: LiveData<String>
    get() = getFcmToken()
