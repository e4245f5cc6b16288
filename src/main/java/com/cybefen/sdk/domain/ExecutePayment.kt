/*
 * Use case that executes a payment by passing the request to the gateway unchanged and returning
 * its nullable response, which callers must check for null.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.SDKExecutePaymentResponse

internal class ExecutePayment (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    suspend operator fun invoke(
        request: MFExecutePaymentRequest
    ): SDKExecutePaymentResponse? = mfSDKPaymentGateWay.executePayment(request)
}
