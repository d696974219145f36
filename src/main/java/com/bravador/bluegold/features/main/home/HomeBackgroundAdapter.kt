/*
 * Feeds a card slider with three backgrounds chosen purely by position. Cards 0, 1 and 2 map to
 * background1, background2 and background3. setItems replaces the held list and refreshes the
 * slider. Neither the card count nor the images read that list.
 */
package com.bravador.bluegold.features.main.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.ViewHomeBackgroundBinding

class HomeBackgroundAdapter(
    private val itemList: ArrayList<Any> = ArrayList()
) : CardSliderAdapter<HomeBackgroundAdapter.CardViewHolder>() {
    /**
     * CardSliderAdapter calls this to bind each card, and the position is passed straight to the
     * holder.
     */
    override fun bindVH(holder: CardViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            ViewHomeBackgroundBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: ArrayList<Any>) {
        // The list is cleared in place before copying, so passing itemList itself leaves it empty.
        itemList.clear()
        itemList.addAll(items)
        // Rebinds every card, and the lint warning for this full refresh is suppressed above.
        notifyDataSetChanged()
    }

    // Always shows the three bundled background images
    override fun getItemCount(): Int {
        // The count ignores itemList, so setItems never changes how many cards appear.
        return 3
    }

    inner class CardViewHolder(var itemBinding: ViewHomeBackgroundBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            // Only positions 0 to 2 set an image, which matches the fixed count of three.
            when (position) {
                0 -> {
                    itemBinding.ivBackground.setImageResource(R.mipmap.background1)
                }
                1 -> {
                    itemBinding.ivBackground.setImageResource(R.mipmap.background2)
                }
                2 ->{
                    itemBinding.ivBackground.setImageResource(R.mipmap.background3)
                }
            }
        }
    }

}
