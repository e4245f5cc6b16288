/*
 * Walks one payment from start to end through MFSDKMain under Robolectric, against a
 * GatewayStandIn whose configUrl is put in the cybefen.configUrl system property. The steps are
 * nested: listing payment methods, sending an invoice link, paying directly by card, reading the
 * status by payment id and cancelling the card's token. Each step starts in the listener of the
 * step before it, so it runs only after that step succeeded. show prints each result and sets
 * finished on a Fail, and the last listener sets it on success. Meanwhile the test thread idles
 * the main looper until finished is set or a 60-second deadline passes.
 */
package com.cybefen.sdk.example

import android.app.Activity
import android.os.Looper
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.enums.MFAPILanguage
import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment
import com.cybefen.sdk.stubs.GatewayStandIn
import com.cybefen.sdk.views.MFResult
import com.cybefen.sdk.views.MFSDKMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * What an app does with the SDK, run under Robolectric (the Android host here) against the gateway
 * stand-in on this machine: `mvn test -Pexample`. Each result is printed as it returns.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    /**
     * The listeners and the polling loop share this flag; if it is still false at the deadline,
     * the check at the end throws.
     */
    private var finished = false

    /** Prints a call's result; returns its value, or null (ending the example) when it failed. */
    private fun <T> show(call: String, result: MFResult<T>, describe: (T) -> Any? = { it }): T? {
        println("$call -> " + if (result is MFResult.Success) describe(result.value) else result)
        if (result is MFResult.Fail) finished = true
        // A Fail yields null, and each caller turns that into a return from its listener, so no
        // later step starts.
        return (result as? MFResult.Success)?.value
    }

    @Test
    fun run() = GatewayStandIn("example-api-key").use { gateway ->
        System.setProperty("cybefen.configUrl", gateway.configUrl)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val lang = MFAPILanguage.EN

        // Runs before any call; the key matches the one GatewayStandIn was built with.
        MFSDKMain.init("example-api-key", MFCountry.KUWAIT, MFEnvironment.TEST)
        MFSDKMain.initiatePayment(MFInitiatePaymentRequest(25.0, "KWD"), lang) { listed ->
            val methods = show("initiatePayment", listed) { response ->
                response.paymentMethods?.map { "${it.paymentMethodEn} (${it.paymentMethodId}): total ${it.totalAmount}, direct ${it.directPayment}" }
            }?.paymentMethods ?: return@initiatePayment
            MFSDKMain.sendPayment(MFSendPaymentRequest(25.0, "Sara Ahmad", "LNK"), lang) { sent ->
                show("sendPayment", sent) ?: return@sendPayment
                // directPayment is nullable, hence the == true; first throws if no listed method
                // allows direct payment.
                val direct = methods.first { it.directPayment == true }
                val card = MFCardInfo("5123450000000008", "05", "30", "100", "Sara Ahmad", true, true)
                val request = MFExecutePaymentRequest(direct.paymentMethodId, 25.0).apply { customerName = "Sara Ahmad" }
                MFSDKMain.executeDirectPayment(activity, request, card, lang) { invoiceId, paid ->
                    val reply = show("executeDirectPayment (invoice $invoiceId)", paid)?.cardInfoResponse
                        ?: return@executeDirectPayment
                    val byPayment = MFGetPaymentStatusRequest(paymentId = reply.paymentId ?: "")
                    MFSDKMain.getPaymentStatus(byPayment, lang) { status ->
                        show("getPaymentStatus", status) ?: return@getPaymentStatus
                        MFSDKMain.cancelToken(reply.token ?: "", lang) { cancelled ->
                            show("cancelToken", cancelled)
                            finished = true
                        }
                    }
                }
            }
        }
        val deadline = System.currentTimeMillis() + 60_000
        while (!finished && System.currentTimeMillis() < deadline) {
            // idle runs the main-thread work queued so far; the sleep gives the calls time to
            // progress between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        check(finished) { "the example did not finish" }
    }
}
