/*
 * Models a blog listing response, where a status flag and message wrap one page of blog items,
 * each carrying its own photos, together with pagination details held in Paginate.
 */
package com.bravador.bluegold.models.BlogsResponse

import com.bravador.bluegold.models.Paginate
import java.io.Serializable

data class BlogsResponse(
    val data: Data,
    val msg: String,
    val status: Boolean
) {
    /**
     * Data, Item and Photo implement Serializable, while the outer BlogsResponse does not.
     */
    data class Data(
        val items: List<Item>,
        val paginate: Paginate
    ) : Serializable {
        data class Item(
            val body: String,
            val created_at: String,
            val description: String,
            val id: Int,
            val image: String,
            val photos: List<Photo>,
            val title: String,
            val type: String
        ) : Serializable {
            data class Photo(
                val id: Int,
                val image: String
            ):Serializable
        }
    }
}
