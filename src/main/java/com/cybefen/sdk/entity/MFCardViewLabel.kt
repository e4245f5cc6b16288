package com.cybefen.sdk.entity

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.enums.MFFontFamily
import com.cybefen.sdk.enums.MFFontWeight

/**
 * Color is packed ARGB; the default is opaque black.
 */
data class MFCardViewLabel(

    @SerializedName("Display")
    var display: Boolean = false,

    @SerializedName("Color")
    var color: Int = Color.BLACK,

    @SerializedName("FontSize")
    var fontSize: Float = 13f,

    @SerializedName("FontFamily")
    var fontFamily: MFFontFamily = MFFontFamily.SansSerif,

    @SerializedName("FontWeight")
    var fontWeight: MFFontWeight = MFFontWeight.Normal,

    @SerializedName("Text")
    var text: MFCardViewText = MFCardViewText()
)
