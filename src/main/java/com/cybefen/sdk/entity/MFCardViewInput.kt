/*
 * Holds Gson-mapped input-field styling: text color, size and font, height, margin, border, shadow
 * and placeholder, each read from its capitalized JSON key.
 */
package com.cybefen.sdk.entity

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.enums.MFFontFamily

/**
 * Defaults give black 13-size sans-serif text, 32-high fields and a 1-wide #c7c7c7 border with
 * radius 8.
 */
data class MFCardViewInput(
    @SerializedName("Color")
    var color: Int = Color.BLACK,

    @SerializedName("FontSize")
    var fontSize: Float = 13f,

    @SerializedName("FontFamily")
    var fontFamily: MFFontFamily = MFFontFamily.SansSerif,

    @SerializedName("InputHeight")
    var inputHeight: Float = 32f,

    @SerializedName("InputMargin")
    var inputMargin: Float = 0f,

    @SerializedName("BorderColor")
    var borderColor: Int = Color.parseColor("#c7c7c7"),

    @SerializedName("BorderWidth")
    var borderWidth: Float = 1f,

    @SerializedName("BorderRadius")
    var borderRadius: Float = 8f,

    @SerializedName("BoxShadow")
    var boxShadow: MFBoxShadow = MFBoxShadow(),

    @SerializedName("PlaceHolder")
    var placeHolder: MFCardViewPlaceHolder = MFCardViewPlaceHolder(),
)
