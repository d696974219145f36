/*
 * Drives MainActivity under Robolectric through offers, health blogs, notifications, chat,
 * profile, edit profile and change password, with startHost run before each test. Each test signs
 * in, some with a phone from newPhone where the test expects an empty chat or changes the
 * password. Server state is seeded through ApiUtil's networks or Backend.server calls. Screens are
 * reached through tab, openProfile or direct navigation, then checked after waitUntil polls and
 * settle, which moves the main clock so frames lay out. Views are read from the current fragment
 * through the activity's v helper, and the bottom bar is switched by setting selectedItemId.
 */
package com.bravador.bluegold.features.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bravador.bluegold.startHost
import com.bravador.bluegold.Backend
import com.bravador.bluegold.R
import com.bravador.bluegold.currentFragment
import com.bravador.bluegold.destinationName
import com.bravador.bluegold.navController
import com.bravador.bluegold.features.main.health.HealthAdapter
import com.bravador.bluegold.features.main.messages.MessagesAdapter
import com.bravador.bluegold.features.main.notifications.NotificationsFragment
import com.bravador.bluegold.features.main.offers.OffersAdapter
import com.bravador.bluegold.models.MessagesResponse.MessagesResponse
import com.bravador.bluegold.models.MessagesResponse.UserType
import com.bravador.bluegold.newPhone
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.signIn
import com.bravador.bluegold.texts
import com.bravador.bluegold.utils.CamerUtils.CameraGalleryBottomSheetFragment
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.SharedPrefManager
import com.bravador.bluegold.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.time.Duration
import java.util.Base64

/** Offers, health blogs, notifications, chat, profile, edit profile and change password. */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {

    @Before
    fun backend() {
        startHost()
    }

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Reads from the current fragment's view. The !! throws when that screen has no view with the
     * id.
     */
    private fun <T : View> MainActivity.v(id: Int): T = currentFragment().requireView().findViewById<T>(id)!!

    private fun MainActivity.goTo(destination: String) = waitUntil { destinationName() == destination }

    /** Taps a bottom-bar tab, as the user does. */
    private fun MainActivity.tab(id: Int) {
        // Selects the item as a tap would, then waits for the destination named after the menu
        // id's resource entry name. This only works while every menu id is named like its
        // destination.
        findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = id
        goTo(resources.getResourceEntryName(id))
    }

    /** Lets the views lay out (frames need the clock to move). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Settles first, so the list has laid out and bound a holder at the position. The !! throws if
     * it has not.
     */
    private fun RecyclerView.tapRow(position: Int, id: Int) {
        settle()
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!.performClick()
    }

    /** A finger drag a little down, then far up, as the user pulls the list back and then to its end. */
    private fun RecyclerView.dragToEnd() {
        // The finger goes 300 → 400 → -5000 and is then cancelled: a small pull down first, then a
        // 5400 pixel drag up past the last row.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_MOVE to -5000f,
            MotionEvent.ACTION_CANCEL to -5000f).forEach { (action, y) ->
            dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
    }

    /** More tab, then the avatar, as the app reaches the profile. */
    private fun MainActivity.openProfile() {
        // The avatar sits on the More screen, so the tab comes first.
        tab(R.id.moreFragment)
        v<View>(R.id.ivUser).performClick()
        goTo("profileFragment")
    }

    // Offers search and details, the mended count in OffersAdapter.addMoreItems (it reported twice the new rows), and
    // a card tapped while the search empties the list (it has no position then).
    @Test
    fun offersListSearchAndOpenDetails() {
        signIn()
        val a = launch()
        a.tab(R.id.offersFragment2)
        val rv = a.v<RecyclerView>(R.id.rvRecycler)
        val adapter = rv.adapter as OffersAdapter
        // The first load holds five offers, in the order asserted below.
        waitUntil { adapter.itemCount == 5 }
        assertEquals(listOf("Yoga Flow", "CrossFit", "Swimming Lessons", "Zumba", "Nutrition Consultation"),
            adapter.getItems().map { it.name })

        // Records only insert notifications, so the check below sees exactly the ranges the
        // adapter reported.
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart to itemCount
            }
        })
        val search = a.v<EditText>(R.id.etSearch)
        search.setText("zum")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The tap lands before the one search result has arrived, while the old row is still
        // attached.
        rv.getChildAt(0).findViewById<View>(R.id.container).performClick() // tapped while emptied
        waitUntil { adapter.itemCount == 1 }
        // One insert of one row at position 0. A doubled count would show here as (0, 2).
        assertEquals(listOf(0 to 1), inserted)
        settle()
        assertTrue(texts(rv).contains("Zumba"))

        // Once laid out, a tap on the single result opens its details.
        rv.tapRow(0, R.id.container)
        a.goTo("serviceDetailsFragment")
        assertEquals("Zumba", a.v<TextView>(R.id.tvTitle).text.toString())
    }

    // Health blog details, and the mended back arrow of HealthDetailsFragment (never wired before).
    @Test
    fun healthBlogDetailsAndBack() {
        signIn()
        val a = launch()
        a.tab(R.id.healthFragment)
        val rv = a.v<RecyclerView>(R.id.rvRecycler)
        val adapter = rv.adapter as HealthAdapter
        // The health tab shows four blogs.
        waitUntil { adapter.itemCount == 4 }
        settle()
        assertTrue(texts(rv).contains("Protein after training")) // newest first

        // The first row is the newest blog, checked just above.
        rv.tapRow(0, R.id.container)
        a.goTo("healthDetailsFragment")
        assertEquals("Protein after training", a.v<TextView>(R.id.tvArticalTitle).text.toString())
        assertEquals("Timing and amounts made simple.", a.v<TextView>(R.id.tvArticalDetails).text.toString())

        // Back from the details returns to the health list.
        a.v<View>(R.id.ivBack).performClick()
        a.goTo("healthFragment")
    }

    // An order placed through the server shows up as a notification (bell on Home).
    @Test
    fun notificationsShowOrderEvent() {
        val user = signIn()
        runBlocking {
            val net = ApiUtil.getMainNetwork()
            // single requires the "Yoga" offers search to match exactly one service.
            val service = net.getOffers("en", user.token, "Yoga", 1).body()!!.data.items.single()
            // Books one person with cash and requires the server to accept it, which creates the
            // notification checked below.
            assertTrue(net.confirmReservation("en", user.token, service.id, 1, service.appointments[0].id, "cash")
                .body()!!.status)
        }
        val a = launch()
        // The bell is on home, so home must be shown first.
        waitUntil { a.destinationName() == "homeFragment2" }
        a.v<View>(R.id.ivNotification).performClick()
        a.goTo("notificationsFragment")
        val rv = a.v<RecyclerView>(R.id.rvNotifications)
        waitUntil { rv.adapter!!.itemCount == 1 }
        settle()
        // Exactly one notification, starting with the reservation text for Yoga Flow.
        assertTrue(texts(rv).single().startsWith("Your reservation for Yoga Flow on "))
    }

    // Paging: 12 notifications; dragging to the end, and again while page 2 is on its way, adds page 2 once.
    @Test
    fun notificationsSecondPageOnce() {
        val user = signIn()
        runBlocking {
            val net = ApiUtil.getMainNetwork()
            val service = net.getOffers("en", user.token, "Yoga", 1).body()!!.data.items.single()
            // Twelve reservations give twelve notifications: page 1 holds 10 and page 2 holds 2.
            repeat(12) { net.confirmReservation("en", user.token, service.id, 1, service.appointments[0].id, "cash") }
        }
        val a = launch()
        waitUntil { a.destinationName() == "homeFragment2" }
        a.v<View>(R.id.ivNotification).performClick()
        a.goTo("notificationsFragment")
        val rv = a.v<RecyclerView>(R.id.rvNotifications)
        waitUntil { rv.adapter!!.itemCount == 10 }
        // The view model's wrapper shows whether a page load is in flight.
        val wrapper = (a.currentFragment() as NotificationsFragment).viewModel.notificationsApiWrapper
        synchronized(Backend.server) { // the server answers nothing until the block ends
            rv.dragToEnd()
            // The first drag has started the page 2 request, which cannot finish while the block
            // holds the server's lock.
            waitUntil { wrapper.value?.status == Status.Loading }
            // A second drag while page 2 is still loading must not start another load of it.
            rv.dragToEnd()
        }
        // After the lock is released, waits for the load to succeed and the rows to reach at least
        // 12.
        waitUntil { wrapper.value?.status == Status.Success && rv.adapter!!.itemCount >= 12 }
        // A real sleep and then a settle let a late duplicate load arrive. Exactly 12 rows means
        // page 2 was added only once.
        Thread.sleep(300)
        settle()
        assertEquals(12, rv.adapter!!.itemCount)
    }

    // Own messages and the support's reply, each on its side.
    @Test
    fun chatSendAndSupportReply() {
        // A fresh phone, so the chat starts empty: one send must leave exactly one message.
        val phone = newPhone()
        signIn(phone)
        val a = launch()
        a.navController().navigate(R.id.messagesFragment)
        a.goTo("messagesFragment")
        val rv = a.v<RecyclerView>(R.id.rvMessages)
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as MessagesAdapter<MessagesResponse.Data.Item>
        val box = a.v<EditText>(R.id.etMessage)

        box.setText("Is the pool open?")
        a.v<View>(R.id.ivSend).performClick()
        // The field is cleared at once on send, before the server answers.
        assertEquals("", box.text.toString())
        waitUntil { adapter.itemCount == 1 }

        // The reply is added on the server side. The wait after the next send expects all three
        // messages, in server order.
        Backend.server.replyToChat(phone, "Yes, until 10 PM")
        box.setText("Thanks")
        a.v<View>(R.id.ivSend).performClick()
        waitUntil { adapter.itemCount == 3 }
        assertEquals(listOf("Is the pool open?", "Yes, until 10 PM", "Thanks"), adapter.getItems().map { it.message })
        // Each message's view type is its UserType value: own, support, own.
        assertEquals(listOf(UserType.Current, UserType.Other, UserType.Current).map { it.value },
            (0..2).map { adapter.getItemViewType(it) })
        settle()
        assertTrue(texts(rv).contains("Yes, until 10 PM"))
    }

    @Test
    fun profileShowsStoredUserAndOpensEdit() {
        val user = signIn()
        val a = launch()
        a.openProfile()
        // Name, email and phone come from the stored user that signIn saved. The phone is shown in
        // an EditText.
        assertEquals(user.name, a.v<TextView>(R.id.tvName).text.toString())
        assertEquals(user.email, a.v<TextView>(R.id.tvEmail).text.toString())
        assertEquals(user.phone, a.v<EditText>(R.id.etPhone).text.toString())
        a.v<View>(R.id.ivEdit).performClick()
        a.goTo("editProfileFragment")
    }

    // Form save (name), then multipart save with a gallery photo.
    @Test
    fun editProfileSavesNameThenGalleryPhoto() {
        val user = signIn()
        val a = launch()
        a.openProfile()
        a.v<View>(R.id.ivEdit).performClick()
        a.goTo("editProfileFragment")
        val name = a.v<EditText>(R.id.etName)
        assertEquals(user.name, name.text.toString())
        assertEquals(user.email, a.v<EditText>(R.id.etEmail).text.toString())
        assertEquals(user.phone, a.v<EditText>(R.id.etPhone).text.toString())

        // An empty name is refused with an error on the field, and the screen stays on edit.
        name.setText("")
        a.v<View>(R.id.btnSend).performClick()
        assertEquals(a.getString(R.string.enterYourUsername), name.error.toString())

        name.setText("Renamed User")
        a.v<View>(R.id.btnSend).performClick()
        a.goTo("profileFragment")
        // The new name is stored in SharedPrefManager and shown on the profile.
        assertEquals("Renamed User", SharedPrefManager.getUserData(a)!!.name)
        assertEquals("Renamed User", a.v<TextView>(R.id.tvName).text.toString())

        a.v<View>(R.id.ivEdit).performClick()
        a.goTo("editProfileFragment")
        // Granted before the tap, so the gallery option is not stopped by the permission check.
        shadowOf(a.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        a.v<View>(R.id.relativeProfile).performClick()
        // The camera or gallery sheet is shown in the edit fragment's child manager under its TAG,
        // so this waits for it there.
        waitUntil { a.currentFragment().childFragmentManager.findFragmentByTag(CameraGalleryBottomSheetFragment.TAG) != null }
        val sheet = a.currentFragment().childFragmentManager.findFragmentByTag(CameraGalleryBottomSheetFragment.TAG) as DialogFragment
        sheet.requireView().findViewById<View>(R.id.liGallery)!!.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        // The gallery tap starts an activity for result with request code 700.
        assertEquals(700, pick.requestCode)

        val png = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
        val uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        // The decoded bytes are served whenever the app opens this uri.
        shadowOf(a.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        // Delivers RESULT_OK with the uri as data, as a gallery pick would.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        a.v<View>(R.id.btnSend).performClick()
        a.goTo("profileFragment")
        val image = SharedPrefManager.getUserData(a)!!.image
        assertNotEquals(user.image, image)
        // The new image path comes from the server and contains "/uploads/". The path itself is
        // the failure message.
        assertTrue(image, image.contains("/uploads/"))
    }

    // Empty and mismatched fields are refused; a valid pair changes the password on the server.
    @Test
    fun changePasswordFromProfile() {
        // A fresh phone, so the password change touches only this account.
        val phone = newPhone()
        signIn(phone)
        val a = launch()
        a.openProfile()
        a.v<View>(R.id.tvChangePassword).performClick()
        a.goTo("changePasswordBottomSheetFragment")
        val password = a.v<EditText>(R.id.etPassword)
        val confirm = a.v<EditText>(R.id.etConfirmPassword)
        val save = a.v<View>(R.id.btnSave)

        // With both fields empty, the error lands on the password field.
        save.performClick()
        assertEquals(a.getString(R.string.enterYourPassword), password.error.toString())
        password.setText("newpass1")
        confirm.setText("newpass2")
        save.performClick()
        // Different values put the mismatch error on the confirm field.
        assertEquals(a.getString(R.string.passwordsNotMatch), confirm.error.toString())

        confirm.setText("newpass1")
        save.performClick()
        // A matching pair saves and returns to the profile.
        a.goTo("profileFragment")
        runBlocking {
            val auth = ApiUtil.authNetwork
            // Logging in with the new password succeeds, while the login with "secret1" is
            // refused.
            assertTrue(auth.login("en", phone, "newpass1", "token").body()!!.status)
            assertFalse(auth.login("en", phone, "secret1", "token").body()!!.status)
        }
    }
}
