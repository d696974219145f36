// Stand-in for the payment SDK's send-payment (payment link) request
// (com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest).
package com.cybefen.sdk.entity.sendpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MFSendPaymentRequest(
    @SerializedName("InvoiceValue")
    @Expose
    var invoiceValue: Double,

    @SerializedName("CustomerName")
    @Expose
    var customerName: String?,

    @SerializedName("NotificationOption")
    @Expose
    var notificationOption: String
)
