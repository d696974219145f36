/*
 * Lists services in a RecyclerView with name, details, price and image, plus a click callback that
 * gets the row's position. The adapter keeps the list passed in and changes it in place. setItems
 * replaces all rows, addMoreItems appends a page at the end, and the delete methods remove one row
 * or all of them. Each change is followed by a notify call so the list view redraws the changed
 * rows.
 */
package com.bravador.bluegold.features.main.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.ItemServiceLayoutBinding
import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.squareup.picasso.Picasso

class ServicesAdapter(private val mItemsList: ArrayList<HomeResponse.Data.Service>, private val mItemClickListener: (view:View, position: Int) -> Unit) :
    RecyclerView.Adapter<ServicesAdapter.ServicesViewHolder>() {


    /**
     * This class is nested, not inner, so the adapter passes the click callback in through the
     * constructor.
     */
    class ServicesViewHolder(var itemBinding: ItemServiceLayoutBinding, mItemClickListener: (view:View, position: Int) -> Unit) : RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.container!!.setOnClickListener {
                mItemClickListener.invoke(it, adapterPosition)
            }
        }

        fun bind(item: HomeResponse.Data.Service) {
            itemBinding.apply {
                tvAdName.text = item.name
                tvAdDetails.text = item.description
            }
            // Discount is compared as a string, and only exactly "0.00" counts as no discount. For
            // another value such as "5.00", the discounted price shows with the old price and the
            // badge. Otherwise the plain price shows and both are hidden, so a recycled row never
            // keeps them.
            if (item.discount != "0.00"){
                itemBinding.tvAdPrice.text =item.price_after_discount
                itemBinding.tvAdBeforePrice.text =item.price
                itemBinding.tvAdBeforePrice.visibility =View.VISIBLE
                itemBinding.ivDiscount.visibility =View.VISIBLE
            }else{
                itemBinding.tvAdPrice.text =item.price
                itemBinding.tvAdBeforePrice.visibility =View.GONE
                itemBinding.ivDiscount.visibility =View.GONE

            }
            Picasso.get().load(item.image).into(itemBinding.ivAd)

        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesViewHolder {
        val listItemBinding: ItemServiceLayoutBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_service_layout, parent, false)

        return ServicesViewHolder(listItemBinding, mItemClickListener)
    }

    override fun onBindViewHolder(holder: ServicesViewHolder, position: Int) {
        holder.bind(mItemsList[position])
    }

    override fun getItemCount(): Int {
        return mItemsList.size
    }

    /**
     * Returns the adapter's own list, not a copy, so later changes show through it.
     */
    fun getItems(): List<HomeResponse.Data.Service> {
        return mItemsList
    }

    // delete Item
    fun deletetItem(position: Int) {
        mItemsList.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
    }

    // delete All
    fun deleteItems() {
        mItemsList.clear()
        notifyDataSetChanged()
    }

    fun addMoreItems(items: List<HomeResponse.Data.Service>) {
        val insertedCount = items.size
        // The old size is where the new rows start: with 10 rows and 5 added, rows 10 to 14 are
        // announced as inserted.
        val oldSize = if (mItemsList.size != 0) {
            mItemsList.size
        } else {
            0
        }
        mItemsList.addAll(items)
        notifyItemRangeInserted(oldSize, insertedCount);
    }

    /**
     * refresh ui
     */
    fun setItems(items: List<HomeResponse.Data.Service>) {
        mItemsList.clear()
        mItemsList.addAll(items)
        notifyDataSetChanged()
    }
}
