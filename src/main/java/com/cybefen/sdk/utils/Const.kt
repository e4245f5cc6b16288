package com.cybefen.sdk.utils

/**
 * Values every request reads at call time: the language and API key set by MFSDKMain, the URLs the
 * gateway redirects to when a payment page ends, and the payment types of MFCardInfo.
 */
object Const {
    /**
     * Read at call time, so a later init changes every following request.
     */
    var apiLang: String = ""
    var apiKey: String = ""

    /**
     * Not const, so Java request classes read them through getCALL_BACK_URL() and getERROR_URL().
     */
    val CALL_BACK_URL = "https://sdk.cybefen.com/callback"
    val ERROR_URL = "https://sdk.cybefen.com/error"

    const val KEY_TOKEN = "Token"
    const val KEY_CARD = "Card"
}
