package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.SDKGetPaymentStatusResponse

/**
 * Use case that forwards a status request to the gateway and returns its nullable response.
 */
internal class GetPaymentStatus (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    /**
     * A null response from the gateway is returned unchanged; callers decide what it means.
     */
    suspend operator fun invoke(
        request: MFGetPaymentStatusRequest
    ): SDKGetPaymentStatusResponse? = mfSDKPaymentGateWay.getPaymentStatus(request)
}
