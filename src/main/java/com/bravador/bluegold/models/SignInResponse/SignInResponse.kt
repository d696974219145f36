/*
 * Models a sign-in result: a status flag, a message and the user's record.
 */
package com.bravador.bluegold.models.SignInResponse

data class SignInResponse(
    val `data`: Data,
    val status: Boolean,
    val msg:String
) {
    /**
     * Holds profile fields, two boolean account flags and a token string.
     */
    data class Data(
        val email: String,
        val id: Int,
        val image: String,
        val is_active: Boolean,
        val is_confirmed: Boolean,
        val name: String,
        val phone: String,
        val token: String
    )
}
