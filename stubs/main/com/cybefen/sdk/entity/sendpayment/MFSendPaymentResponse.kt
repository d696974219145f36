// Stand-in for the payment SDK's send-payment response (com.cybefen.sdk.entity.sendpayment):
// the invoice created and the link sent to the customer.
package com.cybefen.sdk.entity.sendpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MFSendPaymentResponse(
    @SerializedName("InvoiceId")
    @Expose
    var invoiceId: Int? = null,

    @SerializedName("InvoiceURL")
    @Expose
    var invoiceURL: String? = null
)
