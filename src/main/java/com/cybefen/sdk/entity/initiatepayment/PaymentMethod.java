/*
 * Mutable Gson bean for one payment method record, with each field bound to a fixed JSON key by
 * @SerializedName, so the wire names stay the same even where Java field names differ in case.
 * Every field is a wrapper type, so a key missing from the JSON leaves the field null and its
 * getter returns null; callers that unbox these values need a null check first.
 */
package com.cybefen.sdk.entity.initiatepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethod {

    @SerializedName("PaymentMethodId")
    @Expose
    private Integer paymentMethodId;
    @SerializedName("PaymentMethodAr")
    @Expose
    private String paymentMethodAr;
    @SerializedName("PaymentMethodEn")
    @Expose
    private String paymentMethodEn;
    @SerializedName("ServiceCharge")
    @Expose
    private Double serviceCharge;
    @SerializedName("TotalAmount")
    @Expose
    private Double totalAmount;
    /**
     * The capitalized field name has no effect on the JSON, since the key comes from the
     * annotation; getCurrencyIso and setCurrencyIso are the accessors for this field.
     */
    @SerializedName("CurrencyIso")
    @Expose
    private String CurrencyIso;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    /**
     * The accessors drop the Is prefix: getDirectPayment and setDirectPayment read and write this
     * field, the same pattern used for isEmbeddedSupported below.
     */
    @SerializedName("IsDirectPayment")
    @Expose
    private Boolean IsDirectPayment;
    @SerializedName("PaymentMethodCode")
    @Expose
    private String PaymentMethodCode;

    @SerializedName("IsEmbeddedSupported")
    @Expose
    private Boolean isEmbeddedSupported;

    /**
     * Separate from CurrencyIso above and bound to its own key, so the two can hold different
     * codes in one record.
     */
    @SerializedName("PaymentCurrencyIso")
    @Expose
    private String paymentCurrencyIso;


    public Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getPaymentMethodAr() {
        return paymentMethodAr;
    }

    public void setPaymentMethodAr(String paymentMethodAr) {
        this.paymentMethodAr = paymentMethodAr;
    }

    public String getPaymentMethodEn() {
        return paymentMethodEn;
    }

    public void setPaymentMethodEn(String paymentMethodEn) {
        this.paymentMethodEn = paymentMethodEn;
    }

    public Double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(Double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCurrencyIso() {
        return CurrencyIso;
    }

    /**
     * Assigns without this. because the field name differs from the parameter only by case.
     */
    public void setCurrencyIso(String currencyIso) {
        CurrencyIso = currencyIso;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Boolean getDirectPayment() {
        return IsDirectPayment;
    }

    public void setDirectPayment(Boolean directPayment) {
        IsDirectPayment = directPayment;
    }

    public String getPaymentMethodCode() {
        return PaymentMethodCode;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        PaymentMethodCode = paymentMethodCode;
    }

    public Boolean getEmbeddedSupported() {
        return isEmbeddedSupported;
    }

    public void setEmbeddedSupported(Boolean embeddedSupported) {
        isEmbeddedSupported = embeddedSupported;
    }

    public String getPaymentCurrencyIso() {
        return paymentCurrencyIso;
    }

    public void setPaymentCurrencyIso(String paymentCurrencyIso) {
        this.paymentCurrencyIso = paymentCurrencyIso;
    }
}
