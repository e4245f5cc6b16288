/*
 * Use case for paying with card details. It forwards the card info together with the payment URL
 * the gateway calls, and returns the gateway's response or null.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.SDKDirectPaymentResponse

internal class DirectPayment(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    suspend operator fun invoke(
        paymentUrl: String,
        request: MFCardInfo
    ): SDKDirectPaymentResponse? {
        return mfSDKPaymentGateWay.directPayment(paymentUrl, request)
    }
}
