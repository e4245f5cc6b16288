/*
 * Carries an invoice amount and currency code, which Gson writes under the JSON keys InvoiceAmount
 * and CurrencyIso; callers fill them through either constructor or the setters.
 */
package com.cybefen.sdk.entity.initiatepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MFInitiatePaymentRequest {

    @SerializedName("InvoiceAmount")
    @Expose
    private Double invoiceAmount;
    @SerializedName("CurrencyIso")
    @Expose
    private String currencyIso;

    public MFInitiatePaymentRequest(Double invoiceAmount, String currencyIso) {
        this.invoiceAmount = invoiceAmount;
        this.currencyIso = currencyIso;
    }

    /**
     * Starts from 0.0 and an empty string instead of null, so both keys still appear when Gson
     * serializes a fresh instance.
     */
    public MFInitiatePaymentRequest() {
        invoiceAmount = 0.0;
        currencyIso = "";
    }


    public Double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(Double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getCurrencyIso() {
        return currencyIso;
    }

    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }

}
