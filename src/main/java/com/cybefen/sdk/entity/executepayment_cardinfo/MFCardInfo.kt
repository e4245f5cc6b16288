package com.cybefen.sdk.entity.executepayment_cardinfo

import com.cybefen.sdk.enums.MFRecurringType
import com.cybefen.sdk.utils.Const

/**
 * Payment source sent with a direct payment: either a saved card token or raw card details, told
 * apart by PaymentType.
 */
class MFCardInfo {
    var Iteration: Int = 0

    private var RecurringType: String? = null

    private var IntervalDays: Int? = null

    private var IsRecurring: Boolean? = false

    var Bypass3DS: Boolean? = false

    private var PaymentType: String? = null

    private var SaveToken: Boolean? = null

    private var Token: String? = null

    var card: CardInfo? = null

    /**
     * Token payments carry no card, so card stays null and Bypass3DS keeps its false default.
     */
    constructor(cardToken: String) {
        this.PaymentType = Const.KEY_TOKEN
        this.Token = cardToken
    }

    /**
     * @param number Card Number
     * @param expiryMonth for Expiry Month 01,02...
     * @param expiryYear for Expiry Year 20,21...
     * @param securityCode Security Code
     * @param cardHolderName Card Holder Name
     * @param Bypass3ds true for Bypass3ds or false otherwise
     * @param saveToken true for Save Token or false otherwise
     */
    @JvmOverloads
    constructor(
        number: String,
        expiryMonth: String,
        expiryYear: String,
        securityCode: String,
        cardHolderName: String,
        Bypass3ds: Boolean = false,
        saveToken: Boolean = false
    ) {
        // SaveToken is always stored; with @JvmOverloads, Java callers can drop the trailing
        // flags, which then default to false.
        this.PaymentType = Const.KEY_CARD
        this.card = CardInfo(number, expiryMonth, expiryYear, securityCode, cardHolderName)
        this.SaveToken = saveToken
        this.Bypass3DS = Bypass3ds

    }

    /**
     * @param intervalDays set IntervalDays if you want to make Recurring
     */
    @Deprecated(message = "")
    internal fun setRecurringIntervalDays(intervalDays: Int) {
        // Marks the payment as recurring and turns token saving off, since the two are never both
        // set here.
        this.IsRecurring = true
        this.IntervalDays = intervalDays
        this.SaveToken = false
    }

    /**
     * @param mfRecurringType set Recurring Type
     * MFRecurringType.DAILY
     * MFRecurringType.WEEKLY
     * MFRecurringType.MONTHLY
     * MFRecurringType.CUSTOM(days)
     */
    internal fun setRecurringPeriod(mfRecurringType: MFRecurringType) {

        // SaveToken is cleared even if the card constructor set it, but Bypass3DS keeps the value
        // it was given then.
        this.IsRecurring = true
        this.SaveToken = false

        // Only CUSTOM sets IntervalDays, so a day count from an earlier call stays in place when a
        // fixed period follows.
        if (mfRecurringType is MFRecurringType.CUSTOM) {

            this.RecurringType = mfRecurringType.type
            this.IntervalDays = mfRecurringType.days
        } else if (mfRecurringType is MFRecurringType.DAILY) {
            this.RecurringType = mfRecurringType.type

        } else if (mfRecurringType is MFRecurringType.WEEKLY) {
            this.RecurringType = mfRecurringType.type

        } else if (mfRecurringType is MFRecurringType.MONTHLY) {
            this.RecurringType = mfRecurringType.type
        }

    }



    data class CardInfo(
        var Number: String,
        var ExpiryMonth: String,
        var ExpiryYear: String,
        var SecurityCode: String,
        var CardHolderName: String
    )
}
