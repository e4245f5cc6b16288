/*
 * Holds mutable card view settings that Gson maps to PascalCase JSON keys: session, country code,
 * MFCardViewStyle, and an NFC read-card icon flag.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

data class PaymentCardViewConfig(
    @SerializedName("SessionId")
    var sessionId: String,
    @SerializedName("CountryCode")
    var countryCode: String,
    @SerializedName("CardViewStyle")
    var cardViewStyle: MFCardViewStyle,
    @SerializedName("ShowNFCReadCardIcon")
    var showNFCReadCardIcon: Boolean
)
