/*
 * Holds the reply to sending one message: status, msg, and Data mirroring a listed Item without
 * tag and created_at, with its own Sender type.
 */
package com.bravador.bluegold.models.MessagesResponse

data class SendMessageResponse(
    val data: Data,
    val status: Boolean,
    val msg: String
) {
    data class Data(
        val chat_id: Int,
        val id: Int,
        val message: String,
        val sender: Sender,
        val type: String
    ) {
        data class Sender(
            val email: String,
            val id: Int,
            val image: Any,
            val name: String,
            val phone: String
        )
    }
}
