package com.cybefen.sdk.entity.paymentstatus

class MFGetPaymentStatusRequest() {
    var Key: String = ""
    var KeyType: String = ""

    // The key is taken from whichever id is given when the other one is empty
    constructor(invoiceId: String = "", paymentId: String = "") : this() {
        // If both ids are empty, KeyType becomes "PaymentId". If both are set, Key and KeyType
        // stay at their defaults.
        if (invoiceId.isEmpty()) {
            Key = paymentId
            KeyType = "PaymentId"
        } else if (paymentId.isEmpty()) {
            Key = invoiceId
            KeyType = "InvoiceId"
        }
    }
}
