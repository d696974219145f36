/*
 * Binds the services of one reservation into rows of a CardSliderAdapter list. The fragment
 * creates it with a click callback and fills it through setItems. bindVH then passes each Service
 * to its holder, which sets the name, price, first appointment time and image.
 */
package com.bravador.bluegold.features.main.orders.orderDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.ViewServiceReservationDetailsLayoutBinding
import com.bravador.bluegold.models.OrdersResponse.OrdersResponse.Data.Item.Service
import com.squareup.picasso.Picasso

/**
 * The adapter owns itemList; setItems changes its contents, never the reference.
 */
class ServicesOrderDetailsAdapter(
    private val itemList: ArrayList<Service> = arrayListOf(),
    private val mItemClickListener: (View, Int) -> Unit
) : CardSliderAdapter<ServicesOrderDetailsAdapter.ServiceAViewHolder>() {
    inner class ServiceAViewHolder(
        var itemBinding: ViewServiceReservationDetailsLayoutBinding,
        mItemClickListener: (View, Int) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(service: Service) {
            itemBinding.tvServiceTitle.text = service.name
            // Discount is compared as text, so only exactly "0.00" means no discount, and any
            // other value takes the discounted layout. For example, "10.00" shows
            // price_after_discount as the main price and the original price beside it.
            if (service.discount != "0.00"){
                itemBinding.tvPrice.text = service?.price_after_discount

                itemBinding.tvPriceBeforeDiscount.text = service?.price
                itemBinding.tvPriceBeforeDiscount.visibility = View.VISIBLE
            }else{
                itemBinding.tvPrice.text = service?.price
                itemBinding.tvPriceBeforeDiscount.visibility = View.GONE
            }

            // Only the first appointment is shown, as from and to joined by " - ". With none, the
            // text is left as it was.
            if (!service.appointments.isEmpty()){
                itemBinding.tvServiceTime.text = service.appointments[0].from+" - "+service.appointments[0].to
            }

            // An empty image URL shows the no-image picture instead of the previous service's.
            if (service.image.length > 0){
                Picasso.get().load(service.image)
                    .into(itemBinding.ivService)
            } else Picasso.get().load(R.drawable.img_no_image).into(itemBinding.ivService)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceAViewHolder {
        val itemBinding = ViewServiceReservationDetailsLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ServiceAViewHolder(itemBinding, mItemClickListener)
    }

    /**
     * Clears before adding, so passing the adapter's own itemList would leave it empty.
     * notifyDataSetChanged redraws every row.
     */
    fun setItems(items: ArrayList<Service>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Rows are bound in this CardSliderAdapter override, indexed straight into itemList.
     */
    override fun bindVH(holder: ServiceAViewHolder, position: Int) {
        holder.bind(itemList[position])
    }
}
