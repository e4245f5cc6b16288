/*
 * Gson envelope for a session start: the session payload comes from the "Data" key, may be null,
 * and extends BaseResponseModel.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.entity.base.BaseResponseModel

class SDKInitiateSessionResponse(
        @SerializedName("Data")
        @Expose
        var response: MFInitiateSessionResponse?
) : BaseResponseModel()
