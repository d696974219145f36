/*
 * Shows health blog posts in a two-column grid and loads further pages as the user scrolls. The
 * view model is created and observed once in onCreate. Each new view then clears the last result,
 * resets the shared page counter and requests the first page before it builds the adapter and the
 * scroll listener. HealthViewModel posts Loading, Success or Failure to healthApiWrapper, and the
 * observer turns these into the spinner, appends to the adapter or error handling. mPaginate is
 * shared with the view model, which moves it forward after each successful page.
 */
package com.bravador.bluegold.features.main.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentHealthBinding
import com.bravador.bluegold.models.BlogsResponse.BlogsResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import kotlinx.coroutines.launch

class HealthFragment : ParentFragment() {

    lateinit var viewModel: HealthViewModel

    private lateinit var binding : FragmentHealthBinding

    private lateinit var healthAdapter: HealthAdapter
    /**
     * Armed in onScrollStateChanged when a drag starts and cleared once a request is sent, so one
     * drag sends at most one page request however many scroll callbacks follow.
     */
    private var Loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHealthBinding.inflate(inflater , container , false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view = view)
        bind()
    }

    override fun initSettings() {
        super.initSettings()
        // Scoped to the fragment, so the view model and its last result outlive a rebuilt view.
        viewModel = ViewModelProvider(this)[HealthViewModel::class.java]
        observeGetHealthResponse()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        // Each view gets a new, empty adapter, so the list starts again at page one.
        // A page the view model kept for the fragment before a screen turn is not shown again.
        viewModel.healthApiWrapper.value = null
        resetPage()
        getHealth()
    }

    private fun bind(){
        // The adapter is created here, before the recycler below is given it, so each new view
        // gets its own empty list.
        initAdapter()
        binding.vToolbar.tvTitle.text = getString(R.string.health)

        binding.vToolbar.ivNotification.setOnClickListener {
            navController?.navigate(R.id.notificationsFragment)
        }

        binding.vRecycler.rvRecycler.apply {
            layoutManager = GridLayoutManager(context , 2)
            adapter = healthAdapter
        }

        binding.vRecycler.rvRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page once the user has dragged to the end of the list
                if (dy >= 0){
                    val visibleItemCount = (binding.vRecycler.rvRecycler.layoutManager as GridLayoutManager).childCount
                    val totalItemCount = (binding.vRecycler.rvRecycler.layoutManager as GridLayoutManager).itemCount
                    val pastVisibleItem = (binding.vRecycler.rvRecycler.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    if (Loading) {
                        // Example: with 20 items loaded, the first visible at position 14 and 6
                        // children on screen, 14 + 6 = 20, so the end has been reached.
                        if (visibleItemCount + pastVisibleItem >= totalItemCount) {
                            // current_page already points at the next page to fetch, because the
                            // view model advances it after each success. With 3 pages, loading
                            // page 3 makes it 4 and stops further requests. While a page is
                            // loading it has not advanced yet, so nothing is sent until it arrives.
                            if (mPaginate.current_page <= mPaginate.total_pages!! &&
                                viewModel.healthApiWrapper.value?.status != Status.Loading){
                                getHealth()
                                Loading = false
                            }
                        }
                    }
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a new drag arms loading; flinging and settling after a drag do not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Loading = true
                }
            }
        })
    }

    private fun initAdapter(){
        healthAdapter = HealthAdapter(
            mItemClickListener = {view , position -> onHealthItemClick(view , position)}
        )
    }

    private fun onHealthItemClick(view : View , position : Int){
        // Only taps on the item's container open the details screen; other clicks the adapter
        // reports are ignored.
        if (view.id == R.id.container) {
            val bundle = Bundle()
            // The tapped blog item is passed to the details screen as a Serializable under the key
            // "blog".
            bundle.putSerializable("blog" , healthAdapter.getItems()[position])
            navController?.navigate(R.id.action_healthFragment_to_healthDetailsFragment ,bundle)
        }
    }

    fun getHealth(){
        // Only the call is launched in the fragment's scope; the view model runs the request in
        // its own viewModelScope job.
        lifecycleScope.launch {
            viewModel.getHealth(language, token, mPaginate)
        }
    }

    private fun observeGetHealthResponse() {
        // The owner is the fragment, not its view, so this is registered once in onCreate; the
        // null that setupUI sets is skipped here.
        viewModel.healthApiWrapper.observe(this) { it ?: return@observe
            when(it.status) {
                Status.Loading -> showSubLoading()
                Status.Failure -> {
                    hideSubLoading()
                    handleErrorMsg(it.error)
                }
                Status.Success -> {
                    onGetHealthSuccess(it.data)
                }
                else -> {}
            }
        }
    }

    private fun onGetHealthSuccess(response: BlogsResponse?) {
        hideSubLoading()
        if (response != null && response.status){
            // The first page adds items only when its list is not empty, while later pages always
            // append, so results build up in page order.
            if (response.data.paginate?.current_page == 1){
                if (!isEmptyList(response.data.items)){
                    healthAdapter.addMoreItems(response.data.items)
                }
            }else {
                healthAdapter.addMoreItems(response.data.items)
            }
        }else {
            // Reached on a null response or a false status; the toast shows the server message, if
            // there is one.
            Toast.makeText(context , response?.msg , Toast.LENGTH_LONG).show()
        }
    }
}
