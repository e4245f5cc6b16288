/*
 * Checks the embedded card form against a session from GatewayStandIn. It covers the page that
 * load builds from the session and the layout's attributes, the Arabic right-to-left page, and
 * validate and pay driving the page's scripts. It also covers the page answering through its
 * Android JavaScript interface, and NFC card reading. The test acts as the page, calling the
 * interface methods the page's script would call, and reads the scripts the view sent from the
 * WebView's last loaded URL. loadSession stores the session so later assertions can pass its
 * sessionId back.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import com.cybefen.sdk.GatewayTestBase
import com.cybefen.sdk.R
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.MFAPILanguage
import com.cybefen.sdk.views.MFResult
import com.cybefen.sdk.views.MFSDKMain
import com.pro100svitlo.creditCardNfcReader.CardNfcAsyncTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MFPaymentCardViewTest : GatewayTestBase() {
    private lateinit var session: MFInitiateSessionResponse

    /** The view as an app's layout inflates it, with app: attributes. */
    private fun cardView(): MFPaymentCardView {
        // Colours are given as ARGB, and the page receives them as lowercase RGB without alpha:
        // #0A445566 becomes #445566 and #FFFFFFFF becomes #ffffff, while 3px becomes 3.0px.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.inputColor, "#FF112233")
            .addAttribute(R.attr.labelColor, "#FFFFFFFF")
            .addAttribute(R.attr.borderColor, "#0A445566")
            .addAttribute(R.attr.borderWidth, "3px")
            .addAttribute(R.attr.cardNumberHint, "Card no.")
            .addAttribute(R.attr.showLabels, "true")
            .addAttribute(R.attr.labelFontWeight, "Bold")
            .addAttribute(R.attr.inputFontFamily, "Monospace")
            .addAttribute(R.attr.showNFCReadCardIcon, "true")
            .build()
        // Set as the activity's content so the view is attached to a window, as an inflated layout
        // would be.
        return MFPaymentCardView(activity, attrs).also { activity.setContentView(it) }
    }

    private fun MFPaymentCardView.loadSession() = apply {
        session = (await { MFSDKMain.initiateSession(MFInitiateSessionRequest(), MFAPILanguage.EN, it) }
                as MFResult.Success).value
        load(session)
    }

    private val MFPaymentCardView.webView get() = findViewById<WebView>(R.id.webView)!!

    /** What the page's script reaches as "Android". */
    private val MFPaymentCardView.page get() = shadowOf(webView).getJavascriptInterface("Android") as JavascriptInterface

    /**
     * Idles first so any pending main-thread loads have run; the result is null when no URL was
     * loaded.
     */
    private fun MFPaymentCardView.lastScript(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(webView).lastLoadedUrl
    }

    @Test
    fun loadBuildsThePageFromTheSessionAndTheLayoutsAttributes() {
        val view = cardView()
        assertEquals(1, view.childCount)
        // A touch dispatched before any session is loaded must not throw.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.loadSession()
        // The page is loaded as base64 data, so it is decoded before the checks.
        val html = String(Base64.decode(shadowOf(view.webView).lastLoadData.data, Base64.DEFAULT))
        // The script source is the config URL's directory followed by the environment and the
        // country, here TEST and KWT from startGateway.
        val portal = gateway.configUrl.removeSuffix("/config.json") + "/test/KWT"
        for (part in listOf("<script src=\"$portal/cardview/v2/session.js\">", "countryCode: \"KWT\"",
            "sessionId: \"${session.sessionId}\"", "color: \"#112233\"", "color: \"#ffffff\"",
            "borderColor: \"#445566\"", "borderWidth: \"3.0px\"",
            "cardNumber: \"Card no.\"", "display: true", "fontWeight: \"bold\"", "fontFamily: \"monospace\"")) {
            assertTrue(part, html.contains(part))
        }
    }

    @Test
    fun anArabicDeviceGetsAnArabicRightToLeftPage() {
        val deviceLocale = Locale.getDefault()
        // Set for this test only; the finally block restores the device locale.
        Locale.setDefault(Locale("ar"))
        try {
            // With direction set to inherit, the page takes its language and its rtl direction
            // from the Arabic locale.
            val view = cardView().apply { cardStyle.direction = "inherit" }.loadSession()
            val html = String(Base64.decode(shadowOf(view.webView).lastLoadData.data, Base64.DEFAULT))
            assertTrue(html.contains("<html lang=\"ar\">") && html.contains("direction: \"rtl\""))
        } finally {
            Locale.setDefault(deviceLocale)
        }
    }

    @Test
    fun validateHandsThePagesCardBrandToTheCallback() {
        val view = cardView().loadSession()
        val results = mutableListOf<MFResult<String>>()
        view.validate { results.add(it) }
        assertEquals("javascript:validate()", view.lastScript())
        // This is the page's answer, the card brand and the session id it was built with; the
        // brand reaches validate's callback as a Success.
        view.page.callValidate("VISA", session.sessionId)
        assertEquals(listOf(MFResult.Success("VISA")), results)
    }

    @Test
    fun payExecutesThePaymentWithThePagesSession() {
        val view = cardView().loadSession()
        val created = mutableListOf<String>()
        val result = await<Pair<String, MFResult<MFGetPaymentStatusResponse>>> { done ->
            view.pay(activity, MFExecutePaymentRequest(9.0), MFAPILanguage.EN, { created.add(it) }) { id, r -> done(id to r) }
            assertEquals("javascript:submit()", view.lastScript())
            // The page reports the submitted session, which starts the payment whose screen
            // followPage then drives.
            view.page.callExecutePayment(session.sessionId)
            followPage(paymentScreen())
        }
        val status = (result.second as MFResult.Success).value
        assertEquals(listOf(result.first), created)
        assertEquals(9.0, status.invoiceTransactions!!.single().transactionValue!!, 0.0)
    }

    @Test
    fun aCardReadByNfcFillsTheForm() {
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val view = cardView()
        val nfc = shadowOf(NfcAdapter.getDefaultAdapter(activity))
        nfc.setEnabled(true)
        // enableCardNFC hands the adapter a PendingIntent; the check below reads only its
        // FLAG_MUTABLE bit.
        view.enableCardNFC(activity)
        // Android 12 and later refuse a PendingIntent with neither mutability flag.
        val dispatch = shadowOf(nfc.intent)
        assertEquals(PendingIntent.FLAG_MUTABLE, dispatch.flags and PendingIntent.FLAG_MUTABLE)
        view.loadSession()
        // Finishing the page is what makes the NFC icon visible here.
        shadowOf(view.webView).webViewClient.onPageFinished(view.webView, "")
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.icNFCFlag)!!.visibility)

        view.readCard(Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
            .putExtra(CardNfcAsyncTask.EXTRA_CARD_NUMBER, "4111 1111 1111 1111")
            .putExtra(CardNfcAsyncTask.EXTRA_CARD_EXPIRE_DATE, "12/29"))
        // The read number loses its spaces, and the expiry 12/29 is split into month 12 and year
        // 29 for fill.
        assertEquals("javascript:fill(\"4111111111111111\", \"12\", \"29\")", view.lastScript())
        assertEquals(View.GONE, view.findViewById<View>(R.id.icNFCScanningProgress)!!.visibility)

        // A tag intent with no card extras shows a toast instead of filling the form.
        view.readCard(Intent(NfcAdapter.ACTION_TAG_DISCOVERED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Can't detect your card", ShadowToast.getTextOfLatestToast())
        view.disableCardNFC(activity)
    }

    @Test
    fun formErrorsReachTheCallbacks() {
        val view = cardView().loadSession()
        val paid = mutableListOf<MFResult<*>>()
        view.pay(activity, MFExecutePaymentRequest(2, 9.0), MFAPILanguage.EN) { _, r -> paid.add(r) }
        // Paying with a method id through the card view fails at once with 112, so no await is
        // needed.
        assertEquals("112", (paid.single() as MFResult.Fail).error.code)

        val validated = mutableListOf<MFResult<String>>()
        view.validate { validated.add(it) }
        // The page's failure text becomes the message of a 108 error for validate's callback.
        view.page.returnValidateFailed("Card number is invalid")
        assertEquals(listOf(MFResult.Fail(MFError("108", "Card number is invalid"))), validated)

        view.pay(activity, MFExecutePaymentRequest(9.0), MFAPILanguage.EN) { _, r -> paid.add(r) }
        // A payment failure from the page also reaches pay's listener as 108.
        view.page.returnPaymentFailed("Declined")
        assertEquals(MFResult.Fail(MFError("108", "Declined")), paid.last())
    }

    @Test
    fun withoutAnNfcAdapterNothingIsRead() {
        ShadowNfcAdapter.setNfcHardwareExists(false)
        val view = cardView()
        view.enableCardNFC(activity)
        view.loadSession()
        shadowOf(view.webView).webViewClient.onPageFinished(view.webView, "")
        view.readCard(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(CardNfcAsyncTask.EXTRA_CARD_NUMBER, "4111"))
        assertEquals(View.GONE, view.findViewById<View>(R.id.icNFCFlag)!!.visibility)
        // No fill script was sent, and the page itself went in through load data, so the last
        // loaded URL stays null.
        assertEquals(null, view.lastScript())
    }
}
