/*
 * Checks MFSDKMain's single-call methods against GatewayStandIn, using the helpers of
 * GatewayTestBase. The tests cover which country and environment a call reaches and the totals
 * listed for each payment method. They also cover an invoice created by sendPayment and read back
 * by getPaymentStatus. Gateway rejections, bad configuration and a closed gateway must reach the
 * listener as MFError codes. value and error cast the result, so a result of the other kind fails
 * the test with a ClassCastException.
 */
package com.cybefen.sdk.views

import com.cybefen.sdk.GatewayTestBase
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.enums.MFAPILanguage
import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.stubs.GatewayStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MFSDKMainTest : GatewayTestBase() {

    private fun <T> MFResult<T>.value(): T = (this as MFResult.Success).value

    private fun MFResult<*>.error() = (this as MFResult.Fail).error

    @Test
    fun callsGoToTheConfiguredCountryAndEnvironment() {
        // Re-initialises after startGateway's Kuwait TEST setup; the recorded path shows the
        // environment and the country code the call reached.
        MFSDKMain.init(apiKey, MFCountry.SAUDI_ARABIA, MFEnvironment.LIVE)
        val session = await { MFSDKMain.initiateSession(MFInitiateSessionRequest(), MFAPILanguage.EN, it) }.value()
        assertEquals("SAU", session.countryCode)
        assertTrue(session.sessionId.isNotEmpty())
        assertEquals("/live/SAU/v2/InitiateSession", gateway.paths.last())
    }

    @Test
    fun initiatePaymentListsMethodsWithTheirTotals() {
        val methods = await {
            MFSDKMain.initiatePayment(MFInitiatePaymentRequest(20.0, "KWD"), MFAPILanguage.EN, it)
        }.value().paymentMethods!!
        // For an amount of 20.0, the expected totals add 0.25, 0.5 and 0.5, and only the third
        // method is direct.
        assertEquals(listOf(20.25, 20.5, 20.5), methods.map { it.totalAmount })
        assertEquals(listOf(false, false, true), methods.map { it.directPayment })
    }

    @Test
    fun sendPaymentCreatesAnInvoiceLinkAndItsStatusReadsBack() {
        val request = MFSendPaymentRequest(12.5, "Ali", "LNK")
        val invoice = await { MFSDKMain.sendPayment(request, MFAPILanguage.EN, it) }.value()
        assertTrue(invoice.invoiceURL!!.endsWith("/pay/${invoice.invoiceId}"))

        val status = await {
            MFSDKMain.getPaymentStatus(MFGetPaymentStatusRequest(invoiceId = "${invoice.invoiceId}"), MFAPILanguage.EN, it)
        }.value()
        assertEquals(invoice.invoiceId, status.invoiceId)
        // The status is Pending because nothing has been paid on the new invoice; the value and
        // customer name come back as they were sent.
        assertEquals("Pending", status.invoiceStatus)
        assertEquals(12.5, status.invoiceValue!!, 0.0)
        assertEquals("Ali", status.customerName)
    }

    @Test
    fun gatewayRejectionsReachTheListenerWithTheGatewaysWords() {
        val badAmount = await { MFSDKMain.initiatePayment(MFInitiatePaymentRequest(0.0, "KWD"), MFAPILanguage.EN, it) }
        assertEquals("400", badAmount.error().code)
        // The expected message is the rejected field's name and its error, joined by ": ".
        assertEquals("InvoiceAmount: InvoiceAmount must be greater than zero", badAmount.error().message)

        val unknown = await { MFSDKMain.getPaymentStatus(MFGetPaymentStatusRequest(paymentId = "1"), MFAPILanguage.EN, it) }
        assertEquals("Key: No invoice found for 1", unknown.error().message)

        val noToken = await { MFSDKMain.cancelToken("nope", MFAPILanguage.EN, it) }
        assertEquals("Unknown token nope", noToken.error().message)

        val noRecurring = await { MFSDKMain.cancelRecurringPayment("nope", MFAPILanguage.EN, it) }
        assertEquals("Unknown recurring id nope", noRecurring.error().message)
    }

    @Test
    fun configurationErrorsStopCallsBeforeAnyPayment() {
        MFSDKMain.init("", MFCountry.KUWAIT, MFEnvironment.TEST)
        val noKey = await { MFSDKMain.initiateSession(MFInitiateSessionRequest(), MFAPILanguage.EN, it) }
        assertEquals("102", noKey.error().code)
        // An empty key fails with 102 before any request reaches the gateway, since no path was
        // recorded.
        assertTrue(gateway.paths.isEmpty())

        MFSDKMain.init("wrong", MFCountry.KUWAIT, MFEnvironment.TEST)
        val wrongKey = await { MFSDKMain.initiateSession(MFInitiateSessionRequest(), MFAPILanguage.EN, it) }
        assertEquals("401", wrongKey.error().code)

        GatewayStandIn(apiKey, listOf("KWT")).use { kuwaitOnly ->
            System.setProperty("cybefen.configUrl", kuwaitOnly.configUrl)
            // Emptied before re-init, as in startGateway, so the countries the call sees come from
            // the config of kuwaitOnly, which was built with only KWT; the outer gateway stays
            // running for stopGateway.
            ConfigManager.setCountries(emptyMap())
            MFSDKMain.init(apiKey, MFCountry.SAUDI_ARABIA, MFEnvironment.TEST)
            val noCountry = await { MFSDKMain.initiateSession(MFInitiateSessionRequest(), MFAPILanguage.EN, it) }
            assertEquals("101", noCountry.error().code)
        }
    }

    @Test
    fun noConnectionIsError100() {
        // The gateway is closed before any call while no countries are held, so the SDK cannot
        // reach it and reports 100.
        gateway.close()
        ConfigManager.setCountries(emptyMap())
        val result = await { MFSDKMain.initiateSession(MFInitiateSessionRequest(), MFAPILanguage.EN, it) }
        assertEquals("100", result.error().code)
    }
}
