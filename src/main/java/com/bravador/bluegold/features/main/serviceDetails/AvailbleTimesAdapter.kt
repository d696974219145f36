/*
 * Shows appointment time slots as cards in a slider and colors each card by its checked flag.
 * setItems refills the adapter's own list, and bindVH draws cards from it by position. A tap on a
 * card's relativeTime view sends the view and the holder's adapter position to the click callback.
 * setItemsUnChecked then clears the flag on every other slot and redraws all cards, so at most the
 * tapped slot stays highlighted.
 */
package com.bravador.bluegold.features.main.serviceDetails

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.ViewAvailableTimesLayoutBinding
import com.bravador.bluegold.models.HomeResponse.HomeResponse.Data.Service.Appointment

class AvailbleTimesAdapter(
    private val itemList: ArrayList<Appointment> = arrayListOf(),
    private val mItemClickListener: (View, Int) -> Unit,
) : CardSliderAdapter<AvailbleTimesAdapter.AvailbleTimesAViewHolder>() {

    fun setItems(items: ArrayList<Appointment>) {
        this.itemList.clear()
        this.itemList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list rather than a copy, so later setItems or setItemsUnChecked
     * calls show through it.
     */
    fun getItems(): List<Appointment> {
        return itemList
    }

    override fun bindVH(holder: AvailbleTimesAViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AvailbleTimesAViewHolder {
        val itemBinding = ViewAvailableTimesLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AvailbleTimesAViewHolder(itemBinding, mItemClickListener)
    }

    override fun getItemCount(): Int = itemList.size

    inner class AvailbleTimesAViewHolder(
        itemBinding: ViewAvailableTimesLayoutBinding,
        mItemClickListener: (View, Int) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        var itemBinding: ViewAvailableTimesLayoutBinding

        init {
            this.itemBinding = itemBinding

            itemBinding.relativeTime.setOnClickListener {
                // adapterPosition is read at tap time, so it tracks moves, and is
                // RecyclerView.NO_POSITION while the holder is unbound.
                mItemClickListener(it, adapterPosition)
            }
        }

        fun bind(appointment: Appointment) {

            // For example day_date "Sun", from "10:00" and to "11:00" give "Sun", a line break,
            // then " 10:00 - 11:00".
            itemBinding.tvTime.text = "${appointment.day_date}\n " + "${appointment.from}" + " - " + "${appointment.to}"

            if (appointment.checked){
                itemBinding.relativeTime.setBackgroundResource(R.drawable.shape_primar_corner)
                itemBinding.tvTime.setTextColor(Color.parseColor("#FFFFFF"))

            }else{
                itemBinding.tvTime.setTextColor(Color.parseColor("#949494"))

                itemBinding.relativeTime.setBackgroundResource(R.drawable.shape_grey_corner)

            }
        }
    }

    /**
     * position must lie within itemList or the lookup below throws; with three slots and position
     * 1, slots 0 and 2 lose their check while slot 1 keeps its flag.
     */
    fun setItemsUnChecked(itemsList: List<Appointment>, position: Int) {

        for (i in itemList.indices) {
            if (i != position)
                itemList[i].checked = false
        }

        // The selected item's state is only read, never changed
        if (itemList[position].checked){
            itemList[position].checked
        }else{
            itemList[position].checked

        }
        // A full refresh is used because any card, not just the tapped one, may have changed
        // color.
        notifyDataSetChanged()
    }

}
