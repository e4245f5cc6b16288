/*
 * Use case that cancels a saved token, passing the token parameter to the gateway's tokenId
 * unchanged.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.canceltoken.SDKCancelTokenResponse

internal class CancelToken(private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    suspend operator fun invoke(
        token: String
    ): SDKCancelTokenResponse? = mfSDKPaymentGateWay.cancelToken(token)
}
