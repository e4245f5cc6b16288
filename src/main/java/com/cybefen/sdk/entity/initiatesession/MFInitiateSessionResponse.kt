/*
 * Session result read from "SessionId" and "CountryCode"; both are non-null in Kotlin, but Gson
 * does not enforce that.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.SerializedName

data class MFInitiateSessionResponse(
        @SerializedName("SessionId")
        val sessionId: String,
        @SerializedName("CountryCode")
        val countryCode: String
)
