package com.cybefen.sdk.entity.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The gateway's envelope around every reply's "Data": whether the call succeeded, its message and
 * the fields it rejected.
 */
open class BaseResponseModel {
    /**
     * Defaults to false, so a reply without IsSuccess reads as failed.
     */
    @Expose
    @SerializedName("IsSuccess")
    var isSuccess: Boolean = false

    @Expose
    @SerializedName("Message")
    var message: String? = null

    /**
     * Stays null, not empty, when the reply has no ValidationErrors.
     */
    @Expose
    @SerializedName("ValidationErrors")
    var validationErrors: List<ValidationError>? = null
}

/**
 * One rejected field of a request: its name and why.
 */
data class ValidationError(
    @Expose
    @SerializedName("Name")
    var name: String? = null,

    @Expose
    @SerializedName("Error")
    var error: String? = null
)
