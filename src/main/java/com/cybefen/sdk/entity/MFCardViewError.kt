/*
 * Gson-mapped border style, defaulting to a red border, radius 8 and a zero-offset white box
 * shadow.
 */
package com.cybefen.sdk.entity

import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class MFCardViewError(
    @SerializedName("BorderColor")
    var borderColor: Int = Color.RED,

    @SerializedName("BorderRadius")
    var borderRadius: Float = 8f,

    @SerializedName("BoxShadow")
    var boxShadow: MFBoxShadow = MFBoxShadow(),
)
