/*
 * Adds to BaseResponseModel one nullable Boolean, read by Gson from the JSON key Data and marked
 * @Expose.
 */
package com.cybefen.sdk.entity.canceltoken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

data class SDKCancelTokenResponse(
    @Expose
    @SerializedName("Data")
    var response: Boolean?
) : BaseResponseModel()
