/*
 * Public holder for the session id and country code returned when a session starts.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.SerializedName

data class MFInitiateSessionResponse(
    @SerializedName("SessionId")
    val sessionId: String,
    @SerializedName("CountryCode")
    val countryCode: String
)
