// Stand-in for the payment SDK's initiate-payment request
// (com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest).
package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MFInitiatePaymentRequest(
    @SerializedName("InvoiceAmount")
    @Expose
    var invoiceAmount: Double,

    @SerializedName("CurrencyIso")
    @Expose
    var currencyIso: String
)
