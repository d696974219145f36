// Stand-in for the payment SDK's payment status (com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse),
// the response of a paid execute-payment call.
package com.cybefen.sdk.entity.paymentstatus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MFGetPaymentStatusResponse(
    @SerializedName("InvoiceId")
    @Expose
    var invoiceId: Int? = null,

    @SerializedName("InvoiceStatus")
    @Expose
    var invoiceStatus: String? = null,

    @SerializedName("InvoiceValue")
    @Expose
    var invoiceValue: Double? = null
)
