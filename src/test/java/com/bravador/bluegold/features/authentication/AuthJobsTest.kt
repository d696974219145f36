package com.bravador.bluegold.features.authentication

import com.bravador.bluegold.Backend
import com.bravador.bluegold.R
import com.bravador.bluegold.destinationName
import com.bravador.bluegold.features.main.MainActivity
import com.bravador.bluegold.signIn
import com.bravador.bluegold.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    @Before
    fun backend() {
        Backend.server
    }

    @Test
    fun splashGoesToLoginWithoutSession() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("loginFragment", activity.destinationName())
    }

    @Test
    fun splashOpensMainWithStoredSession() {
        signIn()
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        waitUntil { activity.isFinishing }
    }
}
