package com.cybefen.sdk.enums

/**
 * How often a recurring payment repeats; type is the value the gateway reads, and only CUSTOM
 * carries its own day count.
 */
sealed class MFRecurringType(val type: String) {
    object DAILY : MFRecurringType("Daily")
    object WEEKLY : MFRecurringType("Weekly")
    object MONTHLY : MFRecurringType("Monthly")
    /**
     * A class, not an object or data class, so each instance holds its own days and two CUSTOM(10)
     * are not equal.
     */
    class CUSTOM(val days: Int) : MFRecurringType("Custom")
}
