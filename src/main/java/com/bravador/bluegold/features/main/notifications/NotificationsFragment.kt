/*
 * Shows a paged list of notifications and asks for the next page as the user scrolls to its end.
 * The adapter, view model, first request and observer are set up once in onCreate through
 * initSettings, while the title, list and back button are bound in onViewCreated each time a view
 * is made. Requests go through the view model with the language, token and mPaginate held by
 * ParentFragment. Results come back through the view model's wrapper, whose Loading, Success and
 * Failure states drive the loader, the adapter and error handling.
 */
package com.bravador.bluegold.features.main.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentNotificationsBinding
import com.bravador.bluegold.models.NotificationsResponse.NotificationsResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import kotlinx.coroutines.launch

class NotificationsFragment : ParentFragment() {
    /**
     * Set when the user starts dragging and cleared once a next-page request is sent, so scroll
     * callbacks with no drag since the last request send nothing.
     */
    private var Loading: Boolean = false
    private lateinit var binding: FragmentNotificationsBinding
    lateinit var viewModel: NotificationsViewModel
    lateinit var notificationsAdapter: NotificationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initSettings() {
        super.initSettings()
        // The adapter is created before the view model so it is ready by the time onViewCreated
        // sets up the list. Like the adapter, the first page and the observer belong to the
        // fragment, so a new view shows the same list without asking for it again.
        initNotificationsRv()
        // Scoped to the fragment, so the same view model and its wrapper survive view recreation.
        viewModel = ViewModelProvider(this)[NotificationsViewModel::class.java]
        // A page the view model kept for the fragment before a screen turn is not shown again.
        viewModel.notificationsApiWrapper.value = null
        getNotifications()
        // The fragment itself is the lifecycle owner, so the observer is added once per fragment
        // and not again for each new view; it needs viewModel assigned above.
        observeGetNotificationsResponse()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        handelClick()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        binding.toolbar.tvTitle.text = getString(R.string.notifications)
        // The list is bound here rather than in initSettings because binding only exists once
        // onCreateView has run.
        setupNotificationsRv()
    }

    fun handelClick() {
        binding.toolbar.ivBack.setOnClickListener {
            // With no navController the back button does nothing.
            navController?.navigateUp()
        }
    }


    private fun setupNotificationsRv() {
        val rv = binding.rvNotifications
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.setHasFixedSize(true)
        rv.adapter = notificationsAdapter

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Loading = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Upward scrolls are ignored; zero is let through, so a callback with no vertical
                // movement is checked as well.
                if (dy >= 0) {
                    val currentItems = (rv.layoutManager as LinearLayoutManager).childCount
                    val totalItems = (rv.layoutManager as LinearLayoutManager).itemCount
                    val firstVisibleItems =
                        (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (Loading) {
                        // The end is reached when the last visible row is the last item: with 20
                        // items, first visible position 14 and 6 rows on screen, 14 + 6 = 20 sends
                        // a request, while at position 13 it does not.
                        if (currentItems + firstVisibleItems >= totalItems) {
                            // mPaginate is the object the view model advances after each
                            // successful page, and its total_pages is copied from the last
                            // response. While a page is loading the page has not advanced yet,
                            // so no request is sent until it has arrived.
                            if (mPaginate.current_page <= mPaginate.total_pages &&
                                viewModel.notificationsApiWrapper.value?.status != Status.Loading) {
                                getNotifications()
                                // Cleared only when a request goes out, so a drag that ends before
                                // the bottom keeps the flag set for later scrolls.
                                Loading = false
                            }
                        }
                    }
                }
            }
        })
    }

    private fun initNotificationsRv() {
        // The adapter hands back the clicked view and position; what happens is chosen by view id
        // in onNotificationsItemClick.
        notificationsAdapter = NotificationsAdapter { view, position ->
            onNotificationsItemClick(view, position)
        }
    }

    private fun onNotificationsItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.container -> {
                // Every click on a row's container takes this one action whatever the position;
                // clicks on other views in the row do nothing.
                navController?.navigate(R.id.action_newsFragment_to_newsDetailsFragment)
            }

        }
    }
    fun getNotifications() {
        lifecycleScope.launch {
            // mPaginate is passed as the object itself, so changes the view model makes to it are
            // seen by the next scroll check and the next request.
            viewModel.getNotifications(language,token,mPaginate)
        }
    }
    private fun observeGetNotificationsResponse() {
        viewModel.notificationsApiWrapper.observe(this) { result ->
            result?.let {
                when (it.status) {
                    Status.Loading -> showSubLoading()
                    // data may be null here; onGetNotificationsSuccess treats a null response like
                    // a false status.
                    Status.Success -> onGetNotificationsSuccess(result.data)
                    Status.Failure -> {
                        hideSubLoading()
                        handleErrorMsg(result.error)
                    }
                }
            }
        }
    }

    private fun onGetNotificationsSuccess(response: NotificationsResponse?) {
        hideSubLoading()
        if (response != null && response.status) {
            // An empty first page adds nothing, while later pages are handed to the adapter even
            // when empty.
            if (response.data.paginate.current_page == 1) {
                if (!isEmptyList(response.data.items)) {
                    notificationsAdapter.addMoreItems(response.data.items)
                }
            } else {
                notificationsAdapter.addMoreItems(response.data.items)
            }
        } else {
            // A null response passes a null message to the toast.
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }
    }

}
