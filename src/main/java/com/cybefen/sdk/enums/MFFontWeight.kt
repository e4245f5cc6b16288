package com.cybefen.sdk.enums

/**
 * Label font weights of the embedded card form; value is the CSS font-weight the page is given.
 */
enum class MFFontWeight(val value: String) {
    /**
     * The layout attribute Bold becomes fontWeight "bold" in the page.
     */
    Normal("normal"),
    Bold("bold")
}
