/*
 * Draws a row or column of count indicator dots and highlights one of them. The selected index
 * starts at 0. setSelected redraws every dot, and onBindViewHolder marks the selected one while
 * fading the rest.
 */
package com.bravador.bluegoldui.main.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bravador.bluegold.databinding.ViewHomeHorizontalIndicatorBinding
import com.bravador.bluegold.databinding.ViewHomeVerticalIndicatorBinding

/**
 * count page dots, vertical for orientation 1 (RecyclerView.VERTICAL) and horizontal for 0. The
 * selected dot is drawn selected and opaque, the others faded.
 */
class IndicatorAdapter(
    private val orientation: Int,
    private val count: Int
) : RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>() {

    private var selectedPosition = 0

    class IndicatorViewHolder(val ivIndicator: ImageView) : RecyclerView.ViewHolder(ivIndicator)

    fun setSelected(position: Int) {
        selectedPosition = position
        /**
         * Every dot is redrawn, because both the old and the new selection change. An index
         * outside 0 to count-1 leaves all dots faded.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any orientation other than RecyclerView.VERTICAL (1) gets the horizontal layout.
        val ivIndicator = if (orientation == RecyclerView.VERTICAL)
            ViewHomeVerticalIndicatorBinding.inflate(inflater, parent, false).ivIndicator
        else
            ViewHomeHorizontalIndicatorBinding.inflate(inflater, parent, false).ivIndicator
        return IndicatorViewHolder(ivIndicator)
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        holder.ivIndicator.isSelected = position == selectedPosition
        // For example, with count 5 and setSelected(2), dot 2 is drawn at alpha 1 and dots 0, 1, 3
        // and 4 at 0.4.
        holder.ivIndicator.alpha = if (position == selectedPosition) 1f else 0.4f
    }

    override fun getItemCount(): Int = count
}
