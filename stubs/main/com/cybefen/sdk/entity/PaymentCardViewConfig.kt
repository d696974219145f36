// Stand-in for the payment SDK's embedded card form settings (com.cybefen.sdk.entity.PaymentCardViewConfig),
// read by views/embeddedpayment/HtmlPage.kt. Colours are hex without '#'; sizes are pixels.
// A null hint or label falls back to the SDK's string resource.
package com.cybefen.sdk.entity

class PaymentCardViewConfig(
    var countryCode: String? = null,
    var sessionId: String? = null,
    var inputColor: String = "000000",
    var fontSize: Int = 14,
    var borderColor: String = "C7C7C7",
    var borderWidth: Int = 1,
    var borderRadius: Int = 8,
    var labelColor: String = "000000",
    var errorColor: String = "FF0000",
    var cardHolderNameHint: String? = null,
    var cardNumberHint: String? = null,
    var expiryDateHint: String? = null,
    var cvvHint: String? = null,
    var cardHolderNameLabel: String? = null,
    var cardNumberLabel: String? = null,
    var expiryDateLabel: String? = null,
    var cvvLabel: String? = null,
    var showLabels: Boolean = true,
    var cardHeight: Int = 300
)
