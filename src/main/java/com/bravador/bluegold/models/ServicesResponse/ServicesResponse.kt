/*
 * Has the same shape as OffersResponse: a status flag, a message and a Data payload.
 */
package com.bravador.bluegold.models.ServicesResponse

import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.bravador.bluegold.models.Paginate

data class ServicesResponse(
    val `data`: Data,
    val status: Boolean,
    val msg:String
) {
    /**
     * Each item is a HomeResponse.Data.Service, and paginate travels alongside the list.
     */
    data class Data(
        val items: List<HomeResponse.Data.Service>,
        val paginate: Paginate
    )
}
