/*
 * Robolectric tests fix the behaviour of shared helpers: which error text
 * ParentFragment.handleErrorMsg shows, how ServicesViewModel moves a Paginate cursor, the language
 * helpers, dp-to-pixel scaling, the 12-hour date line, and WebView replacement in drawWebView. The
 * backend starts before each test, and the tests that need a screen reach the contact form through
 * openMore and click from the More tests. The default Locale is captured per test instance and
 * restored afterwards, because the language helpers change it for the whole process.
 */
package com.bravador.bluegold.utils

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import com.bravador.bluegold.startHost
import com.bravador.bluegold.Backend
import com.bravador.bluegold.R
import com.bravador.bluegold.currentFragment
import com.bravador.bluegold.destinationName
import com.bravador.bluegold.features.main.more.click
import com.bravador.bluegold.features.main.more.openMore
import com.bravador.bluegold.features.main.services.ServicesViewModel
import com.bravador.bluegold.latestToast
import com.bravador.bluegold.models.Paginate
import com.bravador.bluegold.signIn
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.Helper.changeLanguage
import com.bravador.bluegold.utils.Helper.drawWebView
import com.bravador.bluegold.utils.Helper.getCurrentDateString
import com.bravador.bluegold.utils.Helper.getLocalization
import com.bravador.bluegold.utils.Helper.handleLanguage
import com.bravador.bluegold.utils.Helper.pxFromDp
import com.bravador.bluegold.utils.Helper.setLanguage
import com.bravador.bluegold.waitUntil
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val locale = Locale.getDefault()

    @Before
    fun backend() {
        startHost()
    }

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /** What a screen shows for a failure: the server's message, else the connection text; nothing for null. */
    @Test
    fun errorMessageChoice() {
        val user = signIn()
        val (activity, more) = openMore()
        more.click(R.id.relativeContactUs)
        waitUntil { activity.destinationName() == "contactUsFragment" }
        // The contact screen is cast to ParentFragment so that handleErrorMsg can also be called
        // on it directly below.
        val contact = activity.currentFragment() as ParentFragment
        // The email is invalid, so the server rejects the form; its own validation message is
        // toasted and the screen stays on the contact form.
        val fields = mapOf(R.id.etName to "Nora", R.id.etPhone to user.phone, R.id.etEmail to "not-an-email", R.id.etMessage to "Hi")
        fields.forEach { (id, text) -> contact.requireView().findViewById<EditText>(id).setText(text) }
        contact.click(R.id.btnSend)
        waitUntil { latestToast() == "The email must be a valid email address." }
        assertEquals("contactUsFragment", activity.destinationName())

        // This failure carries no server message, only an IOException, so the generic
        // connection-error text is shown.
        contact.handleErrorMsg(GenericError(null, IOException("no route to host"), null, true))
        assertEquals(activity.getString(R.string.connectionError), latestToast())
        // Clears the earlier toasts so that the null check below cannot be met or missed because
        // of an older toast.
        ShadowToast.reset()
        contact.handleErrorMsg(null)
        assertNull(latestToast())
    }

    /** The list screens' cursor: advanced per loaded page, total copied, and `current_page <= total_pages` stops after the last. */
    @Test
    fun pagingStopsAfterLastPage() = runBlocking {
        val token = signIn().token
        val viewModel = ServicesViewModel()
        val page = Paginate()
        // Both calls run inside runBlocking and page is checked straight after each, so each call
        // must have updated the cursor before returning.
        viewModel.getServices("en", token, "", page)
        assertEquals(2, page.current_page)
        assertEquals(2, page.total_pages)
        // After page 1: current_page 2 <= total_pages 2, so one more page may be loaded.
        assertTrue(page.current_page <= page.total_pages)
        viewModel.getServices("en", token, "", page)
        // Lets the main looper deliver the LiveData value before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, viewModel.servicesApiWrapper.value!!.data!!.data.items.size)
        // After page 2 the cursor has moved past total_pages 2, so the check fails and list
        // screens stop asking.
        assertFalse(page.current_page <= page.total_pages)
    }

    /** getLocalization defaults to "en"; changeLanguage and handleLanguage store the language and set the locale. */
    @Test
    fun languageHelpers() {
        assertEquals("en", getLocalization(context))
        changeLanguage("arabic", "ar", context)
        assertEquals("ar", getLocalization(context))
        // The language name is stored under the key "type" in the preferences file named after the
        // package.
        assertEquals("arabic", context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getString("type", null))
        assertEquals("ar", Locale.getDefault().language)
        // The string resources follow the new locale at once, not only after a restart.
        assertEquals("المزيد", context.getString(R.string.more))
        handleLanguage(context)
        assertEquals("المزيد", context.getString(R.string.more))
        // "fr" is stored but not supported: after handleLanguage the stored code, the locale and
        // the resources are all English again.
        setLanguage(context, "french", "fr")
        handleLanguage(context)
        assertEquals("en", getLocalization(context))
        assertEquals("en", Locale.getDefault().language)
        assertEquals("More", context.getString(R.string.more))
    }

    /** Sizes in dp scale by the screen's density, fractional or below 1, before truncating. */
    @Test
    fun pxFromDpScalesByDensity() {
        // ldpi has density 0.75, so 100 dp gives 75 px; xxhdpi has density 3.0, so it gives 300
        // px.
        RuntimeEnvironment.setQualifiers("ldpi")
        assertEquals(75, 100.pxFromDp(context))
        RuntimeEnvironment.setQualifiers("xxhdpi")
        assertEquals(300, 100.pxFromDp(context))
    }

    /** The date line's time is on the 12-hour clock that its AM/PM marker belongs to. */
    @Test
    fun dateLineUsesTwelveHourClock() {
        val zone = TimeZone.getDefault()
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset is chosen so that local time is 15:xx, e.g. UTC hour 9 gives (15 - 9 + 24) %
        // 24 = 6, so GMT+06:00 and 9 + 6 = 15.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+%02d:00".format((15 - utcHour + 24) % 24))) // 3 pm there
        try {
            // Expects a two-digit day, a month word, a four-digit year, then 03:mm PM; the actual
            // string is the failure message.
            assertTrue(getCurrentDateString(), getCurrentDateString().matches(Regex("\\d\\d \\w+ \\d{4} 03:\\d\\d PM")))
        } finally {
            // Restored in finally so that a failed match does not leave the shifted zone for later
            // tests.
            TimeZone.setDefault(zone)
        }
    }

    /** Binding web content again replaces the WebView that the layout shows. */
    @Test
    fun webViewDataReplacesContent() {
        val layout = LinearLayout(context)
        drawWebView(layout, "<p>first</p>")
        drawWebView(layout, "<p>second</p>")
        // A single child means the second call removed the first WebView instead of adding beside
        // it.
        assertEquals(1, layout.childCount)
        // The shadow records the last loadDataWithBaseURL call, so drawWebView must load its HTML
        // that way.
        assertTrue(shadowOf(layout.getChildAt(0) as WebView).lastLoadDataWithBaseURL.data.contains("second"))
    }
}
