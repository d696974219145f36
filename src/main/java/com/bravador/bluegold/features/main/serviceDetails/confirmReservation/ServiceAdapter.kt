/*
 * Shows service cards in a slider built on CardSliderAdapter, with each card displaying a
 * service's name, price and image. The adapter keeps its own list, which setItems refills;
 * getItemCount sizes the slider from that list, and bindVH binds each position through the view
 * holder. A tap on a card calls the supplied listener with the card's root view and its adapter
 * position.
 */
package com.bravador.bluegold.features.main.serviceDetails.confirmReservation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.databinding.ViewServiceReservationLayoutBinding
import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.squareup.picasso.Picasso

class ServiceAdapter
                (
                private val itemList: ArrayList<HomeResponse.Data.Service> = ArrayList(),
                private val mItemClickListener: (View, Int) -> Unit,
) :
                CardSliderAdapter<ServiceAdapter.ServiceAViewHolder>() {

        // Wires the click listener once when the holder is created, so recycled holders do not add
        // more listeners on each bind.
        inner class ServiceAViewHolder(
                var itemBinding: ViewServiceReservationLayoutBinding,
                mItemClickListener: (View, Int) -> Unit
        ) :
                RecyclerView.ViewHolder(itemBinding.root) {
                init {
                        // The position is read when the tap happens, not when the holder is
                        // created, so it follows the card if the list changes. It can be
                        // RecyclerView.NO_POSITION (-1) if the item was removed before the tap was
                        // handled.
                        itemBinding.root.setOnClickListener { mItemClickListener(it, adapterPosition) }
                }

                fun bind(item: HomeResponse.Data.Service) {
                        itemBinding.tvServiceTitle.text = item.name
                        // Show the old price only when the service has a discount
                        if (item.discount != "0.00")
                        {
                                // Only the exact string "0.00" counts as no discount. For example,
                                // a discount of "5.00" shows price_after_discount as the main
                                // price and the original price as a second line.
                                itemBinding.tvPrice.text = item.price_after_discount
                                itemBinding.tvPriceBeforeDiscount.text = item.price
                                itemBinding.tvPriceBeforeDiscount.visibility = View.VISIBLE
                        }
                        else
                        {
                                itemBinding.tvPrice.text = item.price
                                // Hiding the old price here also resets holders that were recycled
                                // from a discounted card and would otherwise keep showing it.
                                itemBinding.tvPriceBeforeDiscount.visibility = View.GONE
                        }
                        // Picasso loads the image asynchronously, so the picture can appear after
                        // the text has been bound.
                        Picasso.get().load(item.image).into(itemBinding.ivService)
                }
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): ServiceAViewHolder {
                val itemBinding = ViewServiceReservationLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                )
                return ServiceAViewHolder(itemBinding, mItemClickListener)
        }

        // Replaces the contents of the adapter's own list instead of keeping the caller's list,
        // then redraws every card because no finer change notification is sent.
        @SuppressLint("NotifyDataSetChanged")
        fun setItems(items: java.util.ArrayList<HomeResponse.Data.Service>) {
                this.itemList.clear()
                this.itemList.addAll(items)
                notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
                return itemList.size
        }

        // CardSliderAdapter calls bindVH in place of onBindViewHolder, so all binding goes through
        // this method.
        override fun bindVH(holder: ServiceAViewHolder, position: Int) {
                val item: HomeResponse.Data.Service = itemList[position]
                holder.bind(item)

        }

}
