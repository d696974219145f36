/*
 * Shows one tab of orders as a vertical list that loads page by page. The tabIndex argument
 * chooses which statuses getOrders asks the view model for. Replies arrive through
 * ordersApiWrapper, and its observer appends each good page to the adapter. The observer is set up
 * in onCreate, before setupUI asks for page one, and a scroll listener asks for more pages when a
 * drag reaches the end of the list.
 */
package com.bravador.bluegold.features.main.orders.typed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.GeneralLayoutRecyclerBinding
import com.bravador.bluegold.features.main.orders.OrdersViewModel
import com.bravador.bluegold.models.OrdersResponse.OrdersResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrdersTypedFragment : ParentFragment() {
    lateinit var viewModel: OrdersViewModel
    private lateinit var binding: GeneralLayoutRecyclerBinding
    private lateinit var ordersAdapter: OrdersAdapter
    /**
     * Set when the user starts a drag and cleared once a page is requested, so the end-of-list
     * check in onScrolled only loads after a real drag.
     */
    private var Loading = false
    private var ordersJob: Job? = null
    private var type: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GeneralLayoutRecyclerBinding.inflate(inflater ,  container , false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(binding.root)
        bind()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        // Each view gets a new, empty adapter, so the list starts again at page one.
        // A page the view model kept for the fragment before a screen turn is not shown again.
        viewModel.ordersApiWrapper.value = null
        resetPage()
        getOrders()
    }


    override fun initSettings() {
        super.initSettings()
        viewModel = ViewModelProvider(this)[OrdersViewModel::class.java]
        // The observer uses the fragment as its lifecycle owner, so it is added once per fragment
        // rather than once per view.
        observeGetOrdersResponse()
    }


    private fun bind() {
        initAdapter()
        val recycler = binding.rvRecycler
        recycler.layoutManager =
            LinearLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, false)
        recycler.adapter=ordersAdapter
        // Loads the next page once the user has scrolled to the end of the list.
        recycler
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        Loading = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy >= 0) {
                        val currentItems = (recycler.layoutManager as LinearLayoutManager).childCount
                        val totalItems = (recycler.layoutManager as LinearLayoutManager).itemCount
                        val scrollOutItems = (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        // Adds the visible row count to the index of the first visible row. For
                        // example, 5 rows visible from position 15 of 20 gives 20, which reaches
                        // the end, while position 10 gives 15, which does not.
                        if (Loading && (currentItems + scrollOutItems >= totalItems)) {
                            // Requests only while current_page does not exceed total_pages. With 3
                            // pages in all, a current_page of 4 stops further loading.
                            if (getmPaginate().current_page <=  getmPaginate().total_pages) {
                                getOrders()
                                Loading = false
                            }
                        }
                    }
                }
            })
    }

    private fun initAdapter() {
        ordersAdapter = OrdersAdapter(mItemClickListener = this::onOrderItemClick)
    }

    /**
     * Only clicks on the card container navigate. The position indexes the adapter's live list,
     * and the item is sent under the key order.
     */
    private fun onOrderItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.clContainer -> {
                findNavController().navigate(
                    R.id.orderDetailsFragment,
                    Bundle().apply { putSerializable("order", ordersAdapter.getItems()[position]) })
            }
        }
    }

    fun getOrders() {
        // A request still running is cancelled first, so two requests never share the page.
        ordersJob?.cancel()
        ordersJob = lifecycleScope.launch {
            // The filter list is rebuilt on each call, so statuses from an earlier call never pile
            // up.
            type.clear()
            // getInt gives 0 for a missing key, and a missing Bundle gives null, so both cases
            // fall to the last branch. Tab 1 asks for pending orders, tab 2 for confirmed ones,
            // and any other value for finished, canceled and rejected orders.
            if (arguments?.getInt("tabIndex") == 1 ){
                type.add("pending")
            }
            else if(arguments?.getInt("tabIndex") == 2 ) {
                type.add("confirmed")
            }
            else {
                type.add("finished")
                type.add("canceled")
                type.add("rejected")
            }
            viewModel.getOrders(language, token, getmPaginate(),type)
        }
    }

    private fun observeGetOrdersResponse() {
        // Null values, such as the one setupUI writes, are skipped, and statuses other than the
        // three handled here are ignored.
        viewModel.ordersApiWrapper.observe(this) { it ?: return@observe
            when (it.status) {
                Status.Loading -> showSubLoading()
                Status.Success -> onGetOrdersSuccess(it.data)
                Status.Failure -> {
                    hideSubLoading()
                    handleErrorMsg(it.error)
                }
                else -> {}
            }
        }
    }

    private fun onGetOrdersSuccess(data: OrdersResponse?) {
        hideSubLoading()
        // A missing body or a false status shows the reply's msg and leaves the list unchanged.
        if (data == null || !data.status) {
            Toast.makeText(context,data?.msg, Toast.LENGTH_LONG).show()
            return
        }

        // A first page is appended only when isEmptyList reports items, while later pages are
        // appended as they come.
        if (data.data.paginate.current_page == 1) {
            if (!isEmptyList(data.data.items)) {
                ordersAdapter.addMoreItems(data.data.items)
            }
        } else {
                ordersAdapter.addMoreItems(data.data.items)
        }
    }

}
