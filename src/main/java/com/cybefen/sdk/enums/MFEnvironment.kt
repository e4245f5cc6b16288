package com.cybefen.sdk.enums

/**
 * Chooses between each country's live and test URLs in the loaded config.
 */
enum class MFEnvironment {
    /**
     * With LIVE and Saudi Arabia, calls go under /live/SAU, as the tests check.
     */
    TEST, LIVE
}
