/*
 * Nested read-only data classes hold a reservation result: a status flag and message around a Data
 * record that links one appointment slot, the booked service and the user. Kotlin generates
 * equals, hashCode, copy and toString for each type.
 */
package com.bravador.bluegold.models.ConfirmReservationResponse

/**
 * Every property is non-nullable, so an instance cannot be built without a complete Data value.
 */
data class ConfirmReservationResponse(
    val data: Data,
    val status: Boolean,
    val msg: String

) {
    /**
     * Price, discount, tax and total are Strings, so arithmetic on them needs parsing first;
     * finished_at is typed Any and takes any non-null value.
     */
    data class Data(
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
        val user: User,
    ) {
        data class Appointment(
            val day_date: String,
            val day_name: String,
            val day_status: String,
            val from: String,
            val id: Int,
            val to: String,
        )

        /**
         * Service.Appointment repeats Data.Appointment's fields but is a separate type, so
         * instances of the two never compare equal, even with identical values.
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
            val photos: List<Any>,
            val price: String,
            val price_after_discount: String,
            val terms: String,
        ) {
            data class Appointment(
                val day_date: String,
                val day_name: String,
                val day_status: String,
                val from: String,
                val id: Int,
                val to: String,
            )
        }

        /**
         * image is typed Any, so callers must check its runtime type before using it.
         */
        data class User(
            val email: String,
            val id: Int,
            val image: Any,
            val is_active: Boolean,
            val is_confirmed: Boolean,
            val name: String,
            val phone: String,
        )
    }
}
