/*
 * Gson bean for one supplier entry, mapping SupplierCode, SupplierName and three share amounts to
 * wrapper-typed fields that stay null when their key is absent from the JSON.
 */
package com.cybefen.sdk.entity.paymentstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupplierItem {

    @SerializedName("SupplierCode")
    @Expose
    private Integer supplierCode;
    @SerializedName("SupplierName")
    @Expose
    private String supplierName;
    /**
     * The three share fields are independent Doubles; nothing here ties them to one another or
     * checks that they add up, so any relation between them depends on the JSON source.
     */
    @SerializedName("InvoiceShare")
    @Expose
    private Double invoiceShare;
    @SerializedName("ProposedShare")
    @Expose
    private Double proposedShare;
    @SerializedName("DepositShare")
    @Expose
    private Double depositShare;

    public Integer getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(Integer supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Double getInvoiceShare() {
        return invoiceShare;
    }

    public void setInvoiceShare(Double invoiceShare) {
        this.invoiceShare = invoiceShare;
    }

    public Double getProposedShare() {
        return proposedShare;
    }

    public void setProposedShare(Double proposedShare) {
        this.proposedShare = proposedShare;
    }

    /**
     * Unboxing a null return into a double throws NullPointerException, as with the other getters
     * here.
     */
    public Double getDepositShare() {
        return depositShare;
    }

    public void setDepositShare(Double depositShare) {
        this.depositShare = depositShare;
    }

}
