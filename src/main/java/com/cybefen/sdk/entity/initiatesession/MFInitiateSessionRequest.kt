/*
 * Request body for starting a session, where a null CustomerIdentifier is left out of the JSON.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.SerializedName

internal data class MFInitiateSessionRequest(
    @SerializedName("CustomerIdentifier")
    val customerIdentifier: String? = null
)
