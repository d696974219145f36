/*
 * Models a response that carries a status flag, a message and a Data payload.
 */
package com.bravador.bluegold.models.OffersResponse

import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.bravador.bluegold.models.Paginate

data class OffersResponse(
    val `data`: Data,
    val msg: String,
    val status: Boolean
) {
    /**
     * Items reuse HomeResponse.Data.Service and come with their Paginate info.
     */
    data class Data(
        val items: List<HomeResponse.Data.Service>,
        val paginate: Paginate
    )
}
