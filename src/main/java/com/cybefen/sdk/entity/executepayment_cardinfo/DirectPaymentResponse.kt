/*
 * Holds the result of a direct card payment as read from JSON. Keys are mapped by @SerializedName,
 * and card details are nested as MFCardInfo.CardInfo.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo.CardInfo

/**
 * Every property is mutable and nullable. Because every parameter has a default, Kotlin also gives
 * this class a no-argument constructor, so callers can omit any field.
 */
data class DirectPaymentResponse(
        @Expose
        @SerializedName("Status")
        var status: String? = null,
        @Expose
        @SerializedName("ErrorMessage")
        var errorMessage: String? = "",

        @Expose
        @SerializedName("PaymentId")
        var paymentId: String? = null,
        @Expose
        @SerializedName("Token")
        var token: String? = null,
        @Expose
        @SerializedName("RecurringId")
        var recurringId: String? = null,
        @Expose
        @SerializedName("CardInfo")
        var cardInfo: CardInfo? = null,
        @Expose
        @SerializedName("PaymentURL")
        var paymentURL: String? = null
)
