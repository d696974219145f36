/*
 * Displays one blog item passed in through the fragment arguments: its title, its HTML description
 * as styled text, and its photos in a card slider. initSettings builds the slider adapter with an
 * empty list in onCreate, so the adapter already exists when onViewCreated attaches it to the view
 * pager. setupUI sets the toolbar title and back button, attaches the adapter, and only then calls
 * getDetails to fill the views and push the photo URLs into the adapter.
 */
package com.bravador.bluegold.features.main.more.news.newsDetails

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentNewsDetailsBinding
import com.bravador.bluegold.features.main.serviceDetails.CardServiceSlider
import com.bravador.bluegold.models.BlogsResponse.BlogsResponse
import com.bravador.bluegold.utils.ParentFragment

class NewsDetailsFragment : ParentFragment() {
    private lateinit var binding : FragmentNewsDetailsBinding
    lateinit var cardServiceSlider: CardServiceSlider

    val photoList: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun initSettings() {
        super.initSettings()
        initCardSliderAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewsDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(binding.root)
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        binding.toolbar.tvTitle.text = getString(R.string.lastNews)
        handelClick()
        setupCardSliderAdapter()
        getDetails()
    }

    fun handelClick() {
        binding.toolbar.ivBack.setOnClickListener {
            getNavController()?.navigateUp()
        }
    }

    private fun initCardSliderAdapter() {
        // Starts empty; getDetails later hands it the photo URLs through setCardsList.
        cardServiceSlider = CardServiceSlider(arrayListOf()) { view, position ->
        }
    }

    private fun setupCardSliderAdapter() {
        binding.cardSliderViewPager.adapter = cardServiceSlider

    }

    fun getDetails(){
        // Requires the caller to put a BlogsResponse.Data.Item under the key "blog"; the non-null
        // cast throws if that argument is missing or of another type.
        val data  = arguments?.getSerializable("blog") as BlogsResponse.Data.Item
        binding.tvTitle.text = data.title
        // The fromHtml overload that takes a mode flag exists only from API 24, so older devices
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val result = Html.fromHtml(data.description, Html.FROM_HTML_MODE_COMPACT)
            binding.tvArticalDetails.text = result
        } else {
            binding.tvArticalDetails.text = Html.fromHtml(data.description)
        }
        // Only each photo's image URL goes to the slider.
        data.photos.forEach {
            photoList.add(it.image)
        }
        cardServiceSlider.setCardsList(photoList)
    }
}
