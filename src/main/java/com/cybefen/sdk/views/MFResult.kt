package com.cybefen.sdk.views

import com.cybefen.sdk.entity.MFError

/**
 * The outcome handed to every listener: the gateway's data on success, or the error that stopped
 * the call. Fail carries no value, so one Fail fits every MFResult<T>.
 */
sealed class MFResult<out T> {
    /**
     * Data classes, so results compare by value, e.g. assertEquals(MFResult.Success(true),
     * result).
     */
    data class Success<out T>(val value: T) : MFResult<T>()

    data class Fail(val error: MFError) : MFResult<Nothing>()
}
