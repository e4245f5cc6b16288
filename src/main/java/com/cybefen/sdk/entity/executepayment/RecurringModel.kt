/*
 * Builds the recurring part of a payment request from an MFRecurringType. Its type string and, for
 * CUSTOM only, its day interval are copied into fields that Gson maps to the keys named by
 * @SerializedName.
 */
package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.enums.MFRecurringType

internal class RecurringModel(mfRecurringType: MFRecurringType, iteration: Int? = null) {

    /**
     * Stays null unless the caller passes an iteration count.
     */
    @Expose
    @SerializedName("Iteration")
    var iteration: Int? = iteration

    @Expose
    @SerializedName("RecurringType")
    var recurringType: String? = null

    @Expose
    @SerializedName("IntervalDays")
    var intervalDays: Int? = null

    init {
        if (mfRecurringType is MFRecurringType.CUSTOM) {
            this.recurringType = mfRecurringType.type
            // Only CUSTOM carries a day count, so IntervalDays stays null for the DAILY, WEEKLY
            // and MONTHLY types.
            this.intervalDays = mfRecurringType.days
        } else {
            this.recurringType = mfRecurringType.type
        }
    }
}
