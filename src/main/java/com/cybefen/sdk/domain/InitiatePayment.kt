/*
 * Use case that initiates a payment. It adds no logic of its own, so validation and error handling
 * rest with the gateway and the caller.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.SDKInitiatePaymentResponse

internal class InitiatePayment (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    suspend operator fun invoke(
        request: MFInitiatePaymentRequest
    ): SDKInitiatePaymentResponse? = mfSDKPaymentGateWay.initiatePayment(request)
}
