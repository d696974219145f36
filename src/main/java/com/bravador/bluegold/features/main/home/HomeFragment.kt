/*
 * Shows the home screen: a banner slider, a scrolling news ticker and a two-column grid of
 * services, all filled from one home request made through HomeViewModel. The request starts in
 * onCreate, before any view exists, and its result reaches the screen through the view model's
 * homeApiWrapper, which each new view observes. Loading shows a sub-loader, a failure hides it and
 * reports the error, and a success fills the slider, the ticker and the grid. Taps on a service,
 * the show-all link, the notification icon or the keyboard search action navigate to other
 * screens, and a tapped service is passed as a Serializable under the key "service".
 */
package com.bravador.bluegold.features.main.home

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentHomeBinding
import com.bravador.bluegold.features.main.serviceDetails.CardServiceSlider
import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.Helper.hideKeyboard
import com.bravador.bluegold.utils.ParentFragment
import com.bravador.bluegoldui.main.home.HomeAdapter
import com.bravador.bluegoldui.main.home.IndicatorAdapter

import kotlinx.coroutines.launch

class HomeFragment : ParentFragment() {
    private lateinit var binding: FragmentHomeBinding
    private var vIndicatorAdapter: IndicatorAdapter? = null
    private var hIndicatorAdapter: IndicatorAdapter? = null
    private var backgroundAdapter: HomeBackgroundAdapter? = null
    private var homeAdapter: HomeAdapter? = null

    lateinit var viewModel: HomeViewModel

    lateinit var cardServiceSlider: CardServiceSlider
    /**
     * Reused buffer of banner image values; it is cleared and refilled on each successful response
     * before being handed to the slider.
     */
    val photoList = ArrayList<String>()

    lateinit var servicesAdapter: ServicesAdapter

    /**
     * Runs before onCreateView, so the view model, the adapters and the home request exist before
     * setupUI attaches adapters in onViewCreated; setupServiceRv reads the lateinit
     * servicesAdapter and would throw if initServiceRv had not run first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
        initServiceRv()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(binding.root)
        bind()
        handelClick()
        onSearch()
    }

    override fun initSettings() {
        super.initSettings()
        // Scoped to this fragment, so the same view model and its last result outlive each
        // recreated view for as long as the fragment lives.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        initCardSliderAdapter()
        // Fired once per fragment creation, not once per view, so a view recreated after returning
        // from another screen is drawn from the stored result without a new request.
        getHome()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        setupCardSliderAdapter()
        setupServiceRv()
        // Registered with the view as lifecycle owner, so each new view is drawn once from the
        // last result.
        observeGetHomeResponse()
    }


    private fun bind() {

        initAdapter()

        binding.tvShowAllService.setOnClickListener {
            getNavController()?.navigate(R.id.action_homeFragment2_to_servicesFragment)
        }

        binding.ivNotification.setOnClickListener {
            getNavController()?.navigate(R.id.action_homeFragment2_to_notificationsFragment)
        }

    }

    fun handelClick() {


    }

    private fun onSearch() {
        // Returning true consumes only the search action; any other action returns false, so the
        // field keeps its default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    activity?.hideKeyboard()
                    getNavController()?.navigate(R.id.action_homeFragment2_to_servicesFragment)
                    return@setOnEditorActionListener true
                }
                else -> false
            }
        }
    }

    private fun initAdapter() {
        backgroundAdapter =
            HomeBackgroundAdapter()
        vIndicatorAdapter =
            IndicatorAdapter(
                RecyclerView.VERTICAL,
                backgroundAdapter!!.itemCount
            )
        // Both indicators start with their first dot selected, and each takes its size from its
        // adapter's item count at the moment it is built.
        vIndicatorAdapter!!.setSelected(0)
        homeAdapter =
            HomeAdapter(
                ArrayList()
            ) { view: View, position: Int ->
                onHomeItemClick(
                    view,
                    position
                )
            }
        hIndicatorAdapter =
            IndicatorAdapter(
                RecyclerView.HORIZONTAL,
                homeAdapter!!.itemCount
            )
        hIndicatorAdapter!!.setSelected(0)
    }

    private fun onHomeItemClick(view: View, position: Int) {

        when(view.id){
            R.id.fabNext -> {
                val bundle = Bundle()
                bundle.putSerializable("service", servicesAdapter.getItems()[position])
                getNavController()?.navigate(R.id.action_homeFragment2_to_serviceDetailsFragment, bundle)
            }
        }

    }

    private fun setupServiceRv() {
        binding.rvSerrvices
            .let {
                // A grid of two columns; the fixed-size flag tells the RecyclerView that changes
                // to its items do not change its own dimensions.
                it.layoutManager =
                    GridLayoutManager(it.context, 2)
                it.setHasFixedSize(true)
                it.adapter = servicesAdapter
            }
    }

    private fun initServiceRv(){
        servicesAdapter =
            ServicesAdapter(
                ArrayList()
            ) { view: View, position: Int ->
                onServiceItemClick(
                    view, position
                )
            }
    }

    private fun onServiceItemClick(view: View, position: Int) {
        when (view.id) {
            // Only taps on the row's container view navigate; position indexes the adapter's
            // current list, so it must match the list last set in onGetHomeSuccess.
            R.id.container -> {
                    val bundle = Bundle()
                    bundle.putSerializable("service", servicesAdapter.getItems()[position])
                    getNavController()?.navigate(R.id.action_homeFragment2_to_serviceDetailsFragment, bundle)
                }
            }
        }

    private fun initCardSliderAdapter(){
        // Starts with an empty list and a click handler that does nothing; banners arrive later
        // through setCardsList.
        cardServiceSlider = CardServiceSlider(ArrayList()){
                _, _ ->
        }
    }

    private fun setupCardSliderAdapter() {
        binding.cardSliderViewPager.adapter = cardServiceSlider
    }

    fun getHome() {
        lifecycleScope.launch {
            // Launched in the fragment's lifecycleScope, so the call is cancelled if the fragment
            // is destroyed; the view model moves the network work onto the IO dispatcher itself.
            viewModel.getHome(getLanguage(), getToken())
        }
    }

    private fun observeGetHomeResponse() {
        viewModel.homeApiWrapper.observe(viewLifecycleOwner) {
            it?.let { result ->
                when (result.status) {
                    Status.Loading -> {
                        showSubLoading()
                    }
                    Status.Success -> {
                        onGetHomeSuccess(result.data)
                    }
                    Status.Failure -> {
                        hideSubLoading()
                        handleErrorMsg(result.error)
                    }
                }
            }
        }
    }

    private fun onGetHomeSuccess(response: HomeResponse?) {
        hideSubLoading()

        // The shown view model posts success only for bodies whose status is true, so the else
        // branch covers a missing payload.
        if (response != null && response.status) {
                photoList.clear()
                (0 until response.data.banners.size).forEach { i ->
                    photoList.add(response.data.banners[i].image)
                }
                cardServiceSlider.setCardsList(photoList)

                (0 until response.data.news.size).forEach { i ->
                    val tickerMsg = TextView(requireContext())
                    // Each news string becomes its own TextView with white 16 sp text and padding
                    // in pixels (30 left and right, 20 top and bottom), appended to the ticker
                    // before showTickers starts it.
                    tickerMsg.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    tickerMsg.text = response.data.news[i]
                    tickerMsg.setTextColor(
                        ContextCompat.getColor(
                        requireContext(), android.R.color.white))
                    tickerMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    tickerMsg.setPadding(30, 20, 30, 20)

                    binding.tickerView.addChildView(tickerMsg)
                }
                binding.tickerView.showTickers()


                servicesAdapter.setItems(response.data.services)

        } else {
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }
    }
}
