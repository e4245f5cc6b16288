/*
 * Gson maps the JSON key Data into response, a nullable Boolean that stays null when Data is
 * absent.
 */
package com.cybefen.sdk.entity.cancelrecurring

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

data class SDKCancelRecurringPaymentResponse(
    @Expose
    @SerializedName("Data")
    var response: Boolean?
) : BaseResponseModel()
