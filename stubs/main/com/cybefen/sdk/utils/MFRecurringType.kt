// Stand-in for the payment SDK's recurring-payment type (com.cybefen.sdk.utils.MFRecurringType),
// read by entity/executepayment/RecurringModel.kt.
package com.cybefen.sdk.utils

sealed class MFRecurringType(val type: String) {
    // repeats every `days` days
    class CUSTOM(val days: Int) : MFRecurringType("Custom")
}
