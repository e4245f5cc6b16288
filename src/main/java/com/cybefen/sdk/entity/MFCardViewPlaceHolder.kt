/*
 * Holds four card-field strings under the JSON keys given by SerializedName; since every parameter
 * has a default, a no-argument constructor also exists.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

data class MFCardViewPlaceHolder(

    @SerializedName("HolderName")
    var holderName: String = "Name On Card",

    @SerializedName("CardNumber")
    var cardNumber: String = "Number",

    @SerializedName("ExpiryDate")
    var expiryDate: String = "MM / YY",

    @SerializedName("SecurityCode")
    var securityCode: String = "CVV"
)
