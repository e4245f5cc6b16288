/*
 * Wraps a payment-execution reply. Gson reads the JSON "Data" object into response, which stays
 * null when that key is absent.
 */
package com.cybefen.sdk.entity.executepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

internal data class SDKExecutePaymentResponse constructor(
        @Expose
        @SerializedName("Data")
        var response: MFExecutePaymentResponse?

) : BaseResponseModel()
