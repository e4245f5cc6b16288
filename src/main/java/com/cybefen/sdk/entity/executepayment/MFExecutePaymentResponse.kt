/*
 * Holds the data part of a payment-execution reply. Gson fills each nullable property from the
 * JSON key named in its @SerializedName, and every property defaults to null, so a key missing
 * from the JSON leaves its property null.
 */
package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class MFExecutePaymentResponse(
        @Expose
        @SerializedName("InvoiceId")
        var invoiceId: Int? = null,

        @Expose
        @SerializedName("IsDirectPayment")
        var isDirectPayment: Boolean? = null,

        @Expose
        @SerializedName("PaymentURL")
        var paymentURL: String? = null,
        @Expose
        @SerializedName("CustomerReference")
        var customerReference: String? = null,
        @Expose
        @SerializedName("UserDefinedField")
        var userDefinedField: String? = null,
        @Expose
        @SerializedName("RecurringId")
        var recurringId: String? = null
)
