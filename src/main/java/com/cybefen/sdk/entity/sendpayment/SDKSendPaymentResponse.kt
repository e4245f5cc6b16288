/*
 * Holds the send-payment invoice details Gson parses from the JSON Data member, beside inherited
 * BaseResponseModel fields.
 */
package com.cybefen.sdk.entity.sendpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

data class SDKSendPaymentResponse(

    @Expose
    @SerializedName("Data")
    var response: MFSendPaymentResponse?

) : BaseResponseModel()
