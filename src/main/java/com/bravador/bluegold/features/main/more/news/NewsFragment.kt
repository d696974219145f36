/*
 * Lists news in a two-column grid and pulls further pages from NewsViewModel as the user scrolls
 * down. The adapter, view model, first request and observer are all set up in onCreate, before any
 * view exists, and the grid is tied to the adapter later in onViewCreated. The Paginate from
 * getmPaginate is handed to the view model, which moves it on after each good page. The scroll
 * listener reads it together with the current status to decide when to ask again. Good pages are
 * appended to the adapter, failures show an error, and a card tap opens the details screen.
 */
package com.bravador.bluegold.features.main.more.news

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
import com.bravador.bluegold.databinding.FragmentNewsBinding
import com.bravador.bluegold.models.BlogsResponse.BlogsResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import kotlinx.coroutines.launch

class NewsFragment : ParentFragment() {


    private lateinit var binding: FragmentNewsBinding
    /**
     * Set when a drag starts and cleared once a page is requested, so at most one request is made
     * per drag.
     */
    private var Loading = false
    lateinit var viewModel: NewsViewModel
    lateinit var newsAdapter: NewsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so nothing reached from initSettings may touch binding.
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initSettings() {
        super.initSettings()
        // The adapter has to exist here, because setupNewsRv attaches it when the view is made.
        initNewsRv()
        viewModel = ViewModelProvider(this)[NewsViewModel::class.java]
        // A page the view model kept for the fragment before a screen turn is not shown again.
        viewModel.newsApiWrapper.value = null
        getNews()
        // The observer is tied to the fragment's own lifecycle, so a result posted before the view
        // is ready is delivered once the fragment is started.
        observeGetNewsResponse()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        handelClick()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        binding.toolbar.tvTitle.text = getString(R.string.lastNews)
        setupNewsRv()
    }

    fun handelClick() {
        binding.toolbar.ivBack.setOnClickListener {
            getNavController()?.navigateUp()
        }
    }

    private fun setupNewsRv() {
        binding.rvNews.apply {
            val gridLayoutManager = GridLayoutManager(context, 2)
            this.layoutManager = gridLayoutManager
            this.setHasFixedSize(true)
            this.adapter = newsAdapter
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        Loading = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Upward scrolls are skipped; a dy of zero still passes.
                    if (dy >= 0) {
                        // With 6 children on screen, the first at position 14 and 20 items in all,
                        // 6 + 14 reaches 20, so the end counts as reached.
                        val currentItem =
                            (binding.rvNews.layoutManager as GridLayoutManager).childCount
                        val totalItem =
                            (binding.rvNews.layoutManager as GridLayoutManager).itemCount
                        val scrolledOutItems =
                            (binding.rvNews.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()

                        // Load the next page once the end of the list is reached
                        if (Loading && currentItem + scrolledOutItems >= totalItem) {
                            // current_page is advanced by the view model after each successful
                            // page, so it is the next page to request. With total_pages 3, it
                            // becomes 4 after page 3, and loading stops. While a page is loading
                            // it has not advanced yet, so nothing is sent until it arrives.
                            if (getmPaginate().current_page <= getmPaginate().total_pages &&
                                viewModel.newsApiWrapper.value?.status != Status.Loading) {
                                getNews()
                                Loading = false
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initNewsRv() {
        newsAdapter = NewsAdapter { v, pos ->
            onNewsItemClick(v, pos)
        }
    }

    private fun onNewsItemClick(v: View, pos: Int) {
        // Only the container has a listener in the adapter, so any other id is ignored.
        when (v.id) {
            R.id.container -> {
                val bundle = Bundle()
                // The item is passed to the details screen under the key "blog".
                bundle.putSerializable("blog", newsAdapter.getItems()[pos])
                // The details destination receives the bundle as its arguments.
                getNavController()?.navigate(
                    R.id.action_newsFragment_to_newsDetailsFragment,
                    bundle
                )
            }
        }
    }

    fun getNews() {
        lifecycleScope.launch {
            // viewModel.getNews only starts its own job and returns, so this coroutine ends at
            // once; language, token and the shared Paginate are read now.
            viewModel.getNews(getLanguage(), getToken(), getmPaginate())
        }
    }

    private fun observeGetNewsResponse() {
        viewModel.newsApiWrapper.observe(this) { result ->
            when (result?.status) {
                Status.Loading -> {
                    showSubLoading()
                }
                Status.Success -> {
                    onGetNewsSuccess(result.data)
                }
                Status.Failure -> {
                    hideSubLoading()
                    handleErrorMsg(result.error)
                }
                else -> {}
            }
        }
    }

    private fun onGetNewsSuccess(data: BlogsResponse?) {
        hideSubLoading()
        if (data?.status == true) {
            // An empty first page leaves the adapter as it is; later pages are appended even when
            // empty.
            if (data.data.paginate.current_page == 1) {
                if (!data.data.items.isEmptyList()) {
                    newsAdapter.addMoreItems(data.data.items)
                }
            } else {
                newsAdapter.addMoreItems(data.data.items)
            }

        } else {
            // A body with status false, or no body at all, shows its msg, if any, as a toast.
            Toast.makeText(context, data?.msg, Toast.LENGTH_LONG).show()
        }
    }
}
