/*
 * Declares the operations the domain use cases depend on, so they reach the network only through
 * this interface, which MFSDKPaymentRepository implements. Every method suspends, so calls must
 * come from a coroutine. Every result is nullable, so callers must handle a missing response.
 */
package com.cybefen.sdk.domain

import com.google.gson.JsonElement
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

/**
 * Being internal, it can be implemented or called only from within the same module.
 */
internal interface MFSDKPaymentGateWay {

    /**
     * Takes a full URL instead of a request object and returns raw JSON rather than a typed
     * response model.
     */
    suspend fun callCallBackURL(url: String): JsonElement?

    suspend fun executePayment(request: MFExecutePaymentRequest): SDKExecutePaymentResponse?

    suspend fun cancelToken(tokenId: String): SDKCancelTokenResponse?

    suspend fun directPayment(paymentUrl: String, request: MFCardInfo): SDKDirectPaymentResponse?

    suspend fun cancelRecurringPayment(recurringId: String): SDKCancelRecurringPaymentResponse?

    suspend fun getPaymentStatus(request: MFGetPaymentStatusRequest): SDKGetPaymentStatusResponse?

    suspend fun sendPayment(request: MFSendPaymentRequest): SDKSendPaymentResponse?

    suspend fun initiatePayment(request: MFInitiatePaymentRequest): SDKInitiatePaymentResponse?

    suspend fun loadConfig(): Map<String, Country?>?

    suspend fun initiateSession(request: MFInitiateSessionRequest): SDKInitiateSessionResponse?
}
