/*
 * Drives MainActivity under Robolectric through the bottom bar, home, services paging and search,
 * service details checks, recycled adapter cards, coupons, cash and electronic reservations, order
 * tabs, cancelling and a rejected token. startHost runs before every test. Most tests then call
 * signIn, keep the returned user and use its token in the private API helpers (service, order,
 * serverOrders) to seed or read server state directly, without the UI. After that they build the
 * activity and step it with navigation calls, clicks and waitUntil polls. The static
 * CartPymentMethodAdapter.id is reset around every test because reservations share it. row and
 * dragToEnd lay out the list or feed it synthetic touches so that rows and paging can be reached.
 */
package com.bravador.bluegold.features.main

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bravador.bluegold.startHost
import com.bravador.bluegold.Backend
import com.bravador.bluegold.R
import com.bravador.bluegold.confirmedAccount
import com.bravador.bluegold.currentFragment
import com.bravador.bluegold.destinationName
import com.bravador.bluegold.features.main.home.HomeFragment
import com.bravador.bluegold.features.main.home.ProductImageCardAdapter
import com.bravador.bluegold.features.main.offers.OffersAdapter
import com.bravador.bluegold.features.main.orders.orderDetails.ServicesOrderDetailsAdapter
import com.bravador.bluegold.features.main.home.ServicesAdapter
import com.bravador.bluegold.features.main.orders.OrdersFragment
import com.bravador.bluegold.features.main.orders.typed.OrdersAdapter
import com.bravador.bluegold.features.main.serviceDetails.confirmReservation.CartPymentMethodAdapter
import com.bravador.bluegold.features.main.serviceDetails.confirmReservation.ServiceAdapter
import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.bravador.bluegold.latestToast
import com.bravador.bluegold.models.HomeResponse.HomeResponse.Data.Service
import com.bravador.bluegold.models.SignInResponse.SignInResponse
import com.bravador.bluegold.navController
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.signIn
import com.bravador.bluegold.texts
import com.bravador.bluegold.utils.SharedPrefManager
import com.bravador.bluegold.waitUntil
import com.github.islamkhsh.CardSliderViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Main shell, home, services, booking, payment, orders and cancelling. */
@RunWith(RobolectricTestRunner::class)
class BookingJobsTest {
    /**
     * Set by signIn at the start of a test. service, order and serverOrders read its token, so
     * calling them before signIn throws UninitializedPropertyAccessException, as the token test
     * would if it used them.
     */
    private lateinit var user: SignInResponse.Data
    /**
     * A getter, so ApiUtil.getMainNetwork() is looked up at each use, after startHost has run, and
     * not when the test instance is built.
     */
    private val api get() = ApiUtil.getMainNetwork()

    @Before
    fun backend() {
        startHost()
        CartPymentMethodAdapter.id = 0 // static choice leaks between reservations
    }

    /**
     * Runs even when a test fails, so a payment method picked in one test cannot carry into the
     * next one through the static field.
     */
    @After
    fun resetPaymentChoice() {
        CartPymentMethodAdapter.id = 0
    }

    /**
     * setup takes the activity through create, start, resume and visible, and returns the live
     * instance with its first destination loaded.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * requireView throws if the fragment has no view yet, so this is only valid once the
     * destination is shown.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    private fun MainActivity.bar(): BottomNavigationView = findViewById(R.id.bottomNav)

    /**
     * Clicks the menu item's view as a tap would, then waits until the controller's current
     * destination id equals the menu id. This only works while every bottom-bar item id is also
     * its destination id.
     */
    private fun MainActivity.tab(id: Int) {
        bar().findViewById<View>(id).performClick()
        waitUntil { navController().currentDestination?.id == id }
    }

    /**
     * Blocks in waitUntil until the current destination's name matches, because navigation and
     * fragment creation finish on later looper turns.
     */
    private fun MainActivity.goTo(name: String) = waitUntil { destinationName() == name }

    /** The row at [pos], laying the list out first if it has no holder there yet. */
    private fun RecyclerView.row(pos: Int): View {
        // Forces a measure and layout pass only when no holder is bound yet, so rows that already
        // exist keep their views.
        if (findViewHolderForAdapterPosition(pos) == null) {
            // A fixed 480 by 4000 pixel frame. Only positions that fit inside 4000 pixels get a
            // holder, and the !! below throws for any others.
            measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
            layout(0, 0, 480, 4000)
        }
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** A finger drag from the bottom far up, as the user pulls the list to its end. */
    private fun RecyclerView.dragToEnd() {
        // All four events share one down and event time, t. The finger goes 300 → 200 → -5000 and
        // is then cancelled, a 5300 pixel upward drag that carries the list past its last row.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to -5000f,
            MotionEvent.ACTION_CANCEL to -5000f).forEach { (action, y) ->
            dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
    }

    /**
     * Asks page 1 of the services search for the name. single throws when the search matches no
     * service or more than one, so names must be unique in the backend data.
     */
    private fun service(name: String): Service =
        runBlocking { api.getServices("en", user.token, name, 1) }.body()!!.data.items.single()

    /**
     * Reserves 2 persons on the service's first appointment with "cash", directly through the API.
     * The default service is Spinning.
     */
    private fun order(s: Service = service("Spinning")) =
        runBlocking { api.confirmReservation("en", user.token, s.id, 2, s.appointments[0].id, "cash") }.body()!!.data

    /**
     * Reads only page 1 of the user's orders for the given statuses. With no arguments an empty
     * status list is sent, as the electronic-payment test does.
     */
    private fun serverOrders(vararg status: String) =
        runBlocking { api.getOrders("en", user.token, 1, status.toList()) }.body()!!.data.items

    /**
     * Opens the confirmation screen with the service's first appointment and the person count as
     * arguments, skipping the details screen's slot and person checks.
     */
    private fun MainActivity.confirmScreen(s: Service, persons: Int = 1): Fragment {
        val a = s.appointments[0]
        navController().navigate(R.id.confirmReservationFragment, bundleOf("service" to s, "appointment" to a,
            "serviceId" to s.id, "appointmentId" to a.id, "numOfPeopel" to persons))
        goTo("confirmReservationFragment")
        return currentFragment()
    }

    /** Switches the orders pager to tab [index] and returns that tab's page once its view exists. */
    private fun MainActivity.ordersPage(index: Int): Fragment {
        // Only valid after tab(R.id.ordersFragment): the cast fails on any other screen.
        val orders = currentFragment() as OrdersFragment
        // smoothScroll false switches the page at once, with no scroll animation left waiting on
        // the clock.
        orders.v<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is the
        // position. For index 2 that is "f2". The page view is created lazily, so this waits for
        // it.
        waitUntil { orders.childFragmentManager.findFragmentByTag("f$index")?.view != null }
        return orders.childFragmentManager.findFragmentByTag("f$index")!!
    }

    /**
     * Reads the ids held by the page's OrdersAdapter, which is what the tabs show, not the rows on
     * screen.
     */
    private fun Fragment.orderIds() = (v<RecyclerView>(R.id.rvRecycler).adapter as OrdersAdapter).getItems().map { it.id }

    private fun Fragment.text(id: Int) = v<TextView>(id).text.toString()

    // The bottom bar opens the five tabs, hides on inner screens and shows again on a tab.
    @Test
    fun bottomBarOpensTabsAndHidesOnInnerScreens() {
        user = signIn()
        val a = main()
        // homeFragment2 comes last so the activity ends on home, where tvShowAllService is looked
        // up next.
        for (id in listOf(R.id.offersFragment2, R.id.ordersFragment, R.id.healthFragment, R.id.moreFragment, R.id.homeFragment2)) {
            a.tab(id)
            assertEquals(View.VISIBLE, a.bar().visibility)
        }
        // Looked up on the activity, which finds the view inside the home fragment's layout.
        a.findViewById<View>(R.id.tvShowAllService).performClick()
        a.goTo("servicesFragment")
        assertEquals(View.GONE, a.bar().visibility)
        a.onBackPressedDispatcher.onBackPressed()
        a.goTo("homeFragment2")
        assertEquals(View.VISIBLE, a.bar().visibility)
        a.tab(R.id.moreFragment)
        // This action id belongs to moreFragment, so the More tab must be current, hence the tab
        // call just above.
        a.navController().navigate(R.id.action_moreFragment_to_walletFragment)
        a.goTo("walletFragment")
        assertEquals(View.GONE, a.bar().visibility)
        a.onBackPressedDispatcher.onBackPressed()
        a.goTo("moreFragment")
        assertEquals(View.VISIBLE, a.bar().visibility)
    }

    // Home shows the server's banners, news ticker and services; a service opens its details.
    @Test
    fun homeShowsBannersNewsAndServicesAndOpensAService() {
        user = signIn()
        val a = main()
        val home = a.currentFragment() as HomeFragment
        val server = runBlocking { api.getHome("en", user.token) }.body()!!.data
        val grid = home.v<RecyclerView>(R.id.rvSerrvices)
        // Home loads asynchronously. The grid is complete once it holds the six services the
        // backend returns.
        waitUntil { grid.adapter!!.itemCount == 6 }
        assertEquals(server.services.map { it.name }, (grid.adapter as ServicesAdapter).getItems().map { it.name })
        // Three banner cards in the slider.
        assertEquals(3, home.v<CardSliderViewPager>(R.id.cardSliderViewPager).adapter!!.itemCount)
        assertEquals(server.news, texts(home.v(R.id.tickerView)))
        // Taps index 1 rather than 0, so the title check below proves the details belong to the
        // tapped row and not simply to the first one.
        grid.row(1).findViewById<View>(R.id.container).performClick()
        a.goTo("serviceDetailsFragment")
        assertEquals(server.services[1].name, a.currentFragment().text(R.id.tvTitle))
    }

    // Searching by name lists only matches; dragging to the end appends page 2 (12 in all).
    @Test
    fun servicesSearchAndNextPage() {
        user = signIn()
        val a = main()
        a.navController().navigate(R.id.action_homeFragment2_to_servicesFragment)
        a.goTo("servicesFragment")
        val f = a.currentFragment()
        val list = f.v<RecyclerView>(R.id.rvRecycler)
        // Page 1 holds 10 services. After the drag the count reaches 12, so page 2 adds 2 more.
        waitUntil { list.adapter?.itemCount == 10 }
        list.dragToEnd()
        waitUntil { list.adapter!!.itemCount == 12 }
        // Fires the search through onEditorAction with IME_ACTION_SEARCH, as the keyboard's search
        // key would. Setting the text alone is not what the test relies on.
        f.v<EditText>(R.id.etSearch).apply { setText("yoga") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The whole list must be exactly ["Yoga Flow"], so the paged rows from before have to be
        // replaced rather than appended to.
        waitUntil { (list.adapter as ServicesAdapter).getItems().map { it.name } == listOf("Yoga Flow") }
    }

    // A list shown again is drawn once: back from a service, and after a screen turn, Services
    // holds each service once.
    @Test
    fun servicesListedOnceAfterComingBackFromAService() {
        user = signIn()
        // The controller is kept so recreate can rebuild the activity the way a configuration
        // change does.
        val host = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = host.get()
        a.navController().navigate(R.id.action_homeFragment2_to_servicesFragment)
        a.goTo("servicesFragment")
        a.currentFragment().v<RecyclerView>(R.id.rvRecycler).apply { waitUntil { adapter?.itemCount == 10 } }
            .row(0).findViewById<View>(R.id.container).performClick()
        a.goTo("serviceDetailsFragment")
        a.onBackPressed()
        a.goTo("servicesFragment")
        val list = a.currentFragment().v<RecyclerView>(R.id.rvRecycler)
        waitUntil { list.adapter?.itemCount == 10 }
        // Ten rounds of 30 ms sleep plus a looper idle, about 300 ms, let a late second load land
        // before counting.
        repeat(10) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle() }
        val names = (list.adapter as ServicesAdapter).getItems().map { it.name }
        // Ten distinct names and ten rows: a doubled load would give 20 rows, or fewer distinct
        // names than rows.
        assertEquals(10, names.distinct().size)
        assertEquals(10, names.size)
        // recreate destroys the activity and builds a new one that restores the back stack, so
        // Services should come back as the current screen.
        val turned = host.recreate().get()
        // Every step is nullable because right after recreate the fragment, its view or its
        // adapter may not exist yet.
        val rows = { turned.currentFragment().view?.findViewById<RecyclerView>(R.id.rvRecycler)?.adapter?.itemCount }
        waitUntil { turned.destinationName() == "servicesFragment" && rows() == 10 }
        repeat(10) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(10, rows())
    }

    // Reserve needs a checked time slot and at least one person, then opens the confirmation.
    @Test
    fun serviceDetailsNeedSlotAndPersonsThenOpenConfirmation() {
        user = signIn()
        val a = main()
        val s = service("Yoga Flow")
        a.navController().navigate(R.id.action_homeFragment2_to_serviceDetailsFragment, bundleOf("service" to s))
        a.goTo("serviceDetailsFragment")
        val f = a.currentFragment()
        // With nothing chosen, the time-slot check is the one that fires.
        f.v<View>(R.id.btnReserve).performClick()
        assertEquals(a.getString(R.string.youMustChooseTime), latestToast())
        // A lambda, so every tap looks up the holder currently bound at position 1, the second
        // appointment.
        val slot = { f.v<RecyclerView>(R.id.rvTimes).row(1).findViewById<View>(R.id.relativeTime) }
        slot().performClick()
        f.v<View>(R.id.btnReserve).performClick()
        // A slot is now checked but there are still zero persons, so the persons message is shown.
        assertEquals(a.getString(R.string.youMustEnterNumOfPeopel), latestToast())
        // Two taps on plus give 2 persons, which the confirmation shows later as "2".
        repeat(2) { f.v<View>(R.id.ivPlus).performClick() }
        slot().performClick() // unchecked again: the earlier choice no longer counts
        f.v<View>(R.id.btnReserve).performClick()
        assertEquals(a.getString(R.string.youMustChooseTime), latestToast())
        assertEquals("serviceDetailsFragment", a.destinationName())
        // Checking it again selects appointments[1], which the service time on the confirmation
        // must contain.
        slot().performClick()
        f.v<View>(R.id.btnReserve).performClick()
        a.goTo("confirmReservationFragment")
        val c = a.currentFragment()
        assertEquals("2", c.text(R.id.tvNumber))
        // tvPrice keeps the unit price_after_discount even though 2 persons were chosen.
        assertEquals(s.price_after_discount, c.text(R.id.tvPrice))
        assertTrue(c.text(R.id.tvServiceTime).contains(s.appointments[1].from))
    }

    // Recycled cards: a discounted service shows its old price after an undiscounted one, one
    // without a picture drops the last service's picture, and a confirmation card passes taps on.
    @Test
    fun recycledCardsShowTheirOwnOldPriceAndPicture() {
        user = signIn()
        // Personal Training is the undiscounted service and Yoga Flow the discounted one, matching
        // the discount sort used below.
        val plain = service("Personal Training")
        val off = service("Yoga Flow")
        val parent = FrameLayout(main())
        ServicesAdapter(arrayListOf(plain, off)) { _, _ -> }.run {
            // One holder is bound to plain first and then to off, as a recycled holder is. The
            // discount views must be VISIBLE again after the second bind.
            val h = onCreateViewHolder(parent, 0).also { onBindViewHolder(it, 0); onBindViewHolder(it, 1) }
            assertEquals(View.VISIBLE, h.itemBinding.tvAdBeforePrice.visibility)
            assertEquals(View.VISIBLE, h.itemBinding.ivDiscount.visibility)
        }
        var tapped = false
        ServiceAdapter(arrayListOf(plain, off)) { _, _ -> tapped = true }.run {
            // ServiceAdapter is bound through bindVH rather than onBindViewHolder, using the same
            // plain-then-discounted order.
            val h = onCreateViewHolder(parent, 0).also { bindVH(it, 0); bindVH(it, 1) }
            assertEquals(View.VISIBLE, h.itemBinding.tvPriceBeforeDiscount.visibility)
            // The tap on the card itself must reach the adapter's listener, which sets tapped.
            h.itemView.performClick()
        }
        assertTrue(tapped)
        // Two real orders, so the order-details adapter gets services in the shape the orders
        // endpoint returns.
        order(plain); order(off)
        // sortedBy on a Boolean puts false before true. "0.00" gives false, so the undiscounted
        // service is bound first and the discounted one second.
        val ordered = serverOrders("pending").map { it.service }.sortedBy { it.discount != "0.00" }
        ServicesOrderDetailsAdapter(ArrayList(ordered)) { _, _ -> }.run {
            val h = onCreateViewHolder(parent, 0).also { bindVH(it, 0); bindVH(it, 1) }
            assertEquals(View.VISIBLE, h.itemBinding.tvPriceBeforeDiscount.visibility)
        }
        // Differs from plain only in image.
        val noPicture = plain.copy(image = "")
        // Binds plain and waits for its drawable, then binds noPicture and waits until the
        // drawable is a different object (!==). This fails if the previous picture stays on the
        // recycled view.
        fun ImageView.showsOwnPicture(bind: (HomeResponse.Data.Service) -> Unit) {
            bind(plain)
            waitUntil { drawable != null }
            val last = drawable
            bind(noPicture)
            waitUntil { drawable !== last }
        }
        // Built with an empty list: the holder is bound directly through h.bind and never through
        // the adapter's positions.
        ProductImageCardAdapter(arrayListOf()) { _, _ -> }.run {
            val h = onCreateViewHolder(parent, 0)
            h.mItemBinding.ivAd.showsOwnPicture { h.bind(it) }
        }
        OffersAdapter { _, _ -> }.run {
            val h = onCreateViewHolder(parent, 0)
            h.itemBinding.ivAd.showsOwnPicture { h.bind(it) }
        }
    }

    // A valid coupon lowers the net total; an unknown one shows the server's message.
    @Test
    fun couponChangesNetTotalOrShowsServerMessage() {
        user = signIn()
        val c = main().confirmScreen(service("Personal Training"))
        val box = c.v<EditText>(R.id.etCopoun)
        // An unknown code. The message shown is the server's own text.
        box.setText("NOPE99")
        c.v<View>(R.id.tvApply).performClick()
        waitUntil { latestToast() == "This coupon is invalid." }
        // The net total stays at its unformatted "250.0".
        assertEquals("250.0", c.text(R.id.tvNetTotal))
        box.setText("welcome20")
        c.v<View>(R.id.tvApply).performClick()
        // A valid code gives 250 − 50 = 200, shown with two decimals. The discount, "50.00", is
        // 20% of 250.
        waitUntil { c.text(R.id.tvNetTotal) == "200.00" }
        assertEquals("50.00", c.text(R.id.tvCopoun))
        // Once a coupon is accepted, the field is disabled.
        assertFalse(box.isEnabled)
    }

    // Cash: the order is created, the success dialog shows, MainActivity restarts, and the
    // order is listed under the new orders tab.
    @Test
    fun cashReservationCreatesOrderListedUnderNewOrders() {
        user = signIn()
        val a = main()
        val s = service("Pilates Reformer")
        val c = a.confirmScreen(s, 2)
        // The cash option.
        c.v<View>(R.id.tvPaymentType2).performClick()
        c.v<View>(R.id.tvCompleteReservation).performClick()
        // Waits for the success dialog, which the order request opens once it returns.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Moves the main clock 2 s ahead. After that the activity is finishing and has started a
        // new MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(a.isFinishing)
        val restart = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val order = serverOrders("pending").single()
        assertEquals(s.name to "2", order.service.name to order.no_of_persons)
        // Built from the restart intent, as the relaunched app would be, so the new orders tab
        // reads fresh data.
        val b = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        b.tab(R.id.ordersFragment)
        val page = b.ordersPage(0)
        waitUntil { page.orderIds() == listOf(order.id) }
    }

    // Electronic: methods listed without ids 11 and 13; a choice is required; the payment
    // stand-in answers unpaid, so no order is created.
    @Test
    fun electronicPaymentNeedsAMethodAndUnpaidCreatesNoOrder() {
        user = signIn()
        val a = main()
        val c = a.confirmScreen(service("CrossFit"))
        // Electronic payment reveals the list of methods, loaded asynchronously.
        c.v<View>(R.id.tvPaymentType).performClick()
        val methods = c.v<RecyclerView>(R.id.rvPaymentMethods)
        waitUntil { methods.adapter != null }
        assertEquals(View.VISIBLE, methods.visibility)
        // row lays the list out, so every method has a holder to read its radio from.
        val radios = (0 until methods.adapter!!.itemCount).map { methods.row(it).findViewById<RadioButton>(R.id.radioPayment) }
        assertEquals(listOf("بطاقة ائتمانية", "مدى", "محفظة إلكترونية"), radios.map { it.text.toString() })
        // Completing with no method chosen is refused with a message.
        c.v<View>(R.id.tvCompleteReservation).performClick()
        assertEquals(a.getString(R.string.mustChoosePaymentMethod), latestToast())
        radios[0].performClick()
        c.v<View>(R.id.tvCompleteReservation).performClick()
        // Gives the payment round trip 3 s. No success dialog appears and the screen stays on
        // confirmation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("confirmReservationFragment", a.destinationName())
        // No order exists in any status.
        assertTrue(serverOrders().isEmpty())
    }

    // Pending orders in tab 1, confirmed in tab 2; a tap opens the order's details.
    @Test
    fun ordersListedByStatusOpenTheirDetails() {
        user = signIn()
        val pending = order()
        val confirmed = order(service("Zumba"))
        // Changes the status on the server directly, so the app sees one pending order and one
        // confirmed order.
        Backend.server.setOrderStatus(confirmed.id, "confirmed")
        val a = main()
        a.tab(R.id.ordersFragment)
        // Page 1 lists confirmed orders, page 0 pending ones and page 2 done ones.
        val current = a.ordersPage(1)
        waitUntil { current.orderIds() == listOf(confirmed.id) }
        val new = a.ordersPage(0)
        waitUntil { new.orderIds() == listOf(pending.id) }
        new.v<RecyclerView>(R.id.rvRecycler).row(0).findViewById<View>(R.id.clContainer).performClick()
        a.goTo("orderDetailsFragment")
        val d = a.currentFragment()
        assertEquals(pending.id.toString(), d.text(R.id.tvReservationNumber))
        // The net total is the order total, a space, then the R.string.sr text.
        assertEquals("${pending.total} ${a.getString(R.string.sr)}", d.text(R.id.tvNetTotal))
    }

    // Cancelling (confirm dialog → yes) cancels the order on the server (the PUT-tunnelled
    // POST of MainNetwork.cancelOrder) and it moves to the done tab.
    @Test
    fun cancellingAnOrderMovesItToTheDoneTab() {
        user = signIn()
        val o = order()
        val a = main()
        // The details screen takes the order object as its argument, so it is read back from the
        // server's pending list.
        a.navController().navigate(R.id.orderDetailsFragment, bundleOf("order" to serverOrders("pending").single()))
        a.goTo("orderDetailsFragment")
        a.currentFragment().v<View>(R.id.btnCancel).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()
        // Stops on either home or any toast, so a failure toast ends the wait at once. The next
        // line then requires that no toast appeared.
        waitUntil { a.destinationName() == "homeFragment2" || latestToast() != null }
        assertNull(latestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The server now lists the order as "canceled".
        assertEquals(listOf(o.id), serverOrders("canceled").map { it.id })
        a.tab(R.id.ordersFragment)
        val done = a.ordersPage(2)
        waitUntil { done.orderIds() == listOf(o.id) }
    }

    // A rejected token (HTTP 401) reaches the screen as a message instead of an empty home.
    @Test
    fun rejectedTokenShowsAMessage() {
        val context = RuntimeEnvironment.getApplication()
        // Logs in by writing the status and a user with token "bogus" straight into
        // SharedPrefManager, skipping signIn. user stays unset here.
        SharedPrefManager.setLoginStatus(true, context)
        SharedPrefManager.setUserData(confirmedAccount().copy(token = "bogus"), context)
        val a = main()
        waitUntil { latestToast() != null }
        // The 401 reaches the screen as the toast "Unauthorized".
        assertEquals("Unauthorized", latestToast())
        // No services are shown.
        assertEquals(0, (a.currentFragment() as HomeFragment).servicesAdapter.itemCount)
    }
}
