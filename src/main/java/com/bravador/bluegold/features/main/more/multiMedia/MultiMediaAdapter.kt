/*
 * Feeds multimedia items into a card slider, where each card shows an item's name, description and
 * a picture loaded from its image URL. The adapter owns a mutable list that setItems replaces as a
 * whole, and bindVH reads that list by position, so it depends on setItems having filled it.
 * Clicks on a card are forwarded, with the holder's adapter position, to the lambda given at
 * construction.
 */
package com.bravador.bluegold.features.main.more.multiMedia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.github.islamkhsh.CardSliderAdapter
import com.bravador.bluegold.databinding.ViewMultimediaLayoutBinding
import com.bravador.bluegold.models.MultiMediaResponse.MultimediaResponse
import com.squareup.picasso.Picasso
import androidx.recyclerview.widget.RecyclerView

/**
 * itemList defaults to a new empty list; if a list is passed in, setItems clears and refills that
 * same list object.
 */
class MultiMediaAdapter(
    private val itemList: ArrayList<MultimediaResponse.Data> = ArrayList(),
    private val mItemClickListener: (view: View, position: Int) -> Unit
) : CardSliderAdapter<MultiMediaAdapter.MultiMediaAViewHolder>() {

    override fun bindVH(holder: MultiMediaAViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item)

    }

    /**
     * The contents are replaced and then notifyDataSetChanged redraws every card, because no finer
     * change events are sent.
     */
    fun setItems(items: ArrayList<MultimediaResponse.Data>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiMediaAViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewMultimediaLayoutBinding.inflate(inflater, parent, false)
        return MultiMediaAViewHolder(binding, mItemClickListener)

    }

    inner class MultiMediaAViewHolder(
        var itemBinding: ViewMultimediaLayoutBinding,
        mItemClickListener: (view: View, position: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {

            // adapterPosition is read at click time rather than bind time, so it reflects the
            // card's current place; it can be RecyclerView.NO_POSITION (-1) if the holder was just
            // removed.
            itemBinding.container.setOnClickListener { v ->
                mItemClickListener.invoke(
                    v,
                    adapterPosition
                )
            }
        }

        fun bind(media: MultimediaResponse.Data) {
            itemBinding.tvTtile.text = media.name
            itemBinding.tvContent.text = media.description
            // Only the exact string "image" counts as a still picture; any other type shows the
            // play icon and is loaded through Glide as a bitmap.
            if (media.type == "image") {
                itemBinding.ivPlay.visibility = View.GONE
                // Picasso throws on an empty path, so empty URLs clear the previous picture.
                if (media.image.isNotEmpty())
                    Picasso.get()
                        .load(media.image)
                        .into(itemBinding.ivMedia)
                else itemBinding.ivMedia.setImageDrawable(null)
            } else {
                itemBinding.ivPlay.visibility = View.VISIBLE
                // Glide is bound to the item view's context, so the load follows that context's
                // lifecycle; asBitmap decodes the URL into a single still image.
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(media.image)
                    .into(itemBinding.ivMedia);
            }
        }
    }

    /**
     * Returns the live backing list, not a copy, so its contents change whenever setItems runs.
     */
    fun getItems(): List<MultimediaResponse.Data> = itemList

}
