/*
 * Holds the two language codes, en and ar, as compile-time string constants.
 */
package com.cybefen.sdk.enums

object MFAPILanguage {
    const val EN = "en"
    const val AR = "ar"
}
