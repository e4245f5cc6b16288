/*
 * Use case that cancels a recurring payment by passing its id straight to the gateway and
 * returning the gateway's possibly null response.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.cancelrecurring.SDKCancelRecurringPaymentResponse

internal class CancelRecurringPayment (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    suspend operator fun invoke(
        recurringId: String
    ): SDKCancelRecurringPaymentResponse? = mfSDKPaymentGateWay.cancelRecurringPayment(recurringId)
}
