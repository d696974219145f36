// Stand-in for the payment SDK's error value (com.cybefen.sdk.entity.MFError) carried by MFResult.Fail.
package com.cybefen.sdk.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MFError(
    @SerializedName("StatusCode")
    @Expose
    val statusCode: Int,

    @SerializedName("Message")
    @Expose
    val message: String
)
