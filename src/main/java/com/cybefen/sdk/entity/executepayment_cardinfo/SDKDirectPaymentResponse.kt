/*
 * Gson envelope for a direct payment result: the payload comes from the JSON "Data" key, may be
 * null, and sits on top of BaseResponseModel.
 */
package com.cybefen.sdk.entity.executepayment_cardinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

data class SDKDirectPaymentResponse(

        @SerializedName("Data")
        @Expose
        var response: DirectPaymentResponse?

) : BaseResponseModel()
