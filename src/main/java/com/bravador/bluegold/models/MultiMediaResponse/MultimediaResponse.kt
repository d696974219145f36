/*
 * Models a reply with a status flag, a message and media items holding image, video link and text.
 */
package com.bravador.bluegold.models.MultiMediaResponse

data class MultimediaResponse(
    val data: List<Data>,
    val status: Boolean,
    val msg: String
) {
    data class Data(
        val description: String,
        val id: Int,
        val image: String,
        val name: String,
        val type: String,
        val video_link: String
    )
}
