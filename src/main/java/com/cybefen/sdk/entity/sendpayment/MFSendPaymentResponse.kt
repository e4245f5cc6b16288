/*
 * Invoice details returned after sending a payment, with Gson filling each field from its
 * SerializedName key.
 */
package com.cybefen.sdk.entity.sendpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so JSON keys that are absent stay null.
 */
data class MFSendPaymentResponse(

    @Expose
    @SerializedName("InvoiceId")
    var invoiceId: Int? = null,

    @Expose
    @SerializedName("InvoiceURL")
    var invoiceURL: String? = null,

    @Expose
    @SerializedName("CustomerReference")
    var customerReference: String? = null,

    @Expose
    @SerializedName("UserDefinedField")
    var userDefinedField: String? = null

)
