/*
 * Serves as the JavaScript bridge for the embedded card page: its two methods match the calls the
 * page makes on its Android object. A returned session id is stored on the request and sent on to
 * MFSDKMain.callExecutePayment, and a failure goes straight to callBack.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.utils.ErrorsEnum
import com.cybefen.sdk.views.MFResult
import com.cybefen.sdk.views.MFSDKMain

internal class WebAppInterface(val context: Context) {
    /**
     * All four lateinit properties must be set before the page calls in; otherwise reading them
     * throws.
     */
    lateinit var activity: Activity
    lateinit var apiLang: String
    lateinit var request: MFExecutePaymentRequest
    lateinit var callBack: (invoiceId: String, result: MFResult<MFGetPaymentStatusResponse>) -> Unit
    var onInvoiceCreated: ((invoiceId: String) -> Unit)? = null

    @JavascriptInterface
    fun callExecutePayment(sessionId: String) {
        // This mutates the shared request object, so the session id stays on it after the call.
        request.sessionId = sessionId
        MFSDKMain.callExecutePayment(
            activity,
            request,
            apiLang,
            onInvoiceCreated,
            callBack
        )
    }

    @JavascriptInterface
    fun returnPaymentFailed(error: String) {
        // No invoice exists here, so an empty id is passed and the page's error text is wrapped
        // with the embedded-payment status code.
        callBack("", MFResult.Fail(MFError(ErrorsEnum.EMBEDDED_PAYMENT_ERROR.statusCode, error)))
    }
}
