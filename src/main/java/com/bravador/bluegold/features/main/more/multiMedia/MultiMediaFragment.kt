/*
 * Shows a toolbar with the multimedia title above a tab bar and a horizontal ViewPager2 with two
 * pages, an ImagesFragment and a VideosFragment. The binding is inflated in onCreateView and first
 * used in onViewCreated. There, setupUI builds the pages and tabs, and handelClick makes the back
 * arrow navigate up. Tab titles and pages live in two parallel lists whose order must match, since
 * the mediator labels tab n with title n.
 */
package com.bravador.bluegold.features.main.more.multiMedia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentMultiMediaBinding
import com.bravador.bluegold.features.main.more.multiMedia.images.ImagesFragment
import com.bravador.bluegold.features.main.more.multiMedia.videos.VideosFragment
import com.bravador.bluegold.utils.ParentFragment

class MultiMediaFragment : ParentFragment() {
    private lateinit var binding: FragmentMultiMediaBinding
    var myAdapter: PagesAdapter? = null
    var tabTitles: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentMultiMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initSettings() {
        super.initSettings()

    }

    /**
     * setupUI has to run here, after onCreateView has set binding; using the lateinit binding any
     * earlier would throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        handelClick()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        binding.toolbar.tvTitle.text = getString(R.string.multimedia)
        setPageAdapter()

    }

    fun handelClick() {
        binding.toolbar.ivBack.setOnClickListener { navController?.navigateUp() }
    }

    /**
     * This runs on every view creation, so the title list and the adapter are rebuilt each time
     * the fragment's view is recreated.
     */
    fun setPageAdapter() {
        /// handel tab layout
        tabTitles = ArrayList()
        tabTitles!!.add(getString(R.string.images))
        tabTitles!!.add(getString(R.string.videos))

        /// handel view pager
        myAdapter = PagesAdapter(this)
        // The order of pages here decides what each tab shows: index 0 is images and index 1 is
        // videos, matching tabTitles.
        myAdapter!!.addFragment(ImagesFragment())
        myAdapter!!.addFragment(VideosFragment())


        binding.viewPager.adapter = myAdapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // attach links the tab bar and the pager so that choosing a tab moves the pager and
        // swiping moves the tab; it must come after the adapter is set, because the mediator reads
        // the adapter's item count.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int -> tab.text = tabTitles!![position] }.attach()

    }
}
