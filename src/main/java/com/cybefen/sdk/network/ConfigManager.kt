/*
 * Holds the chosen environment and country together with the country table, and turns them into
 * base URLs. The two setters may be called in either order. Until both are set, or when the
 * country code has no entry in the table, each URL getter returns an empty string.
 */
package com.cybefen.sdk.network

import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.config.UserConfig
import com.cybefen.sdk.enums.MFEnvironment

internal object ConfigManager {

    private var userConfig: UserConfig? = null

    private var countries: Map<String, Country> = mapOf()

    fun setUserConfig(userConfig: UserConfig) {
        this.userConfig = userConfig
    }

    fun setCountries(countries: Map<String, Country>) {
        this.countries = countries
    }

    fun getBaseURL(): String {
        // Any environment other than LIVE, and also no user config at all, takes the test URLs.
        return if (userConfig?.environment == MFEnvironment.LIVE) {
            countries[userConfig?.country?.code]?.v2 ?: ""
        } else {
            countries[userConfig?.country?.code]?.testv2 ?: ""
        }
    }

    fun getEmbeddedPaymentBaseURL(): String {
        return if (userConfig?.environment == MFEnvironment.LIVE) {
            countries[userConfig?.country?.code]?.portal ?: ""
        } else {
            countries[userConfig?.country?.code]?.testPortal ?: ""
        }
    }

    fun isConfigLoaded(): Boolean {
        // An empty table counts as not loaded, so a config load that returned nothing is tried
        // again on the next call.
        return countries.isNotEmpty()
    }
}
