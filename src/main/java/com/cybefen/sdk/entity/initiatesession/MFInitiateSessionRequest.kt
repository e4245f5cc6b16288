/*
 * Session request body whose optional customer identifier defaults to null, so Gson omits the key
 * unless serializeNulls is set.
 */
package com.cybefen.sdk.entity.initiatesession

import com.google.gson.annotations.SerializedName

data class MFInitiateSessionRequest(
        @SerializedName("CustomerIdentifier")
        val customerIdentifier: String? = null
)
