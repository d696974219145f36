/*
 * Feeds blog items into a card slider. The adapter owns a mutable list: setItems replaces it and
 * redraws everything, while addMoreItems appends and announces only the new range. Each card shows
 * an item's title and, when present, its image. Taps report the clicked view and the holder's
 * current adapter position to the supplied listener.
 */
package com.bravador.bluegold.features.main.health

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.databinding.ViewHealthBinding
import com.bravador.bluegold.models.BlogsResponse.BlogsResponse
import com.squareup.picasso.Picasso

class HealthAdapter(
    private val itemList: ArrayList<BlogsResponse.Data.Item> = arrayListOf(),
    private val mItemClickListener: (View, Int) -> Unit
) : CardSliderAdapter<HealthAdapter.CardViewHolder>() {
    /**
     * bindVH is CardSliderAdapter's binding hook, and position indexes straight into itemList.
     */
    override fun bindVH(holder: CardViewHolder, position: Int) {
        holder.bind(itemList[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val itemBinding =
            ViewHealthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(itemBinding, mItemClickListener)
    }


    inner class CardViewHolder(var itemBinding: ViewHealthBinding, mItemClickListener: (View, Int) -> Unit) : RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // The click handler is attached once per holder and reads adapterPosition at tap time,
            // so it reports the current position after rebinding.
            itemBinding.container!!.setOnClickListener { view ->
                mItemClickListener.invoke(view, adapterPosition)
            }
        }

        fun bind(
            data: BlogsResponse.Data.Item
        ) {


            // An empty URL is skipped because Picasso rejects an empty path.
            if (data.image.isNotEmpty()) {
                Picasso.get().load(data.image).into(itemBinding.ivHealth)
            }

            itemBinding.tvTitle.text=data.title

        }
    }

    fun setItems(items: ArrayList<BlogsResponse.Data.Item>) {
        this.itemList.clear()
        this.itemList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * This returns the backing list itself, not a copy.
     */
    fun getItems(): List<BlogsResponse.Data.Item> {
        return itemList
    }

    fun addMoreItems(items: List<BlogsResponse.Data.Item>) {
        val itemCount = items.size
        // This always equals itemList.size. For example, with 10 items held and 5 added, rows 10
        // to 14 are reported as inserted.
        val startIndex = if (itemList.size != 0) itemList.size else 0
        itemList.addAll(items)
        notifyItemRangeInserted(startIndex, itemCount)
    }
}
