// Stand-in for the payment SDK's error codes (com.cybefen.sdk.utils.ErrorsEnum).
package com.cybefen.sdk.utils

enum class ErrorsEnum(val statusCode: Int, val message: String) {
    // the embedded card form reported a failure
    EMBEDDED_PAYMENT_ERROR(-1, "Embedded payment failed"),

    // this build has no payment gateway, so nothing is ever charged
    PAYMENT_GATEWAY_UNAVAILABLE(-2, "Payment gateway is not available, the invoice is unpaid")
}
