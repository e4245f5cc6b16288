package com.cybefen.sdk.enums

/**
 * Font families of the embedded card form; value is the CSS font-family the page is given.
 */
enum class MFFontFamily(val value: String) {
    /**
     * Layout attributes name the constant, e.g. Monospace; the page gets its lower-case value.
     */
    SansSerif("sans-serif"),
    Serif("serif"),
    Monospace("monospace")
}
