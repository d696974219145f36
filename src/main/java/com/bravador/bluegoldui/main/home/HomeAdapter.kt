/*
 * Adapter that shows home services as cards from a list it is given. The list is read directly, so
 * changes to it show up only after the caller notifies the adapter. Each holder sets its click
 * listener once, at creation. bind then refreshes the texts, the price and the image for whatever
 * position the holder is reused at.
 */
package com.bravador.bluegoldui.main.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravador.bluegold.databinding.ViewHomeBinding
import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.squareup.picasso.Picasso

/**
 * Home service cards (view_home). A tap on a card's next button reports that button and the
 * card's position.
 */
class HomeAdapter(
    private val itemList: ArrayList<HomeResponse.Data.Service>,
    private val onItemClick: (View, Int) -> Unit
) : RecyclerView.Adapter<HomeAdapter.HomeViewHolder>() {

    inner class HomeViewHolder(val itemBinding: ViewHomeBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.fabNext.setOnClickListener {
                // adapterPosition is read at tap time, so it gives the card's current place, or
                // RecyclerView.NO_POSITION when the card is no longer bound.
                onItemClick.invoke(it, adapterPosition)
            }
        }

        fun bind(item: HomeResponse.Data.Service) {
            itemBinding.tvTitle.text = item.name
            itemBinding.tvDetails.text = item.description
            // Same rule as the services grid: "0.00" means no discount.
            itemBinding.tvPrice.text = if (item.discount != "0.00") item.price_after_discount else item.price
            // With an empty image no load is started, and ivImage is left as it is.
            if (item.image.isNotEmpty()) {
                Picasso.get().load(item.image).into(itemBinding.ivImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        return HomeViewHolder(ViewHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size
}
