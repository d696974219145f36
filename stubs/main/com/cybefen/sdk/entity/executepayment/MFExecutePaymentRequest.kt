// Stand-in for the payment SDK's execute-payment request
// (com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest). sessionId is written by the
// embedded card form (views/embeddedpayment/WebAppInterface.kt).
package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MFExecutePaymentRequest(
    @SerializedName("PaymentMethodId")
    @Expose
    var paymentMethodId: Int,

    @SerializedName("InvoiceValue")
    @Expose
    var invoiceValue: Double
) {
    @SerializedName("SessionId")
    @Expose
    var sessionId: String? = null
}
