/*
 * Models a paged notifications reply: a status flag, a message, and Data holding notification
 * items plus a Paginate value, each item nesting an Extra with its text.
 */
package com.bravador.bluegold.models.NotificationsResponse

import com.bravador.bluegold.models.Paginate

data class NotificationsResponse(
    val data: Data,
    val status: Boolean,
    val msg: String
) {
    data class Data(
        val items: List<Item>,
        val paginate: Paginate
    ) {
        data class Item(
            val created_at: String,
            val extra: Extra,
            val id: String,
            val type: String
        ) {
            /**
             * Title and body each come twice, as a plain field and an _ar field.
             */
            data class Extra(
                val body: String,
                val body_ar: String,
                val model_id: Int,
                val model_type: String,
                val title: String,
                val title_ar: String
            )
        }
    }
}
