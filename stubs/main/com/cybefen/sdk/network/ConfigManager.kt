// Stand-in for the payment SDK's endpoint settings (com.cybefen.sdk.network.ConfigManager).
// This build reaches no payment host, so every address is on localhost.
package com.cybefen.sdk.network

import com.cybefen.sdk.entity.config.UserConfig

object ConfigManager {
    private const val LOCAL_BASE_URL = "http://localhost"

    // set by MFSDK.init
    internal var userConfig: UserConfig? = null

    // The embedded card form loads "<base>/cardview/v1/session.js" from here.
    fun getEmbeddedPaymentBaseURL(): String = LOCAL_BASE_URL

    // Payment-method logos are served from here.
    internal fun getImagesBaseURL(): String = "$LOCAL_BASE_URL/images"
}
