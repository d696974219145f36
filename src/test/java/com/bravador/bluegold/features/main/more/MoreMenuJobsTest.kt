/*
 * Robolectric tests drive the More tab of MainActivity against a local backend that is started
 * before each test, covering the user card, settings-driven links, the wallet, the static pages,
 * news, multimedia, the contact form, language switching, logout and push notifications. Most
 * tests sign in, open More through the bottom bar with openMore, and then wait on the navigation
 * destination name before touching the next screen, because loading is asynchronous. RulesTest
 * reuses openMore and click. The default Locale is captured when each test instance is built and
 * restored afterwards, because the language helpers change it for the whole process.
 */
package com.bravador.bluegold.features.main.more

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bravador.bluegold.startHost
import com.bravador.bluegold.Backend
import com.bravador.bluegold.R
import com.bravador.bluegold.currentFragment
import com.bravador.bluegold.destinationName
import com.bravador.bluegold.features.authentication.AuthActivity
import com.bravador.bluegold.features.main.MainActivity
import com.bravador.bluegold.features.main.more.multiMedia.MultiMediaFragment
import com.bravador.bluegold.features.main.more.multiMedia.images.ImagesFragment
import com.bravador.bluegold.features.main.more.multiMedia.videos.VideosFragment
import com.bravador.bluegold.features.main.more.news.NewsFragment
import com.bravador.bluegold.latestToast
import com.bravador.bluegold.screenTexts
import com.bravador.bluegold.signIn
import com.bravador.bluegold.texts
import com.bravador.bluegold.utils.Helper.changeLanguage
import com.bravador.bluegold.utils.Helper.getLocalization
import com.bravador.bluegold.utils.SharedPrefManager
import com.bravador.bluegold.utils.notifications.AppNotificationsService
import com.bravador.bluegold.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

/** MainActivity opened on the More tab through the bottom bar, once `GET settings` has answered. */
internal fun openMore(): Pair<MainActivity, MoreFragment> {
    // setup() takes the activity through create, start and resume, so the navigation host and the
    // bottom bar exist before a tab is selected.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Setting selectedItemId goes through the bottom bar's own selection handling, as a user's tap
    // would, instead of navigating the controller directly.
    activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.moreFragment
    waitUntil { activity.destinationName() == "moreFragment" }
    val more = activity.currentFragment() as MoreFragment
    // The second wait means callers only ever see a MoreFragment whose settings have loaded; a
    // test that needs the state before loading builds the activity itself.
    waitUntil { more.settingsResponse != null }
    return activity to more
}

/**
 * Looks the id up in the fragment's root view; if the layout has no view with that id, the
 * performClick call fails the test with a NullPointerException.
 */
internal fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

/**
 * Only rows that are currently bound have a view holder, so asking for a position that is not laid
 * out fails at `!!`; the click goes to the row's container view rather than to itemView itself.
 */
private fun RecyclerView.tapRow(position: Int) =
    findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.container).performClick()

@RunWith(RobolectricTestRunner::class)
class MoreMenuJobsTest {
    // A getter, so every use reads the current application rather than one captured at
    // construction.
    private val context: Context get() = RuntimeEnvironment.getApplication()
    // JUnit builds a new instance for each test, so this is the locale from just before that test
    // ran.
    private val locale = Locale.getDefault()

    @Before
    fun backend() {
        startHost()
    }

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /** Settings load and the user card shows the stored user; a social button opens the loaded link. */
    @Test
    fun moreShowsUserAndLoadsSettings() {
        // signIn returns the stored user, and the card's name and email are compared with that
        // user.
        val user = signIn()
        val (activity, more) = openMore()
        val view = more.requireView()
        assertEquals(user.name, view.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(user.email, view.findViewById<TextView>(R.id.tvMail).text.toString())
        more.click(R.id.ivFacebook)
        // nextStartedActivity hands back the intent that the click started; its data is the
        // Facebook link taken from the loaded settings.
        assertEquals("https://www.facebook.com/fitclub.example", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** Early tap: a social button tapped before settings have answered opens nothing. */
    @Test
    fun socialButtonBeforeSettingsOpensNothing() {
        signIn()
        synchronized(Backend.server) { // the server answers nothing until the block ends
            // The activity is built and navigated while the server is held, so settingsResponse is
            // still null when the Instagram button is tapped.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.moreFragment
            // The view check is also needed because click calls requireView on the current
            // fragment.
            waitUntil { activity.destinationName() == "moreFragment" && activity.currentFragment().view != null }
            (activity.currentFragment() as MoreFragment).click(R.id.ivInstgram)
            // A null intent means the early tap started no activity at all.
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    /** Packages row opens the wallet with its title; the back arrow returns to More. */
    @Test
    fun walletOpensAndGoesBack() {
        signIn()
        val (activity, more) = openMore()
        more.click(R.id.relativePackages)
        waitUntil { activity.destinationName() == "walletFragment" }
        assertTrue(activity.screenTexts().contains(activity.getString(R.string.wallet)))
        // currentFragment is now the wallet screen, whose back arrow must pop back to More.
        activity.currentFragment().click(R.id.ivBack)
        waitUntil { activity.destinationName() == "moreFragment" }
    }

    /** About and Terms show the settings' texts under their titles. */
    @Test
    fun aboutAndTermsShowSettingsTexts() {
        signIn()
        val (activity, more) = openMore()
        more.click(R.id.relativeAboutUs)
        waitUntil { activity.destinationName() == "staticPagesFragment" }
        assertTrue(activity.screenTexts().contains("About Us"))
        // The About text is matched by its start, while the Terms text further down is matched
        // anywhere within a line.
        assertTrue(activity.screenTexts().any { it.startsWith("A family gym in the heart of the city") })
        activity.currentFragment().click(R.id.ivBack)
        waitUntil { activity.destinationName() == "moreFragment" }
        (activity.currentFragment() as MoreFragment).click(R.id.relativeTermsAndCondition)
        waitUntil { activity.destinationName() == "staticPagesFragment" }
        assertTrue(activity.screenTexts().contains("Terms and Conditions"))
        assertTrue(activity.screenTexts().any { it.contains("Arrive 10 minutes before your appointment.") })
    }

    /** Latest news lists the 4 news blogs; a tap opens its details. */
    @Test
    fun newsListThenDetails() {
        signIn()
        val (activity, more) = openMore()
        more.click(R.id.relativeLastNews)
        waitUntil { activity.destinationName() == "newsFragment" }
        val news = activity.currentFragment() as NewsFragment
        val list = news.requireView().findViewById<RecyclerView>(R.id.rvNews)
        // Waits until four rows are bound; the titles are compared as a set, so the order of the
        // news items is not checked.
        waitUntil { list.childCount == 4 }
        val titles = (0 until 4).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString() }
        assertEquals(setOf("New spinning studio", "Pool maintenance finished", "Meet our new coaches", "Ramadan opening hours"), titles.toSet())
        // Row 1's title is kept in titles[1], and the details screen must show that same title.
        list.tapRow(1)
        waitUntil { activity.destinationName() == "newsDetailsFragment" }
        assertEquals(titles[1], activity.currentFragment().requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    /** The images tab shows the 5 images; the videos tab shows 3 videos and a tap opens the player. */
    @Test
    fun multimediaImagesAndVideos() {
        signIn()
        val (activity, more) = openMore()
        more.click(R.id.relativeVideos)
        waitUntil { activity.destinationName() == "multiMediaFragment" }
        val media = activity.currentFragment() as MultiMediaFragment
        // Page 0 of the pager adapter is the images tab; its view may not exist yet, so the wait
        // checks the view as well as the item count.
        val images = media.myAdapter!!.getItem(0) as ImagesFragment
        waitUntil { images.view != null && images.multiMediaAdapter.itemCount == 5 }
        waitUntil { texts(images.requireView()).containsAll(listOf("Weights hall", "Heated pool")) }
        // Selecting tab 1 makes the pager create the videos page before it is read through
        // getItem(1).
        media.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val videos = media.myAdapter!!.getItem(1) as VideosFragment
        waitUntil { videos.view != null && videos.multiMediaAdapter.itemCount == 3 }
        waitUntil { texts(videos.requireView()).contains("Club tour") }
        videos.requireView().findViewById<RecyclerView>(R.id.rvVideos).tapRow(0)
        // The tap on the first video shows the player in a dialog, and getLatestDialog returns
        // that dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.youtube_player_view) is YouTubePlayerView)
        activity.recreate() // e.g. the phone is turned: the player's window goes with the old screen
        // Runs the queued lifecycle work from recreate, so the dialog has been dismissed before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    /** An empty field shows its error; a full form is sent, toasted, and lands in the server's log. */
    @Test
    fun contactUsSendsMessage() {
        val user = signIn()
        val (activity, more) = openMore()
        more.click(R.id.relativeContactUs)
        waitUntil { activity.destinationName() == "contactUsFragment" }
        val contact = activity.currentFragment()
        // Looks the field up on each call, always from the contact fragment's current view.
        val field = { id: Int -> contact.requireView().findViewById<EditText>(id) }
        // The contact screen shows a phone number that comes from the loaded settings.
        assertTrue(activity.screenTexts().contains("+966110000001"))
        field(R.id.etName).setText("Nora")
        // Only the name is filled in, so sending must stop at validation; the test checks only the
        // phone field's error text.
        contact.click(R.id.btnSend)
        assertEquals(activity.getString(R.string.enterPhone), field(R.id.etPhone).error.toString())
        field(R.id.etPhone).setText(user.phone)
        field(R.id.etEmail).setText("nora@mail.test")
        field(R.id.etMessage).setText("Is the pool open on Friday?")
        contact.click(R.id.btnSend)
        // After a successful send the screen shows the success toast and returns to More.
        waitUntil { latestToast() == activity.getString(R.string.yourMessageSentSuccessfully) }
        assertEquals("moreFragment", activity.destinationName())
        // The backend logs each message as name, email in angle brackets, phone, then the message
        // text.
        assertTrue(Backend.server.log().contains("Contact message from Nora <nora@mail.test> ${user.phone}: Is the pool open on Friday?"))
    }

    /** The language dialog flips the stored language to Arabic and restarts AuthActivity in Arabic. */
    @Test
    fun languageSwitchRestartsInArabic() {
        // No signIn here, so More is opened without a stored session.
        val (activity, more) = openMore()
        more.click(R.id.tvLanguage)
        // tvYes confirms the dialog, which stores "ar" and finishes this activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()
        assertEquals("ar", getLocalization(context))
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, restart.component!!.className)
        // The AuthActivity is built from the captured restart intent, so it receives the same
        // extras the app sent.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, restart).setup().get()
        // Advances the main looper's clock by five seconds, so tasks posted with delays up to that
        // time have run before the destination is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("loginFragment", auth.destinationName())
        // The login screen must show its Arabic text, which shows that resources now resolve in
        // Arabic.
        assertTrue(auth.screenTexts().contains("تسجيل الدخول"))
    }

    /** Logout clears the session, keeps the language, and opens AuthActivity. */
    @Test
    fun logoutClearsSessionKeepsLanguage() {
        signIn()
        // The language is set before More is opened, so the test can check that logout keeps it.
        changeLanguage("arabic", "ar", context)
        val (activity, more) = openMore()
        more.click(R.id.tvLogout)
        assertFalse(SharedPrefManager.getLoginStatus(context))
        assertNull(SharedPrefManager.getUserData(context))
        assertEquals("ar", getLocalization(context))
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** A push data message is posted as a notification titled "new notification", text "ClientName title". */
    @Test
    fun pushMessageBecomesNotification() {
        // create() gives a running service without binding, which is enough to call
        // onMessageReceived directly.
        val service = Robolectric.buildService(AppNotificationsService::class.java).create().get()
        // Only ClientName and title appear in the notification text; the appointment and meeting
        // keys are sent as well but are not asserted.
        service.onMessageReceived(
            RemoteMessage(
                mapOf(
                    "ClientName" to "Sara", "title" to "booked Yoga class", "AppointmentType" to "1",
                    "MeetingId" to "m-1", "MeetingPassword" to "pw"
                )
            )
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test if no notification was posted or if more than one was.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(context.getString(R.string.newNotification), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The text is ClientName, a space, then title: "Sara" and "booked Yoga class" give "Sara
        // booked Yoga class".
        assertEquals("Sara booked Yoga class", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
