/*
 * Supplies the three order tabs, each a new OrdersTypedFragment that learns its tab from its
 * arguments.
 */
package com.bravador.bluegold.features.main.orders

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravador.bluegold.features.main.orders.typed.OrdersTypedFragment

class OrdersPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        val orderTypeFragment = OrdersTypedFragment()
        orderTypeFragment.arguments = Bundle().apply {
            // The index starts at one: pager position 0 sends tabIndex 1, and position 2 sends 3.
            putInt("tabIndex", position + 1)
        }
        return orderTypeFragment
    }
}
