/*
 * Gson envelope for payment initiation: the methods payload is read from the "Data" key, may be
 * null, and extends BaseResponseModel.
 */
package com.cybefen.sdk.entity.initiatepayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

data class SDKInitiatePaymentResponse(

        @SerializedName("Data")
        @Expose
        var response: MFInitiatePaymentResponse?

) : BaseResponseModel()
