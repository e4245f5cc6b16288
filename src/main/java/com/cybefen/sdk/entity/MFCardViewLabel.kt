package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.enums.MFFontFamily
import com.cybefen.sdk.enums.MFFontWeight

/**
 * Color is packed ARGB; 0xff000000 exceeds Int range, so toInt() wraps it to -16777216 (opaque
 * black).
 */
data class MFCardViewLabel(

    @SerializedName("Display")
    var display: Boolean = false,

    @SerializedName("Color")
    var color: Int = 0xff000000.toInt(),

    @SerializedName("FontSize")
    var fontSize: Float = 13f,

    @SerializedName("FontFamily")
    var fontFamily: MFFontFamily = MFFontFamily.SansSerif,

    @SerializedName("FontWeight")
    var fontWeight: MFFontWeight = MFFontWeight.Normal,

    @SerializedName("Text")
    var text: MFCardViewText = MFCardViewText()
)
