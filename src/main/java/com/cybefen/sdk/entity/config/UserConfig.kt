/*
 * Holds the chosen MFEnvironment and MFCountry, both fixed at construction and both required.
 */
package com.cybefen.sdk.entity.config

import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment

class UserConfig(
    val environment: MFEnvironment,
    val country: MFCountry,
)
