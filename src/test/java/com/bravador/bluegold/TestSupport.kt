package com.bravador.bluegold

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.bravador.bluegold.models.SignInResponse.SignInResponse
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.stub.BackendServer
import com.bravador.bluegold.utils.SharedPrefManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One backend stand-in for the whole run; ApiUtil's setting points at it. */
object Backend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("bluegold.api.url", it.url()) }
    }

    /** The last code the server "sent" to this phone, read from its log as the SMS would show it. */
    fun lastCode(phone: String): String = server.lastCode(phone)!!
}

/**
 * What the device gives each test: the backend runs, and the manifest's Picasso provider is
 * installed (Robolectric installs no manifest providers itself).
 */
fun startHost() {
    Backend.server
    Robolectric.setupContentProvider(PicassoProvider::class.java, "com.bravador.bluegold.com.squareup.picasso")
}

private var phoneCounter = System.currentTimeMillis() % 100000

fun newPhone(): String = "05" + (10000000 + phoneCounter++ % 89999999)

/** Registers and confirms an account through the app's own network layer; returns the login. */
fun confirmedAccount(phone: String = newPhone(), password: String = "secret1"): SignInResponse.Data = runBlocking {
    Backend.server
    val auth = ApiUtil.authNetwork
    auth.signup("en", "Test User", "$phone@mail.test", phone, password, password, "token")
    auth.confirmCode("en", phone, Backend.lastCode(phone))
    auth.login("en", phone, password, "token").body()!!.data
}

/** Stores a signed-in session as the login screen does. */
fun signIn(phone: String = newPhone()): SignInResponse.Data {
    val user = confirmedAccount(phone)
    val context = RuntimeEnvironment.getApplication()
    SharedPrefManager.setLoginStatus(true, context)
    SharedPrefManager.setUserData(user, context)
    return user
}

/** Runs the main looper and waits for the background calls until [condition] holds. */
fun waitUntil(timeoutMs: Long = 8000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
        Thread.sleep(20)
    }
}

fun FragmentActivity.navHost(): NavHostFragment =
    supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

fun FragmentActivity.navController(): NavController = navHost().navController

fun FragmentActivity.currentFragment(): Fragment = navHost().childFragmentManager.fragments.last()

fun FragmentActivity.destinationName(): String =
    resources.getResourceEntryName(navController().currentDestination!!.id)

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** Every visible text under [view]. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

fun Activity.screenTexts(): List<String> = texts(window.decorView)
