/*
 * Shows a slider of image cards, one for each string in mItems, and Picasso loads each string as
 * an image URL into the card's ivShape view. A tap anywhere on a card reports the clicked view and
 * the holder's adapter position to onItemClickListener. setCardsList replaces the contents in
 * place and then redraws every card.
 */
package com.bravador.bluegold.features.main.serviceDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.ViewServiceSliderLayoutBinding
import com.squareup.picasso.Picasso

class CardServiceSlider(
    val mItems: ArrayList<String>,
    val onItemClickListener: (View, Int) -> Unit
) : CardSliderAdapter<CardServiceSlider.CardViewHolder>() {

    override fun getItemCount(): Int =  mItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_service_slider_layout,
            parent,
            false
        )
        // The cast holds because data binding generates ViewServiceSliderLayoutBinding for
        // view_service_slider_layout.
        return CardViewHolder(viewBinding as ViewServiceSliderLayoutBinding)
    }

    override fun bindVH(holder: CardViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    inner class CardViewHolder(itemBinding: ViewServiceSliderLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        var mItemBinding: ViewServiceSliderLayoutBinding

        init {
            mItemBinding = itemBinding
        

            itemBinding.root.setOnClickListener {
                onItemClickListener(it, adapterPosition)
            }


        }

        fun bind(item: String) {
            Picasso.get().load(item).into(mItemBinding.ivShape)

        }
    }



    //add new data items
    fun setCardsList(cardsList: List<String>) {
        // mItems is the same list object the caller passed in, so clearing it here also empties
        // the caller's list.
        this.mItems.clear()
        this.mItems.addAll(cardsList)

        notifyDataSetChanged()
    }
}
