package com.cybefen.sdk.entity.paymentstatus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An invoice as the gateway reports it, with every payment attempt made on it; every field defaults
 * to null, so Gson fills only the ones present in the JSON.
 */
data class MFGetPaymentStatusResponse(
    @Expose
    @SerializedName("InvoiceId")
    var invoiceId: Int? = null,

    @Expose
    @SerializedName("InvoiceStatus")
    var invoiceStatus: String? = null,

    @Expose
    @SerializedName("InvoiceValue")
    var invoiceValue: Double? = null,

    @Expose
    @SerializedName("CustomerName")
    var customerName: String? = null,

    @Expose
    @SerializedName("CustomerMobile")
    var customerMobile: String? = null,

    @Expose
    @SerializedName("CustomerEmail")
    var customerEmail: String? = null,

    @Expose
    @SerializedName("CustomerReference")
    var customerReference: String? = null,

    @Expose
    @SerializedName("UserDefinedField")
    var userDefinedField: String? = null,

    @Expose
    @SerializedName("InvoiceTransactions")
    var invoiceTransactions: List<InvoiceTransaction>? = null,

    @Expose
    @SerializedName("Suppliers")
    var suppliers: List<SupplierItem>? = null
)

/**
 * One payment attempt on an invoice; Error holds why it failed.
 */
data class InvoiceTransaction(
    @Expose
    @SerializedName("PaymentId")
    var paymentId: String? = null,

    @Expose
    @SerializedName("PaymentGateway")
    var paymentGateway: String? = null,

    @Expose
    @SerializedName("TransactionStatus")
    var transactionStatus: String? = null,

    @Expose
    @SerializedName("TransactionValue")
    var transactionValue: Double? = null,

    @Expose
    @SerializedName("RecurringId")
    var recurringId: String? = null,

    @Expose
    @SerializedName("Error")
    var error: String? = null
)
