/*
 * Gson model holding the payment methods list read from the "PaymentMethods" key of a payment
 * initiation payload.
 */
package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class MFInitiatePaymentResponse(
        paymentMethods: ArrayList<PaymentMethod>
) {
    /**
     * Declared nullable even though the constructor takes a list, so a payload without this key
     * can leave it null.
     */
    @SerializedName("PaymentMethods")
    @Expose
    var paymentMethods: ArrayList<PaymentMethod>? = paymentMethods
}
