/*
 * Shows the orders screen as three swipeable tabs. The view pager gets an OrdersPagerAdapter, and
 * a TabLayoutMediator labels each tab by its position. The toolbar's notification icon opens the
 * notifications destination.
 */
package com.bravador.bluegold.features.main.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentOrdersBinding

class OrdersFragment : Fragment() {

    private lateinit var binding: FragmentOrdersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is set here and read later in bind, which onViewCreated calls, so bind must
        // not run before this point.
        binding = FragmentOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    private fun bind() {
        binding.vToolbar.tvTitle.text = getText(R.string.orders)

        val viewPager = binding.viewPager
        viewPager.adapter = OrdersPagerAdapter(this)
        binding.vToolbar.ivNotification.setOnClickListener {
            findNavController().navigate(R.id.notificationsFragment)
        }

        // Positions 0, 1 and 2 match the adapter's three pages, and any other position would keep
        // an empty label. The tabs follow the pager only after attach() is called.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string._new)
                }
                1 -> {
                    tab.text = getString(R.string.current)
                }
                2 -> {
                    tab.text = getString(R.string.done)
                }
            }
        }.attach()
    }

}
