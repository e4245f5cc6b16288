/*
 * Implements the gateway by forwarding each operation to the PaymentAPIs network interface, adding
 * the language and key read from Const on every call. Nothing is retried, cached or checked here:
 * whatever PaymentAPIs returns, including null, and anything it throws reach the use-case classes
 * unchanged. Calls that pass a request object to a JSON endpoint also declare an application/json
 * content type. The cancel, session and callback calls do not.
 */
package com.cybefen.sdk.data.repository

import com.google.gson.JsonElement
import com.cybefen.sdk.domain.MFSDKPaymentGateWay
import com.cybefen.sdk.entity.cancelrecurring.SDKCancelRecurringPaymentResponse
import com.cybefen.sdk.entity.canceltoken.SDKCancelTokenResponse
import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.SDKExecutePaymentResponse
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.SDKDirectPaymentResponse
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.SDKInitiatePaymentResponse
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.SDKInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.SDKGetPaymentStatusResponse
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.SDKSendPaymentResponse
import com.cybefen.sdk.network.PaymentAPIs
import com.cybefen.sdk.network.RetrofitBuilder.API_LOAD_CONFIG
import com.cybefen.sdk.utils.Const

@Suppress("PropertyName")
internal class MFSDKPaymentRepository(private val paymentAPIs: PaymentAPIs) : MFSDKPaymentGateWay {

    override suspend fun loadConfig(): Map<String, Country?>? {
        // The config is read from an absolute URL rather than the API base (the system property
        // cybefen.configUrl points it elsewhere); the result may be null and map values may be
        // null per country key.
        return paymentAPIs.loadConfig(System.getProperty("cybefen.configUrl", API_LOAD_CONFIG))
    }

    override suspend fun sendPayment(request: MFSendPaymentRequest): SDKSendPaymentResponse? {
        // Named arguments keep the language, content type and key in their intended parameters,
        // and the request is passed on without validation.
        return paymentAPIs.sendPayment(
            apiLang = Const.apiLang,
            contentType = "application/json",
            apiKey = Const.apiKey,
            request = request
        )
    }

    override suspend fun initiatePayment(request: MFInitiatePaymentRequest): SDKInitiatePaymentResponse? {
        return paymentAPIs.initiatePayment(
            apiLang = Const.apiLang,
            contentType = "application/json",
            apiKey = Const.apiKey,
            request = request
        )
    }

    override suspend fun getPaymentStatus(request: MFGetPaymentStatusRequest): SDKGetPaymentStatusResponse? {
        return paymentAPIs.getPaymentStatus(
            apiLang = Const.apiLang,
            contentType = "application/json",
            apiKey = Const.apiKey,
            request = request
        )
    }

    /**
     * Only an identifier is sent, so no content type is passed. recurringId is forwarded
     * unchecked.
     */
    override suspend fun cancelRecurringPayment(recurringId: String): SDKCancelRecurringPaymentResponse? {
        return paymentAPIs.cancelRecurringPayment(
            apiLang = Const.apiLang,
            apiKey = Const.apiKey,
            recurringId = recurringId
        )
    }

    override suspend fun cancelToken(tokenId: String): SDKCancelTokenResponse? {
        // These arguments are positional, so their order must match PaymentAPIs.cancelToken:
        // language, then key, then token id.
        return paymentAPIs.cancelToken(Const.apiLang, Const.apiKey, tokenId)
    }

    override suspend fun executePayment(request: MFExecutePaymentRequest): SDKExecutePaymentResponse? {
        return paymentAPIs.executePayment(
            apiLang = Const.apiLang,
            contentType = "application/json",
            apiKey = Const.apiKey,
            request = request
        )
    }

    override suspend fun directPayment(
        paymentUrl: String,
        request: MFCardInfo
    ): SDKDirectPaymentResponse? {
        // The endpoint is the caller-supplied paymentUrl rather than a fixed path, and the card
        // details in request are sent there as given.
        return paymentAPIs.directPayment(
            apiLang = Const.apiLang,
            contentType = "application/json",
            apiKey = Const.apiKey,
            request = request,
            url = paymentUrl
        )
    }

    override suspend fun callCallBackURL(url: String): JsonElement? {
        // Neither language nor key is sent: only url reaches PaymentAPIs, and the reply comes back
        // as untyped JSON for the caller to interpret.
        return paymentAPIs.callCallbackURL(url)
    }

    override suspend fun initiateSession(request: MFInitiateSessionRequest): SDKInitiateSessionResponse? {
        // These arguments are also positional, and no content type is passed even though a request
        // object is sent.
        return paymentAPIs.initSession(Const.apiLang, Const.apiKey, request)
    }

}
