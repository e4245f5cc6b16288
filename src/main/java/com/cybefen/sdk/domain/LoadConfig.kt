/*
 * Use case that fetches the country config map from the gateway, where both the map and its values
 * may be null.
 */
package com.cybefen.sdk.domain

import com.cybefen.sdk.entity.config.Country

internal class LoadConfig (private val mfSDKPaymentGateWay: MFSDKPaymentGateWay) {

    suspend operator fun invoke(): Map<String, Country?>? = mfSDKPaymentGateWay.loadConfig()
}
