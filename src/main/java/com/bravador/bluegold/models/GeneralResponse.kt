/*
 * Holds a reply made of a message, a string payload and a status flag.
 */
package com.bravador.bluegold.models

data class GeneralResponse(
    val msg: String,
    val data: String,
    val status: Boolean,
)
