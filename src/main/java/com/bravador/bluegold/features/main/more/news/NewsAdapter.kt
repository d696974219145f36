/*
 * Shows blog items as cards, each with a picture loaded by Picasso and a title, taken from a list
 * the adapter owns. A tap on a card's container goes to the caller's listener with the holder's
 * current position, and the caller finds the item through getItems. setItems replaces the whole
 * list and redraws everything, while addMoreItems appends a page and notifies only the new
 * positions.
 */
package com.bravador.bluegold.features.main.more.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.databinding.ItemNewsLayoutBinding
import com.bravador.bluegold.models.BlogsResponse.BlogsResponse
import com.squareup.picasso.Picasso

class NewsAdapter(
    private val itemList: ArrayList<BlogsResponse.Data.Item> = ArrayList(),
    private val mItemClickListener: (v: View, pos: Int) -> Unit,
) : CardSliderAdapter<NewsAdapter.NewsAViewHolder>() {

    inner class NewsAViewHolder(
        var itemBinding: ItemNewsLayoutBinding,
        mItemClickListener: (v: View, pos: Int) -> Unit,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.container.setOnClickListener {
                // The position is read when the tap happens, so a recycled holder reports the item
                // it is bound to now.
                mItemClickListener(it, adapterPosition)
            }
        }

        fun bind(blog: BlogsResponse.Data.Item) {
            // Picasso rejects an empty path, so the load is only issued when the item has an
            // image; otherwise the previous item's picture is cleared.
            if (blog.image.isNotEmpty()) {
                Picasso.get().load(blog.image).into(itemBinding.ivService)
            } else itemBinding.ivService.setImageDrawable(null)
            itemBinding.tvTitle.text = blog.title
        }
    }

    override fun bindVH(holder: NewsAViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsAViewHolder {
        val itemBinding =
            ItemNewsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsAViewHolder(itemBinding, mItemClickListener)
    }

    fun setItems(items: ArrayList<BlogsResponse.Data.Item>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    fun getItems(): List<BlogsResponse.Data.Item> {
        return itemList
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * With 10 items shown and 5 added, start is 10 and positions 10 to 14 are announced; on an
     * empty list start is 0.
     */
    fun addMoreItems(items: List<BlogsResponse.Data.Item>) {
        val count = items.size
        val start = if (itemList.size == 0) 0 else itemList.size
        itemList.addAll(items)
        notifyItemRangeInserted(start, count)

    }
}
