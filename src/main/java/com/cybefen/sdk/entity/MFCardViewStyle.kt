/*
 * Groups card layout settings with nested input, label and error styles; each nested style
 * defaults to a fresh instance, so a default-constructed style has no null parts.
 */
package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

data class MFCardViewStyle(

    @SerializedName("HideCardIcons")
    var hideCardIcons: Boolean = false,

    @SerializedName("Direction")
    var direction: String = "ltr",

    @SerializedName("CardHeight")
    var cardHeight: Int = 230,

    @SerializedName("Input")
    var input: MFCardViewInput = MFCardViewInput(),

    @SerializedName("Label")
    var label: MFCardViewLabel = MFCardViewLabel(),

    @SerializedName("Error")
    var error: MFCardViewError = MFCardViewError()
)
