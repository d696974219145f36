/*
 * Shows a two-column, paged list of offers with a search box and a toolbar that leads to
 * notifications. Requests go through OffersViewModel from a coroutine tied to the fragment, and
 * results come back through the offersApiWrapper LiveData, whose observer appends each page to
 * OffersAdapter. Scrolling to the end after a drag asks for the next page, and a search action
 * resets the page, empties the list and asks again. Setup order matters: initSettings runs in
 * onCreate, then setupUI starts the first request before bind creates the adapter and the list.
 */
package com.bravador.bluegold.features.main.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentOffersBinding
import com.bravador.bluegold.models.OffersResponse.OffersResponse
import com.bravador.bluegold.utils.GeneralResponse.ResultWrapper
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.Helper.hideKeyboard
import com.bravador.bluegold.utils.ParentFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OffersFragment : ParentFragment() {

    /**
     * Armed when a drag begins and cleared after one page is requested, so one drag loads at most
     * one page.
     */
    private var Loading = false
    /**
     * The running request, kept so that getOffers can cancel it before starting another.
     */
    private var offersJob: Job? = null
    private lateinit var binding: FragmentOffersBinding
    private lateinit var offersAdapter: OffersAdapter
    lateinit var viewModel: OffersViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer, registered once from initSettings against the fragment, does not deliver
        // before the fragment starts, which is after bind() has created offersAdapter.
        setupUI(view)
        bind()
    }

    override fun initSettings() {
        super.initSettings()
        viewModel = ViewModelProvider(this)[OffersViewModel::class.java]
        observeGetOffersResponse()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        // Each view gets a new, empty adapter, so the list starts again at page one.
        // A page the view model kept for the fragment before a screen turn is not shown again.
        viewModel.offersApiWrapper.value = null
        resetPage()
        getOffers()
        onSearch()
    }

    private fun bind() {
        initAdapter()

        binding.vToolbar.apply {
            tvTitle.text = getString(R.string.offers)
            ivNotification.setOnClickListener {
                getNavController()?.navigate(R.id.notificationsFragment)
            }
        }

        binding.vRecycler.rvRecycler.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = offersAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // SCROLL_STATE_TOUCH_SCROLL has the same value as RecyclerView's dragging
                    // state, so only a user's finger arms paging, not scrolls caused by inserted
                    // items.
                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        Loading = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Upward scrolls never fetch, while a dy of zero, as sent after a layout pass,
                    // still can.
                    if (dy >= 0) {
                        val layoutManager = (this@apply.layoutManager as GridLayoutManager)
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                        if (Loading) {
                            // The end is reached when the first visible position plus the visible
                            // count covers every item: with 20 items, first visible at 16 and 4
                            // visible, 16 + 4 >= 20 requests the next page, provided the current
                            // page is not past the total.
                            if (visibleItemCount + pastVisibleItems >= totalItemCount && getmPaginate().current_page <= getmPaginate().total_pages) {
                                getOffers()
                                Loading = false
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initAdapter() {
        offersAdapter = OffersAdapter { view, position ->
            onOffersItemClick(view, position)
        }
    }

    private fun onOffersItemClick(view: View, position: Int) {
        // A card tapped while the list is being emptied reports no position.
        if (position !in offersAdapter.getItems().indices) return
        when (view.id) {
            R.id.container -> {
                val bundle =
                    Bundle().apply { putSerializable("service", offersAdapter.getItems()[position]) }
                getNavController()?.navigate(
                    R.id.action_offersFragment2_to_serviceDetailsFragment,
                    bundle
                )
            }
        }
    }

    private fun onSearch() {
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                activity?.let { hideKeyboard(it) }
                // The page and the list are reset before the request, so results start again from
                // the first page instead of being appended to the old query's cards.
                resetPage()
                offersAdapter.deleteItems()
                getOffers()
                true
            } else {
                false
            }
        }
    }

    fun getOffers() {
        // Search text and paginate state are read when the request starts. A request still
        // running is cancelled first, so two requests never share the page or the list.
        offersJob?.cancel()
        offersJob = lifecycleScope.launch {
            viewModel.getOffers(
                getLanguage(),
                getToken(),
                binding.etSearch.text.toString(),
                getmPaginate()
            )
        }
    }

    private fun observeGetOffersResponse() {
        viewModel.offersApiWrapper.observe(this) { wrapper: ResultWrapper<OffersResponse?>? ->

            when (wrapper?.status) {
                Status.Loading -> {
                    showSubLoading()
                }
                Status.Success -> {
                    onGetOffersSuccess(wrapper.data)
                }
                Status.Failure -> {
                    hideSubLoading()
                    handleErrorMsg(wrapper.error)
                }
                else -> {}
            }
        }
    }


    /**
     * Every page is appended, because page one is expected only after a new adapter or a search
     * has emptied the list, and an empty first page adds nothing. A false status shows the
     * server's msg instead and leaves the list as it is.
     */
    private fun onGetOffersSuccess(response: OffersResponse?) {
        hideSubLoading()
        if (response?.status == true) {
            if (response.data.paginate.current_page == 1) {
                if (!isEmptyList(response.data.items))
                    offersAdapter.addMoreItems(response.data.items)
            } else {
                offersAdapter.addMoreItems(response.data.items)
            }
        } else {
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }
    }
}
