package com.cybefen.sdk.entity

import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class MFBoxShadow(
    @SerializedName("HOffset")
    var hOffset: Int = 0,

    @SerializedName("VOffset")
    var vOffset: Int = 0,

    @SerializedName("Blur")
    var blur: Int = 0,

    @SerializedName("Spread")
    var spread: Int = 0,

    @SerializedName("Color")
    var color: Int = Color.WHITE
) {
    // CSS box-shadow form, e.g. "0px 0px 0px 0px #ffffff"
    override fun toString(): String {
        return "${hOffset}px ${vOffset}px ${blur}px ${spread}px ${color.toHexString()}"
    }

    // Drops the alpha byte, giving #rrggbb
    private fun Int.toHexString(): String {
        // Forcing alpha to ff keeps the hex string at eight digits, so cutting two characters
        // always leaves rrggbb: 0x000000FF becomes "ff0000ff", then "#0000ff".
        val hex = Integer.toHexString(this or 0xFF000000.toInt())
        return "#" + hex.removeRange(0, 2)
    }
}
