/*
 * Feeds a card slider with a mutable list of notification items and shows each item's extra.body
 * text. setItems replaces the whole list and redraws everything. addMoreItems appends to the list
 * and reports only the newly inserted range.
 */
package com.bravador.bluegold.features.main.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.databinding.ViewNotificationsLayoutBinding
import com.bravador.bluegold.models.NotificationsResponse.NotificationsResponse

/**
 * When a caller passes its own list, setItems and addMoreItems clear and extend that same list in
 * place.
 */
class NotificationsAdapter(
    private val itemList: ArrayList<NotificationsResponse.Data.Item> = ArrayList(),
    private val mItemClickListener: (View, Int) -> Unit
) : CardSliderAdapter<NotificationsAdapter.NotificationsAViewHolder>() {


    override fun bindVH(holder: NotificationsAViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsAViewHolder {
        val binding = ViewNotificationsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationsAViewHolder(binding, mItemClickListener)
    }

    inner class NotificationsAViewHolder(
        var itemBinding: ViewNotificationsLayoutBinding,
        mItemClickListener: (View, Int) -> Unit
    ) : RecyclerView.ViewHolder(
        itemBinding.root
    ) {

        fun bind(notification: NotificationsResponse.Data.Item) {
            // This reads extra without a null check, so every item must carry a non-null extra.
            itemBinding.tvNotification.text = notification.extra.body
        }
    }

    fun setItems(items: ArrayList<NotificationsResponse.Data.Item>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()

    }

     fun addMoreItems(items: List<NotificationsResponse.Data.Item>) {
        val mInsertedCount = items.size
        // New items start at the old size. For example, 10 existing items plus 5 added gives a
        // start of 10 and a count of 5, covering positions 10 to 14.
        val mIndexStart = if (itemList.size != 0) {
            itemList.size
        } else {
            0
        }
        itemList.addAll(items)
        // This notification is sent after addAll, so the reported range matches items the list
        // already holds.
        notifyItemRangeInserted(mIndexStart, mInsertedCount)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
