/*
 * Shows a chat as a RecyclerView list with two row layouts: one for messages whose sender id
 * equals currentUserId, and one for everyone else. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder passes the
 * item to that holder's bind. The adapter changes the ArrayList it was given in place, and every
 * add or set method notifies RecyclerView after changing it. Although the adapter is generic,
 * getItemViewType and the update loop cast each element to MessagesResponse.Data.Item, so the list
 * must hold only that type.
 */
package com.bravador.bluegold.features.main.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.ViewCurrentUserMessageListItemBinding
import com.bravador.bluegold.databinding.ViewOtherUserMessageListItemBinding
import com.bravador.bluegold.models.MessagesResponse.MessagesResponse
import com.bravador.bluegold.models.MessagesResponse.UserType
import java.util.Collections

class MessagesAdapter<T>(
    private val currentUserId: Int,
    private val mItemsList: ArrayList<T>,
    private val mItemClickListener: (View, Int) -> Unit
) : RecyclerView.Adapter<MessagesAdapter<T>.BaseMessageViewHolder<T>>() {

    // Gets the size of the items list
    override fun getItemCount(): Int = mItemsList.size

    // Gets the list items
    fun getItems(): List<T> = mItemsList

    override fun getItemViewType(position: Int): Int {
        // The unchecked cast needs every element to be a MessagesResponse.Data.Item, or it throws.
        val item = mItemsList[position] as MessagesResponse.Data.Item

        return if (currentUserId == item.sender.id)
            UserType.Current.value
        else
            UserType.Other.value
    }

    /**
     * add more items to the list
     */
    fun addMoreItems(items: List<T>, rvMessages: RecyclerView) {
        // Reverses the caller's list in place before prepending it, so the caller sees the
        // reversed order too; for example, a page [c, b, a] lands at the top as [a, b, c].
        Collections.reverse(items)
        if (mItemsList.size == 0) {
            mItemsList.addAll(0, items)
            notifyItemRangeInserted(0, items.size)
            // On the first load, jumps to the last row; with 20 items that is position 19. Later
            // pages are prepended at the top without scrolling.
            rvMessages.scrollToPosition(items.size - 1)
        } else {
            mItemsList.addAll(0, items)
            notifyItemRangeInserted(0, items.size)
        }
    }

    /**
     * add an item
     */
    fun addItem(item: T) {
        // The new item goes at the end, the bottom of the list.
        mItemsList.add(item)
        notifyItemInserted(mItemsList.size - 1)
        notifyDataSetChanged()
    }

    /**
     * set items it removes all items first
     */
    fun setItems(items: List<T>) {
        mItemsList.clear()
        mItemsList.addAll(items)
        notifyDataSetChanged()
    }

    // Called when RecyclerView needs a new ViewHolder of the given type to represent an item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagesAdapter<T>.BaseMessageViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            UserType.Current.value -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.view_current_user_message_list_item,
                    parent,
                    false
                ) as ViewCurrentUserMessageListItemBinding
                CurrentUserMessageViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.view_other_user_message_list_item,
                    parent,
                    false
                ) as ViewOtherUserMessageListItemBinding
                OtherUserMessageViewHolder(binding)
            }
        }
    }

    // Called by RecyclerView to display the data at the specified position
    override fun onBindViewHolder(holder: MessagesAdapter<T>.BaseMessageViewHolder<T>, position: Int) =
        holder.bind(mItemsList[position])


    /**
     * Inserts or replaces by tag. A message with no tag or an empty tag is always appended.
     * Otherwise the first row with an equal tag is replaced, for example a match at index 3 calls
     * notifyItemChanged(3), and the message is appended only when no tag matches. Items that are
     * not MessagesResponse.Data.Item are ignored.
     */
    fun addOrUpdateMessage(message: T) {
        if (message !is MessagesResponse.Data.Item) return

        if (message.tag == null || message.tag!!.isEmpty()) {
            mItemsList.add(message)
            notifyItemInserted(mItemsList.size - 1)
            return
        }

        // Counts the index alongside the for-each loop so the matching slot can be replaced.
        var i = 0
        for (listItem in mItemsList) {
            val msg = listItem as MessagesResponse.Data.Item

            if (msg.tag == message.tag) {
                mItemsList[i] = message
                notifyItemChanged(i)
                return
            }
            i++
        }

        mItemsList.add(message)
        notifyItemInserted(mItemsList.size - 1)
    }

    /**
     * Each row's root view reports clicks with adapterPosition read at click time, so the position
     * stays correct after inserts; it can be NO_POSITION (-1) while the layout is changing.
     */
    abstract inner class BaseMessageViewHolder<T>(var item: ViewDataBinding) : RecyclerView.ViewHolder(item.root) {
        init {
            //define click listener
            item.root.setOnClickListener { view -> mItemClickListener(view, adapterPosition) }
        }

        /**
         * The default does nothing, so a subclass that does not override it shows an empty row.
         */
        open fun bind(item: T) {}
    }

    inner class CurrentUserMessageViewHolder<T>(
        var itemBinding: ViewCurrentUserMessageListItemBinding
    ) : BaseMessageViewHolder<T>(itemBinding) {
        /**
         * Shows the message text and hides the image view; items of another type leave the row
         * unchanged.
         */
        override fun bind(item: T) {
            if (item !is MessagesResponse.Data.Item) return

            itemBinding.tvMessage.text = item.message
            itemBinding.tvMessage.visibility = View.VISIBLE
            itemBinding.ivMessage.visibility = View.GONE
        }
    }

    inner class OtherUserMessageViewHolder<T>(
        var itemBinding: ViewOtherUserMessageListItemBinding
    ) : BaseMessageViewHolder<T>(itemBinding) {
        /**
         * Same as the current-user row but writes into the other-user layout's views.
         */
        override fun bind(item: T) {
            if (item !is MessagesResponse.Data.Item) return

            itemBinding.tvMessage.text = item.message
            itemBinding.tvMessage.visibility = View.VISIBLE
            itemBinding.ivMessage.visibility = View.GONE
        }
    }
}
