/*
 * Shows the page URL passed in by start in a JavaScript-enabled WebView and waits for the page to
 * be sent to Const.CALL_BACK_URL or Const.ERROR_URL. start keeps the caller's listener in the
 * companion object, so only the listener of the latest start is held. finishWith hands that
 * listener the redirect, or null on back, then clears it and closes the screen. Swiping reloads
 * the page, and the spinner stops once a page finishes.
 */
package com.cybefen.sdk.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.cybefen.sdk.databinding.MfsdkViewBinding
import com.cybefen.sdk.utils.Const

/**
 * The payment screen: shows the gateway's payment page until the gateway sends it to the callback
 * or error URL, then hands that URL back and finishes; back pressed hands back null.
 */
class MFPaymentActivity : AppCompatActivity() {

    private lateinit var binding: MfsdkViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MfsdkViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        @Suppress("SetJavaScriptEnabled")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Also reached through the WebResourceRequest form on newer systems")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // A prefix test, so the callback or error URL still matches with any query on it;
                // every other URL loads in the WebView.
                if (!url.startsWith(Const.CALL_BACK_URL) && !url.startsWith(Const.ERROR_URL)) {
                    return false
                }
                finishWith(Uri.parse(url))
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.swipeToRefresh.isRefreshing = false
            }
        }
        binding.swipeToRefresh.setOnRefreshListener { binding.webView.reload() }
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    @Deprecated("Back is the user cancelling the payment")
    override fun onBackPressed() {
        finishWith(null)
    }

    private fun finishWith(redirect: Uri?) {
        onResult?.invoke(redirect)
        // Cleared so the listener runs at most once for each start.
        onResult = null
        finish()
    }

    internal companion object {
        private const val EXTRA_URL = "paymentURL"
        private var onResult: ((Uri?) -> Unit)? = null

        fun start(activity: Activity, url: String, onResult: (Uri?) -> Unit) {
            this.onResult = onResult
            activity.startActivity(
                Intent(activity, MFPaymentActivity::class.java).putExtra(EXTRA_URL, url)
            )
        }
    }
}
