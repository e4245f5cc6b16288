package com.cybefen.sdk.views.embeddedpayment

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Runs onPageFinished once the WebView has finished loading a page.
 */
class WebViewCallback(private val onPageFinished: () -> Unit) : WebViewClient() {
    /**
     * Runs for every finished page, reloads included, so the callback may run more than once.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished()
    }
}
