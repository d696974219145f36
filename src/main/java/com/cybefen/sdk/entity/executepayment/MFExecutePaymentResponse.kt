/*
 * Maps a payment-execution JSON reply onto nullable fields whose keys are given by the Gson
 * annotations.
 */
package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the JSON stays null and callers must
 * null-check before use.
 */
internal class MFExecutePaymentResponse(
    @SerializedName("InvoiceId")
    @Expose
    var invoiceId: Int? = null,

    @SerializedName("IsDirectPayment")
    @Expose
    var isDirectPayment: Boolean? = null,

    @SerializedName("PaymentURL")
    @Expose
    var paymentURL: String? = null,

    @SerializedName("CustomerReference")
    @Expose
    var customerReference: String? = null,

    @SerializedName("UserDefinedField")
    @Expose
    var userDefinedField: String? = null,

    @SerializedName("RecurringId")
    @Expose
    var recurringId: String? = null
)
