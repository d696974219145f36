/*
 * Shows each service as a card in a card slider, filling the image, title and description from a
 * list of services. The adapter keeps the list it is given and reads it by position in bindVH.
 * setCardsList swaps the list's contents and redraws every card. Clicks go out through the
 * constructor callback along with the card's position.
 */
package com.bravador.bluegold.features.main.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.ViewImageCardBinding
import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.squareup.picasso.Picasso

class ProductImageCardAdapter constructor(val mItems: ArrayList<HomeResponse.Data.Service>,val onItemClickListener: (view:View, position: Int) -> Unit) :
    CardSliderAdapter<ProductImageCardAdapter.CardViewHolder>() {


    @SuppressLint("ClickableViewAccessibility")
    inner class CardViewHolder constructor(itemBinding: ViewImageCardBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        var mItemBinding = itemBinding

        init {

        // The position is read when the click happens, not when the holder is made, so a recycled
        // holder reports the card it shows now.
        itemBinding.container.setOnClickListener {
            onItemClickListener.invoke(it, adapterPosition)
        }
        }

        fun bind(item: HomeResponse.Data.Service) {
            // Picasso rejects an empty path, so an empty image shows the no-image picture instead.
            if(item.image.isNotEmpty()) {
                Picasso.get().load(item.image).into(mItemBinding.ivAd)
            } else Picasso.get().load(R.drawable.img_no_image).into(mItemBinding.ivAd)
            mItemBinding.tvTitle.text = item.name
            mItemBinding.tvDescrption.text = item.description
        }
    }
    /**
     * Fills the holder from the item at this position, so the position must be below getItemCount.
     */
    override fun bindVH(holder: CardViewHolder, position: Int) {

        val item = mItems[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = mItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding: ViewImageCardBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_image_card, parent, false)

        return CardViewHolder(binding)
    }

    /**
     * Clears and refills the same list object the constructor received, so the caller's list
     * changes too.
     */
    fun setCardsList(cardsList: List<HomeResponse.Data.Service>) {
        mItems.clear()
        mItems.addAll(cardsList)
        notifyDataSetChanged()
    }
}
