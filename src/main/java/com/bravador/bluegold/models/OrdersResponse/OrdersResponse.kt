/*
 * Nested data classes model a paged list of orders: each order carries its booked appointment, the
 * service with its own schedule and photos, and the user who ordered. The outer wrapper adds a
 * status flag and a message. The classes beneath the wrapper implement Serializable.
 */
package com.bravador.bluegold.models.OrdersResponse

import com.bravador.bluegold.models.Paginate
import java.io.Serializable

/**
 * The wrapper itself does not implement Serializable, unlike the classes nested inside it.
 */
data class OrdersResponse(
    val data: Data,
    val status: Boolean,
    val msg:String
){
    data class Data(
        val items: List<Item>,
        val paginate: Paginate
    ):Serializable{
        /**
         * Price, discount, tax and total are held as strings, so any arithmetic on them needs
         * parsing first.
         */
        data class Item(
            val appointment: Appointment,
            val created_at: String,
            val discount: String,
            val finished_at: Any,
            val id: Int,
            val no_of_persons: String,
            val price: String,
            val service: Service,
            val status: String,
            val tax: String,
            val total: String,
            val user: User
        ):Serializable{
            data class User(
                val email: String,
                val id: Int,
                val image: Any,
                val is_active: Boolean,
                val is_confirmed: Boolean,
                val name: String,
                val phone: String
            ): Serializable
            data class Service(
                val appointments: List<Appointment>,
                val body: String,
                val created_at: String,
                val description: String,
                val discount: String,
                val id: Int,
                val image: String,
                val name: String,
                val photos: List<Photo>,
                val price: String,
                val price_after_discount: String,
                val terms: String
            ): Serializable{
                data class Appointment(
                    val day_date: String,
                    val day_name: String,
                    val day_status: String,
                    val from: String,
                    val id: Int,
                    val to: String
                ): Serializable
                data class Photo(
                    val id: Int,
                    val image: String
                ): Serializable
            }
            /**
             * Same fields as Service.Appointment but a separate type, so values of one cannot be
             * assigned to the other without copying fields.
             */
            data class Appointment(
                val day_date: String,
                val day_name: String,
                val day_status: String,
                val from: String,
                val id: Int,
                val to: String
            ): Serializable
        }
    }
}
