/*
 * Use case that starts a session through the gateway and returns the response, or null, without
 * inspecting it.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.SDKInitiateSessionResponse

internal class InitiateSession (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    suspend operator fun invoke(
        request: MFInitiateSessionRequest
    ): SDKInitiateSessionResponse? = mfSDKPaymentGateWay.initiateSession(request)
}
