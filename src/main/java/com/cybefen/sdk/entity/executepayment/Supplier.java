/*
 * Describes one supplier's portion of a payment as a Gson-mapped object with keys SupplierCode,
 * ProposedShare and InvoiceShare; MFExecutePaymentRequest holds a list of these. The constructor
 * sets all three values and setters replace them later, with no check that shares are positive or
 * add up to the invoice value.
 */
package com.cybefen.sdk.entity.executepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Supplier {

    @SerializedName("SupplierCode")
    @Expose
    private Integer supplierCode;

    @SerializedName("ProposedShare")
    @Expose
    private Double proposedShare;

    @SerializedName("InvoiceShare")
    @Expose
    private Double invoiceShare;

    public Supplier(Integer supplierCode, Double proposedShare, Double invoiceShare) {
        this.supplierCode = supplierCode;
        this.proposedShare = proposedShare;
        this.invoiceShare = invoiceShare;
    }

    public Integer getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(Integer supplierCode) {
        this.supplierCode = supplierCode;
    }

    public Double getProposedShare() {
        return proposedShare;
    }

    public void setProposedShare(Double proposedShare) {
        this.proposedShare = proposedShare;
    }

    public Double getInvoiceShare() {
        return invoiceShare;
    }

    public void setInvoiceShare(Double invoiceShare) {
        this.invoiceShare = invoiceShare;
    }
}
