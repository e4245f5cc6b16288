/*
 * Checks the SDK's payment flows from start to end: page payments followed to the callback URL,
 * direct card payments, saved tokens and recurring payments. It also checks how each failure
 * reaches the listener. Each payment call starts inside await. For a page payment, the test plays
 * the screen's WebView with followPage, so the listener fires only after the redirect. The invoice
 * id and the result from the listener are paired so that both can be checked.
 */
package com.cybefen.sdk.views

import com.cybefen.sdk.GatewayTestBase
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.MFDirectPaymentResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.MFAPILanguage
import com.cybefen.sdk.enums.MFRecurringType
import com.cybefen.sdk.utils.Const
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MFSDKPaymentTest : GatewayTestBase() {
    /**
     * These are payment method ids: pageMethod is paid through the payment screen and directMethod
     * by card data; a direct payment with pageMethod fails with 104.
     */
    private val pageMethod = 2
    private val directMethod = 20
    /**
     * A getter, so each read builds a new MFCardInfo and a change made through apply does not
     * carry over to the next use.
     */
    private val card get() = MFCardInfo("4111111111111111", "12", "29", "123", "Ali")

    private fun <T> Pair<String, MFResult<T>>.value(): T = (second as MFResult.Success).value

    private fun Pair<String, MFResult<*>>.error() = (second as MFResult.Fail).error

    /** With onPage, the 3-D Secure page that the payment shows is followed to the callback URL. */
    private fun direct(request: MFExecutePaymentRequest, cardInfo: MFCardInfo, onPage: Boolean = false) =
        await<Pair<String, MFResult<MFDirectPaymentResponse>>> { done ->
            MFSDKMain.executeDirectPayment(activity, request, cardInfo, MFAPILanguage.EN) { id, r -> done(id to r) }
            // Runs inside await's start block, so the screen is followed before await begins
            // waiting for the result.
            if (onPage) followPage(paymentScreen())
        }

    @Test
    fun pagePaymentEndsWithThePaymentsStatus() {
        val created = mutableListOf<String>()
        val result = await<Pair<String, MFResult<MFGetPaymentStatusResponse>>> { done ->
            MFSDKMain.executePayment(activity, MFExecutePaymentRequest(pageMethod, 7.5), MFAPILanguage.EN,
                { created.add(it) }) { id, r -> done(id to r) }
            followPage(paymentScreen())
        }
        val status = result.value()
        // The created listener got exactly one id, the same one the final listener received and
        // the status reports.
        assertEquals(listOf(result.first), created)
        assertEquals(result.first, "${status.invoiceId}")
        assertEquals(7.5, status.invoiceTransactions!!.single().transactionValue!!, 0.0)
    }

    @Test
    fun cardPaymentSavingItsTokenKeepsThe3dsChoiceAndTheTokenPaysAndCancels() {
        // With false, true the payment needs its page followed and still returns a token; the
        // saving card below, with true, true, completes without the page.
        val checked = direct(MFExecutePaymentRequest(directMethod, 4.0),
            MFCardInfo("4111111111111111", "12", "29", "123", "Ali", false, true), onPage = true)
        assertNotNull(checked.value().cardInfoResponse.token)

        val saving = MFCardInfo("4111111111111111", "12", "29", "123", "Ali", true, true)
        val byCard = direct(MFExecutePaymentRequest(directMethod, 5.0), saving).value()
        assertEquals("SUCCESS", byCard.cardInfoResponse.status)
        // The stored number keeps the first six and last four digits and masks the rest with x.
        assertEquals("411111xxxxxx1111", byCard.cardInfoResponse.cardInfo!!.Number)
        // The paymentId of the direct reply matches the first transaction of the status read after
        // it.
        assertEquals(byCard.cardInfoResponse.paymentId, byCard.mfPaymentStatusResponse.invoiceTransactions!![0].paymentId)
        val token = byCard.cardInfoResponse.token!!

        // A card built from the token alone pays again, and the status carries this payment's own
        // value.
        val byToken = direct(MFExecutePaymentRequest(directMethod, 6.0), MFCardInfo(token), onPage = true)
        assertEquals(6.0, byToken.value().mfPaymentStatusResponse.invoiceValue!!, 0.0)

        assertEquals(MFResult.Success(true), await { MFSDKMain.cancelToken(token, MFAPILanguage.EN, it) })
    }

    @Test
    fun recurringPaymentsCarryARecurringIdThatCancels() {
        // With Bypass3DS set on a fresh card, the recurring direct payment finishes without any
        // payment screen being followed.
        val recurringCard = card.apply { Bypass3DS = true }
        val byCard = await<Pair<String, MFResult<MFDirectPaymentResponse>>> { done ->
            MFSDKMain.executeRecurringDirectPayment(activity, MFExecutePaymentRequest(directMethod, 5.0), recurringCard,
                MFRecurringType.CUSTOM(10), MFAPILanguage.EN) { id, r -> done(id to r) }
        }.value().cardInfoResponse.recurringId!!
        assertEquals(MFResult.Success(true), await { MFSDKMain.cancelRecurringPayment(byCard, MFAPILanguage.EN, it) })

        val onPage = await<Pair<String, MFResult<MFGetPaymentStatusResponse>>> { done ->
            MFSDKMain.executeRecurringPayment(activity, MFExecutePaymentRequest(pageMethod, 5.0), MFRecurringType.MONTHLY,
                3, MFAPILanguage.EN) { id, r -> done(id to r) }
            followPage(paymentScreen())
        }
        // The single transaction of the recurring invoice paid on the page carries its own
        // recurringId.
        assertNotNull(onPage.value().invoiceTransactions!!.single().recurringId)
    }

    @Test
    fun paymentErrorsReachTheListener() {
        val noMethod = await<Pair<String, MFResult<*>>> { done ->
            MFSDKMain.executePayment(activity, MFExecutePaymentRequest(5.0), MFAPILanguage.EN) { id, r -> done(id to r) }
        }
        // A request without a payment method id fails with 111.
        assertEquals("111", noMethod.error().code)

        val notDirect = direct(MFExecutePaymentRequest(pageMethod, 5.0), card)
        assertEquals("104", notDirect.error().code)
        // The listener still receives a non-empty invoice id along with the 104 failure.
        assertTrue(notDirect.first.isNotEmpty())

        val noHolder = direct(MFExecutePaymentRequest(directMethod, 5.0), card.apply { card!!.CardHolderName = "" })
        assertEquals("Invalid card holder name", noHolder.error().message)
        // An empty holder name is rejected before any DirectPayment request is made.
        assertTrue(gateway.paths.none { it.contains("/DirectPayment/") })

        val unknownToken = direct(MFExecutePaymentRequest(directMethod, 5.0), MFCardInfo("no-such-token"))
        assertEquals("107" to "Unknown token", unknownToken.error().let { it.code to it.message })
    }

    @Test
    fun leavingThePaymentScreenFails() {
        val back = await<Pair<String, MFResult<*>>> { done ->
            MFSDKMain.executePayment(activity, MFExecutePaymentRequest(pageMethod, 5.0), MFAPILanguage.EN) { id, r -> done(id to r) }
            @Suppress("DEPRECATION")
            paymentScreen().onBackPressed()
        }
        assertEquals("106", back.error().code)

        val errorUrl = await<Pair<String, MFResult<*>>> { done ->
            MFSDKMain.executePayment(activity, MFExecutePaymentRequest(pageMethod, 5.0), MFAPILanguage.EN) { id, r -> done(id to r) }
            // Sending the redirect's query to the error URL yields 107 with the message Not paid.
            followPage(paymentScreen(), Const.ERROR_URL)
        }
        assertEquals("107" to "Not paid", errorUrl.error().let { it.code to it.message })
    }
}
