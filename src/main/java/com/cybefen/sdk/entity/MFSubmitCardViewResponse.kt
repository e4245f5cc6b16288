/*
 * Gson maps the JSON keys CardBrand and SessionId into this immutable pair.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

data class MFSubmitCardViewResponse(
    @SerializedName("CardBrand")
    val cardBrand: String,
    @SerializedName("SessionId")
    val sessionId: String
)
