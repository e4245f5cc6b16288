/*
 * Caption strings for the four card fields, serialized by Gson under the same keys that
 * MFCardViewPlaceHolder uses.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

data class MFCardViewText(

    @SerializedName("HolderName")
    var holderName: String = "Card Holder Name",

    @SerializedName("CardNumber")
    var cardNumber: String = "Card Number",

    @SerializedName("ExpiryDate")
    var expiryDate: String = "Expiry Date",

    @SerializedName("SecurityCode")
    var securityCode: String = "Security Code"
)
