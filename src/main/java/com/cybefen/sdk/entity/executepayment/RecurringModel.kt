/*
 * Builds the recurring-payment JSON object from an MFRecurringType and an optional iteration
 * count.
 */
package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.utils.MFRecurringType

/**
 * Leaving iteration as null keeps the Iteration key out of the JSON, because Gson skips null
 * fields by default.
 */
internal class RecurringModel(mFRecurringType: MFRecurringType, iteration: Int? = null) {

    @SerializedName("Iteration")
    @Expose
    var iteration: Int? = iteration

    @SerializedName("RecurringType")
    @Expose
    var recurringType: String? = null

    @SerializedName("IntervalDays")
    @Expose
    var intervalDays: Int? = null

    init {
        // Only the CUSTOM variant supplies days, so intervalDays stays null and is left out for
        // every other type.
        if (mFRecurringType is MFRecurringType.CUSTOM) {
            recurringType = mFRecurringType.type
            intervalDays = mFRecurringType.days
        } else
            recurringType = mFRecurringType.type

    }
}
