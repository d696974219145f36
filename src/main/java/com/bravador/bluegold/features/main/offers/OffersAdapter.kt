/*
 * Feeds a card slider with service offers: each card shows the service image, name, description,
 * discounted price and the struck-through original price. The cards are held in itemList. setItems
 * and deleteItems replace or empty that list and refresh everything, while addMoreItems appends a
 * page and reports only the inserted range. A tap on a card goes to the listener given to the
 * constructor, together with the card's adapter position.
 */
package com.bravador.bluegold.features.main.offers

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.ViewOfferBinding
import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.squareup.picasso.Picasso

class OffersAdapter(
    private val itemList: ArrayList<HomeResponse.Data.Service> = arrayListOf(),
    private val mItemClickListener:(view: View, position: Int)-> Unit
) :
    CardSliderAdapter<OffersAdapter.CardViewHolder>() {

    fun setItems(items: ArrayList<HomeResponse.Data.Service>){
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    fun getItems(): List<HomeResponse.Data.Service> = itemList

    /**
     * New items are appended after the current ones, so start equals the old size; with 3 cards
     * and 5 new ones, positions 3 to 7 are reported as inserted.
     */
    fun addMoreItems(items: List<HomeResponse.Data.Service>){
        this.itemList.apply {
            val moreItemsSize = items.size
            val start = if(this.size == 0) 0 else this.size
            addAll(items)
            notifyItemRangeInserted(start, moreItemsSize)
        }
    }

   override fun getItemCount(): Int = itemList.size

    fun deleteItems(){
        itemList.clear()
        notifyDataSetChanged()
    }

    /**
     * Each holder forwards taps on its container to the listener; adapterPosition can be
     * RecyclerView.NO_POSITION while the card is being removed.
     */
    inner class CardViewHolder(var itemBinding: ViewOfferBinding,mItemClickListener:(view:View, position: Int)-> Unit): RecyclerView.ViewHolder(itemBinding.root){

        init {
            itemBinding.container.setOnClickListener{
                mItemClickListener(it,adapterPosition)
            }
        }

        fun bind(data: HomeResponse.Data.Service){
            // An empty image URL shows the no-image picture, not whatever ivAd showed before.
            if(data.image.isNotEmpty()){
                Picasso.get().load(data.image).into(itemBinding.ivAd)
            } else Picasso.get().load(R.drawable.img_no_image).into(itemBinding.ivAd)
            itemBinding.apply {
                tvAdName.text = data.name
                tvAdDetails.text = data.description
                tvAdPrice.text = data.price_after_discount
                tvAdBeforePrice.text = data.price
                // The strike-through flag is OR-ed into the existing paint flags, so a reused
                // holder keeps it without it being added twice.
                tvAdBeforePrice.paintFlags = tvAdBeforePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    //this is the method you inherit from the CardSliderAdapter.
    override fun bindVH(holder: CardViewHolder, position: Int) {
        val item = itemList[position]

        //binding the item with the adapter
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // attachToParent is false because RecyclerView adds the card view to the list itself.
        val binding = ViewOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding, mItemClickListener)
    }

}
