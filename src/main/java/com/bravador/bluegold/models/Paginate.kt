package com.bravador.bluegold.models

import java.io.Serializable

/**
 * The paginate object of the list responses, and also the page cursor a list screen keeps: it
 * starts at page 1, and the view model advances it after each page that loads.
 */
data class Paginate(
    var current_page: Int = 1,
    var total_pages: Int = 1
) : Serializable {

    fun increasePage() {
        current_page++
    }
}
