/*
 * Pairs the test and live environments with their API base host.
 */
package com.cybefen.sdk.enums

enum class MFBaseURL(val url: String) {
    TEST("https://apitest.cybefen.com"), LIVE("https://api.cybefen.com")
}
