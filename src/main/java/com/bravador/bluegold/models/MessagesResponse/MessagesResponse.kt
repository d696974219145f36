/*
 * Models a paged list of chat messages: status and msg sit beside Data, which pairs the page's
 * Items, each with its Sender, and Paginate counts and links.
 */
package com.bravador.bluegold.models.MessagesResponse

data class MessagesResponse(
    val `data`: Data,
    val status: Boolean,
    val msg: String
) {
    data class Data(
        val items: List<Item>,
        val paginate: Paginate
    ) {
        data class Item(
            val chat_id: Int,
            val id: Int,
            val message: String,
            val sender: Sender,
            val type: String,
            val tag: String,
            val created_at:String
        ) {
            data class Sender(
                val email: String,
                val id: Int,
                val image: Any,
                val name: String,
                val phone: String
            )
        }

        data class Paginate(
            val count: Int,
            val current_page: Int,
            val has_more: Boolean,
            val next_page_url: String,
            val per_page: Int,
            val prev_page_url: String,
            val total: Int,
            val total_pages: Int
        )
    }
}
