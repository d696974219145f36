/*
 * Shows order items as cards in a slider and keeps them in one mutable list that the adapter owns.
 * Each holder passes clicks on its container, with the holder's current position, to the lambda
 * given to the constructor. setItems replaces the list and addMoreItems appends to it, while
 * getItems hands out that same list so a caller can look up the clicked item.
 */
package com.bravador.bluegold.features.main.orders.typed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.databinding.ViewOrderBinding
import com.bravador.bluegold.models.OrdersResponse.OrdersResponse

class OrdersAdapter(private val itemList: ArrayList<OrdersResponse.Data.Item> = ArrayList(),
                    private val mItemClickListener: (View, Int) -> Unit) :
    CardSliderAdapter<OrdersAdapter.CardViewHolder>() {

    inner class CardViewHolder(
        var itemBinding: ViewOrderBinding,
        mItemClickListener: (View, Int) -> Unit
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // The listener is set once, when the holder is created, and adapterPosition is read at
            // click time, so it matches whichever item the holder shows then.
            itemBinding.clContainer!!.setOnClickListener {
                mItemClickListener.invoke(
                    it,
                    adapterPosition
                )
            }
        }
        fun bind(order: OrdersResponse.Data.Item) {
            itemBinding.tvDate.text = order.created_at
            itemBinding.tvPersonCount.text = order.no_of_persons
            itemBinding.tvId.text = "${order.id}"
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardViewHolder {
        val binding = ViewOrderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CardViewHolder(binding, mItemClickListener)
    }

    fun setItems(items: ArrayList<OrdersResponse.Data.Item>) {
        itemList.clear()
        itemList.addAll(items)
        // Every card is redrawn, because the whole list may have changed.
        notifyDataSetChanged()
    }



    override fun getItemCount(): Int = itemList.size

    fun getItems(): List<OrdersResponse.Data.Item> {
        // Returns the backing list itself, not a copy, so later setItems or addMoreItems calls
        // show through it.
        return itemList
    }

    fun addMoreItems(items: List<OrdersResponse.Data.Item>) {
        // Both are taken before addAll. For example, with 10 held and 5 added, this notifies the
        // range (10, 5).
        val insertedCount = items.size
        val oldSize = if (itemList.size != 0) itemList.size else 0
        itemList.addAll(items)
        notifyItemRangeInserted(oldSize, insertedCount)
    }

    override fun bindVH(holder: CardViewHolder, position: Int) {
        itemList[position].let {
           holder.bind(it)
        }
    }

}
