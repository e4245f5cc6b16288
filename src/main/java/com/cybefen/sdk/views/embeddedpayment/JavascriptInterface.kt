/*
 * Receives calls from the page script through methods marked with
 * @android.webkit.JavascriptInterface and routes them to Kotlin callbacks. Validation results go
 * to onSessionValidated. A successful submit puts its session id into request and passes it to
 * MFSDKMain.callExecutePayment, and a failed submit goes to callBack. request, activity, apiLang
 * and callBack are lateinit, so they must be assigned before the page reports a payment result.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.app.Activity
import android.content.Context
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.MFSubmitCardViewResponse
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.views.MFResult
import com.cybefen.sdk.views.MFSDKMain

class JavascriptInterface(val context: Context) {
    /**
     * This must be set before the page reports a validation result, because both validate handlers
     * dereference it with !!.
     */
    var onSessionValidated: ((r: MFResult<String>) -> Unit)? = null
    var onCardBinChanged: ((bin: String) -> Unit)? = null
    var submitCardViewResponse: MFSubmitCardViewResponse? = null

    lateinit var request: MFExecutePaymentRequest
    lateinit var activity: Activity
    var onInvoiceCreated: ((invoiceId: String) -> Unit)? = null
    lateinit var apiLang: String
    lateinit var callBack: ((invoiceId: String, resultResponse: MFResult<MFGetPaymentStatusResponse>) -> Unit)

    /**
     * After this call, onSessionValidated has to be assigned again before the next validate result
     * arrives.
     */
    fun deleteSessionData() {
        submitCardViewResponse = null
        onSessionValidated = null
    }

    @android.webkit.JavascriptInterface
    fun callValidate(cardBrand: String, sessionId: String) {
        // The brand and session id are kept so they stay readable after the callback, but only
        // cardBrand is passed on.
        submitCardViewResponse = MFSubmitCardViewResponse(cardBrand, sessionId)
        onSessionValidated!!(
            MFResult.Success(
                submitCardViewResponse!!.cardBrand
            )
        )
    }

    @android.webkit.JavascriptInterface
    fun returnValidateFailed(error: String) {
        onSessionValidated!!(
            MFResult.Fail(
                MFError(
                    ErrorsEnum.EMBEDDED_PAYMENT_ERROR.statusCode, error
                )
            )
        )
    }

    @android.webkit.JavascriptInterface
    fun callExecutePayment(sessionId: String) {
        // This overwrites the session id on the shared request, so request must already be
        // assigned.
        request.sessionId = sessionId
        MFSDKMain.callExecutePayment(
            activity, request, apiLang, true, onInvoiceCreated, callBack
        )
    }

    @android.webkit.JavascriptInterface
    fun returnPaymentFailed(error: String) {
        // No invoice exists on failure, so an empty invoice id is passed.
        callBack("", MFResult.Fail(MFError(ErrorsEnum.EMBEDDED_PAYMENT_ERROR.statusCode, error)))
    }

    @android.webkit.JavascriptInterface
    fun onCardBinChanged(bin: String) {
        // If no listener is set, the BIN is ignored.
        onCardBinChanged?.invoke(bin)
    }
}
