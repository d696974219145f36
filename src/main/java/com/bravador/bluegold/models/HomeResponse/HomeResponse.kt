/*
 * Models a home-screen reply as a status flag and message wrapping one Data payload of banners,
 * news strings, services and settings. Each service nests its appointment slots and photos. Data
 * and every type nested in it implement Serializable, so the payload can be serialized whole,
 * while the outer wrapper cannot.
 */
package com.bravador.bluegold.models.HomeResponse

import java.io.Serializable

/**
 * This wrapper does not implement Serializable, so only its data field can be Java-serialized.
 */
data class HomeResponse(
    val data: Data,
    val status: Boolean,
    val msg: String
) {
    data class Data(
        val banners: List<Banner>,
        val news: List<String>,
        val services: List<Service>,
        val settings: Settings
    ):Serializable {
        data class Banner(
            val body: String,
            val id: Int,
            val image: String,
            val title: String
        ):Serializable

        /**
         * Price, discount and price_after_discount stay strings, so any arithmetic needs parsing
         * first.
         */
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
        ):Serializable {
            /**
             * Checked is the only mutable field and defaults to false; being a constructor
             * property, it takes part in equals and hashCode.
             */
            data class Appointment(
                val day_date: String,
                val day_name: String,
                val day_status: String,
                val from: String,
                val id: Int,
                val to: String,
                var checked:Boolean = false
            ):Serializable

            data class Photo(
                val id: Int,
                val image: String
            ):Serializable
        }

        data class Settings(
            val about: String,
            val address: String,
            val apple_store: String,
            val facebook: String,
            val instagram: String,
            val message: String,
            val mobile: String,
            val phone: String,
            val play_store: String,
            val snapchat: String,
            val tax: String,
            val telegram: String,
            val terms: String,
            val twitter: String,
            val values: String,
            val vision: String,
            val whatsapp: String,
            val youtube: String
        ):Serializable
    }
}
