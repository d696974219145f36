// Stand-in for the payment SDK's initiate-payment response
// (com.cybefen.sdk.entity.initiatepayment): the payment methods on offer.
package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MFInitiatePaymentResponse(
    @SerializedName("PaymentMethods")
    @Expose
    var paymentMethods: ArrayList<PaymentMethod>? = null
)
