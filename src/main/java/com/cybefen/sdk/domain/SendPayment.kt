/*
 * Exposes sending a payment as a suspending callable that passes the request to the gateway and
 * returns its nullable response unchanged.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.SDKSendPaymentResponse

internal class SendPayment(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    suspend operator fun invoke(request: MFSendPaymentRequest): SDKSendPaymentResponse? {
        return mfSDKPaymentGateWay.sendPayment(request)
    }
}
