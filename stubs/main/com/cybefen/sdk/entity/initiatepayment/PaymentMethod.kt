// Stand-in for the payment SDK's payment method entry
// (com.cybefen.sdk.entity.initiatepayment.PaymentMethod). The id is a boxed Integer for Java callers.
package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentMethod(
    @SerializedName("PaymentMethodId")
    @Expose
    var paymentMethodId: Int? = null,

    @SerializedName("PaymentMethodAr")
    @Expose
    var paymentMethodAr: String? = null,

    @SerializedName("PaymentMethodEn")
    @Expose
    var paymentMethodEn: String? = null,

    @SerializedName("ImageUrl")
    @Expose
    var imageUrl: String? = null
)
