/*
 * Holds a settings reply: a status flag and message wrapping one Data record of contact numbers,
 * social and store links, and text such as about, terms and vision.
 */
package com.bravador.bluegold.models

import java.io.Serializable

data class SettingsResponse(
    val data: Data,
    val msg: String,
    val status: Boolean
) {
    /**
     * Only this nested record implements Serializable, so it can be serialized without the outer
     * wrapper.
     */
    data class Data(
        val about: String,
        val address: String,
        val apple_store: String,
        val facebook: String,
        val instagram: String,
        val message: String,
        val mobile: String,
        val phone: String,
        val email: String,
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
    ) : Serializable
}
