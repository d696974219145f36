/*
 * Shows a searchable two-column grid of services, loaded page by page, and opens a detail screen
 * for the card that is tapped. The fragment adds one observer to the view model's result wrapper
 * in onCreate. Every request goes through getService with the search text and the shared
 * mPaginate, whether it comes from the first display, a search or scrolling to the end. The view
 * model updates that paginate after a successful page and posts the page, and the observer adds
 * its items to the adapter.
 */
package com.bravador.bluegold.features.main.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentServicesBinding
import com.bravador.bluegold.features.main.home.ServicesAdapter
import com.bravador.bluegold.models.ServicesResponse.ServicesResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.Helper.hideKeyboard
import com.bravador.bluegold.utils.ParentFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ServicesFragment : ParentFragment() {
    private lateinit var binding: FragmentServicesBinding
    lateinit var viewModel: ServicesViewModel
    private lateinit var serviceAdapter: ServicesAdapter
    /**
     * Set when the user starts dragging the list and cleared once a page is requested, so each
     * drag asks for at most one more page.
     */
    private var Loading: Boolean = false
    /**
     * The request in progress, kept so getService can cancel it before starting another.
     */
    private var servicesJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        bind()

    }
    override fun initSettings() {
        super.initSettings()
        // The view model is scoped to the fragment, so it and its wrapper outlive any single view.
        viewModel = ViewModelProvider(this)[ServicesViewModel::class.java]
        // Called from onCreate, not from view setup, so the observer is added once per fragment
        // rather than once per view.
        observeGetServicesResponse()
    }
    override fun setupUI(view: View) {
        super.setupUI(view)
        // The first page is requested as soon as the view exists, using whatever is in the search
        // box. Each view gets a new, empty adapter, so the list starts again at page one.
        // A page the view model kept for the fragment before a screen turn is not shown again.
        viewModel.servicesApiWrapper.value = null
        resetPage()
        // The adapter that results are added to is created by bind, which onViewCreated calls
        // right after this.
        getService()
    }

    private fun bind() {
        initAdapter()
        onSearch()
        binding.vToolbar.tvTitle.setText(getString(R.string.allServices))
        binding.vToolbar.ivNotification.setOnClickListener { navController?.navigate(R.id.notificationsFragment) }
        binding.vRecycler.rvRecycler.apply {
            layoutManager = GridLayoutManager(context, 2,GridLayoutManager.VERTICAL,false)
            adapter = serviceAdapter
            addOnScrollListener(object: RecyclerView.OnScrollListener(){

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        Loading = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can reach the end of the list, so upward ones are
                    // ignored.
                    if (dy < 0) {
                        return
                    }
                    val visibleItemCount = (this@apply.layoutManager as GridLayoutManager).childCount
                    val totalItemCount = (this@apply.layoutManager as GridLayoutManager).itemCount
                    val firstVisibleItemPosition = (this@apply.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    if (Loading) {
                        // True once the last loaded item is on screen. With 10 items loaded, the
                        // first visible at position 6 and 4 visible, 4 + 6 = 10 reaches 10 and the
                        // next page is requested.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            // The view model sets total_pages from each successful response and
                            // calls increasePage on this same object, so this check follows the
                            // server's page count.
                            if (mPaginate.current_page <= mPaginate.total_pages) {

                                getService()
                                Loading = false
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initAdapter() {
        // Starts empty. Pages are added through addMoreItems, and deleteItems empties the list for
        // a new search.
        serviceAdapter = ServicesAdapter(arrayListOf(), ::onServicesItemClick)
    }

    private fun onServicesItemClick(view: View, position: Int) {
        // A card tapped while the list is being emptied reports no position.
        if (position !in serviceAdapter.getItems().indices) return
        // Only a tap on the card's container view opens the details, and other view ids are
        // ignored.
        when (view.id) {
            R.id.container -> {
                val bundle = Bundle()
                // Passed whole under the "service" key.
                bundle.putSerializable("service", serviceAdapter.getItems()[position])
                navController?.navigate(
                    R.id.action_servicesFragment_to_serviceDetailsFragment,
                    bundle
                )
            }
        }

    }

    private fun onSearch(){
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener{ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the keyboard's search action starts a new search. The page counter is reset
                // and the list emptied before the first page for the new text is requested.
                // Returning true marks the action as handled, and any other action returns false
                // and is left to the system.
                activity?.let { hideKeyboard(it) }
                resetPage()
                serviceAdapter.deleteItems()
                getService()
                return@OnEditorActionListener true

            }
            false
        })
    }



    fun getService() {
        // A request still running is cancelled first, so two requests never share the page.
        servicesJob?.cancel()
        // lifecycleScope belongs to the fragment, so the request is also cancelled when the
        // fragment is destroyed.
        servicesJob = lifecycleScope.launch {
            // The search box is read at call time, so requests for later pages use whatever text
            // is typed then.
            viewModel.getServices(language,token,binding.etSearch.text.toString()
                ,mPaginate)
        }
    }

    private fun observeGetServicesResponse() {
        viewModel.servicesApiWrapper.observe(this) {
            // Null values, such as the one setupUI sets, are skipped.
            it ?: return@observe
            when (it.status) {
                Status.Loading -> showSubLoading()
                Status.Success -> onGetServicesSuccess(it.data)
                Status.Failure -> {
                    hideSubLoading()
                    handleErrorMsg(it.error)
                }
                else -> {}
            }
        }
    }

    private fun onGetServicesSuccess(response: ServicesResponse?) {
        hideSubLoading()
        if(response != null && response.status){
            // On the first page an empty item list adds nothing, while any later page is added as
            // it comes.
            if(response.data.paginate.current_page == 1){
                if(!isEmptyList(response.data.items))
                    serviceAdapter.addMoreItems(response.data.items)

            }else{
                serviceAdapter.addMoreItems(response.data.items)

            }

        }else{
            // A null response or a false status shows the response's msg as a long toast.
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }

    }
}
