/*
 * Feeds a card slider with order cards, each inflated from ViewOrderBinding, while the card count
 * follows itemList, which setItems replaces in full.
 */
package layout.orders.typed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.databinding.ViewOrderBinding

/**
 * With the default empty list the slider shows zero cards until setItems is called.
 */
class OrdersAdapter(private val itemList: ArrayList<Any> = ArrayList()) : CardSliderAdapter<OrdersAdapter.CardViewHolder>() {

    inner class CardViewHolder(
        var itemBinding: ViewOrderBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(data: Any) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // on below line we are inflating our layout
        // file for our recycler view items.
        val adapterLayout = ViewOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CardViewHolder(adapterLayout)
    }

    fun setItems(items: ArrayList<Any>) {
        // Clearing and copying keeps the caller's list separate, so later edits to it reach the
        // slider only through another setItems call; notifyDataSetChanged then redraws every card.
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun bindVH(holder: CardViewHolder, position: Int) {
    }


}
