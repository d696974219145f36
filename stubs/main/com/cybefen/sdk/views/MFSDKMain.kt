// Stand-in for the payment SDK's internal engine (com.cybefen.sdk.views.MFSDKMain), called by
// MFSDK and by the embedded card form (views/embeddedpayment/WebAppInterface.kt).
// This build has no payment gateway: the payment methods come from the list below, and every
// call that would take a payment answers unpaid (MFResult.Fail). Results are delivered
// asynchronously on the main thread, as a network SDK delivers them.
package com.cybefen.sdk.views

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.PaymentMethod
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.utils.ErrorsEnum

internal object MFSDKMain {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // Runs the callback later on the main thread.
    fun deliver(callback: () -> Unit) {
        mainHandler.post(callback)
    }

    // The methods this SDK offers: id, Arabic name, English name, logo file.
    fun paymentMethods(): ArrayList<PaymentMethod> {
        val images = ConfigManager.getImagesBaseURL()
        return arrayListOf(
            PaymentMethod(2, "بطاقة ائتمانية", "Credit card", "$images/cc.png"),
            PaymentMethod(6, "مدى", "Mada", "$images/md.png"),
            PaymentMethod(11, "أبل باي", "Apple Pay", "$images/ap.png"),
            PaymentMethod(13, "جوجل باي", "Google Pay", "$images/gp.png"),
            PaymentMethod(14, "محفظة إلكترونية", "E-wallet", "$images/ew.png")
        )
    }

    fun unpaidError(): MFError = MFError(
        ErrorsEnum.PAYMENT_GATEWAY_UNAVAILABLE.statusCode,
        ErrorsEnum.PAYMENT_GATEWAY_UNAVAILABLE.message
    )

    // No invoice is created, so onInvoiceCreated is not called and the invoice id is empty.
    fun callExecutePayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        onInvoiceCreated: ((String) -> Unit)?,
        callBack: (String, MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) {
        deliver { callBack("", MFResult.Fail(unpaidError())) }
    }
}
