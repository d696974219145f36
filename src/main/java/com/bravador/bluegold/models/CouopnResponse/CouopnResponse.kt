/*
 * Models a coupon response, with a status, a message and a discount held as text.
 */
package com.bravador.bluegold.models.CouopnResponse

data class CouopnResponse(
    val data: Data,
    val status: Boolean,
    val msg: String
) {
    data class Data(
        val discount: String
    )
}
