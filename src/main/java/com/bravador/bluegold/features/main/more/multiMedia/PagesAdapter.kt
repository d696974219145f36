/*
 * Holds page fragments in the order addFragment receives them and gives them to ViewPager2 by
 * position. getItem and createFragment both return the stored instance, so pages must be added
 * before the adapter is attached.
 */
package com.bravador.bluegold.features.main.more.multiMedia

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val arrayList = ArrayList<Fragment>()
    fun getItem(position: Int): Fragment {
        return arrayList[position]
    }

    fun addFragment(fragment: Fragment) {
        arrayList.add(fragment)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun createFragment(position: Int): Fragment {
        return arrayList[position]
    }
}
