package com.cybefen.sdk

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.stubs.GatewayStandIn
import com.cybefen.sdk.views.MFPaymentActivity
import com.cybefen.sdk.views.MFSDKMain
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Starts the gateway stand-in, points the SDK's config URL at it and configures the SDK as an app
 * does; helpers wait for listeners and play the part of the payment screen's WebView.
 */
abstract class GatewayTestBase {
    protected val apiKey = "test-key"
    protected lateinit var gateway: GatewayStandIn
    protected lateinit var activity: Activity

    @Before
    fun startGateway() {
        gateway = GatewayStandIn(apiKey)
        System.setProperty("cybefen.configUrl", gateway.configUrl)
        ConfigManager.setCountries(emptyMap())
        MFSDKMain.init(apiKey, MFCountry.KUWAIT, MFEnvironment.TEST)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stopGateway() = gateway.close()

    /** Runs the main looper until the listener that start hands out has been called. */
    protected fun <T> await(start: ((T) -> Unit) -> Unit): T {
        // A list, so a second call of the listener is recorded too, but only the first result is
        // returned.
        val results = mutableListOf<T>()
        start { results.add(it) }
        val deadline = System.currentTimeMillis() + 20_000
        while (results.isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "no result" }
            // Robolectric's main looper runs posted work only when idled; without this the
            // listener never runs.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return results[0]
    }

    /** Waits for the payment screen the SDK started and shows it, as Android would. */
    protected fun paymentScreen(): MFPaymentActivity {
        val app = shadowOf(activity)
        val deadline = System.currentTimeMillis() + 20_000
        // peek leaves the intent queued; nextStartedActivity below removes it, so a later call
        // waits for a new screen.
        while (app.peekNextStartedActivity() == null) {
            check(System.currentTimeMillis() < deadline) { "no payment screen" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return Robolectric.buildActivity(MFPaymentActivity::class.java, app.nextStartedActivity).setup().get()
    }

    /**
     * Plays the WebView: loads the page the screen shows and hands the gateway's redirect (or, with
     * toUrl, that URL with the redirect's query) to the screen's WebViewClient.
     */
    protected fun followPage(screen: MFPaymentActivity, toUrl: String? = null) {
        val webView = screen.findViewById<WebView>(R.id.webView)
        val connection = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        // Not following the redirect keeps its Location header, the URL the WebView would be sent
        // to.
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location")
        assertNotNull(location)
        // Only the query after the first ? is kept, e.g. toUrl ERROR_URL and Location x?a=1 give
        // ERROR_URL?a=1; a Location without ? is used whole.
        val target = if (toUrl == null) location else toUrl + "?" + location.substringAfter("?")
        @Suppress("DEPRECATION")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, target)
    }
}
