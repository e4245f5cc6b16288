/*
 * Builds the JSON body of a send-payment request: Gson maps each field to the key named in its
 * @SerializedName, nesting a CustomerAddress object and lists of InvoiceItem and Supplier objects.
 * Two final fields copy the callback and error URLs from Const whenever an instance is created,
 * and no setter can change them. Callers fill the rest through one of the two constructors and the
 * setters. Under Gson's default settings any field left null is dropped from the output, so the
 * short constructor sends only invoice value, customer name and notification option along with the
 * two URLs.
 */
package com.cybefen.sdk.entity.sendpayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cybefen.sdk.entity.executepayment.Supplier;
import com.cybefen.sdk.entity.executepayment.InvoiceItem;
import com.cybefen.sdk.utils.Const;

import java.util.List;

public class MFSendPaymentRequest {

    /**
     * Field initializers run before either constructor body, so every instance copies the URL
     * Const returns at construction time; an existing request never sees what Const returns
     * afterwards.
     */
    @SerializedName("CallBackUrl")
    @Expose
    private final String callBackUrl = Const.INSTANCE.getCALL_BACK_URL();

    @SerializedName("ErrorUrl")
    @Expose
    private final String errorUrl = Const.INSTANCE.getERROR_URL();

    /**
     * Starts null rather than empty, so when no items are given the InvoiceItems key is left out
     * instead of being sent as an empty array.
     */
    @SerializedName("InvoiceItems")
    @Expose
    private List<InvoiceItem> invoiceItems = null;

    /**
     * Neither constructor sets this field or SupplierValue; both stay null until the deprecated
     * setters assign them.
     */
    @SerializedName("SupplierCode")
    @Expose
    @Deprecated
    private Integer supplierCode;

    @SerializedName("SupplierValue")
    @Expose

    @Deprecated
    private Double supplierValue;

    /**
     * Null unless passed to the long constructor or to setSuppliers. It and the deprecated
     * SupplierCode and SupplierValue are separate keys, and nothing here stops a caller from
     * setting both forms at once.
     */
    @SerializedName("Suppliers")
    @Expose
    private List<Supplier> suppliers = null;

    @SerializedName("InvoiceValue")
    @Expose
    private Double invoiceValue;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("NotificationOption")
    @Expose
    private String notificationOption;
    @SerializedName("MobileCountryCode")
    @Expose
    private String mobileCountryCode;
    @SerializedName("CustomerMobile")
    @Expose
    private String customerMobile;
    @SerializedName("CustomerEmail")
    @Expose
    private String customerEmail;
    @SerializedName("DisplayCurrencyIso")
    @Expose
    private String displayCurrencyIso;
    @SerializedName("Language")
    @Expose
    private String language;
    @SerializedName("CustomerReference")
    @Expose
    private String customerReference;
    @SerializedName("CustomerCivilId")
    @Expose
    private String customerCivilId;
    @SerializedName("UserDefinedField")
    @Expose
    private String userDefinedField;
    @SerializedName("CustomerAddress")
    @Expose
    private CustomerAddress customerAddress;
    /**
     * Kept as a plain string and handed to Gson unparsed, so its format is whatever the caller
     * supplies.
     */
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;


    /**
     * Sets only the three values it takes; every other field, including the lists, stays null
     * until a setter fills it.
     */
    public MFSendPaymentRequest(Double invoiceValue, String customerName, String notificationOption) {
        this.invoiceValue = invoiceValue;
        this.customerName = customerName;
        this.notificationOption = notificationOption;
    }

    /**
     * Parameter order differs from field order (invoiceValue comes sixth), so positional arguments
     * must follow this signature. The lists and the address are stored as the same references
     * passed in, so later changes to them show up in the serialized request.
     */
    public MFSendPaymentRequest(String customerName, String notificationOption, String mobileCountryCode, String customerMobile, String customerEmail, Double invoiceValue, String displayCurrencyIso, String language, String customerReference, String customerCivilId, String userDefinedField, CustomerAddress customerAddress, String expiryDate, List<InvoiceItem> invoiceItems, List<Supplier> suppliers) {
        this.customerName = customerName;
        this.notificationOption = notificationOption;
        this.mobileCountryCode = mobileCountryCode;
        this.customerMobile = customerMobile;
        this.customerEmail = customerEmail;
        this.invoiceValue = invoiceValue;
        this.displayCurrencyIso = displayCurrencyIso;
        this.language = language;
        this.customerReference = customerReference;
        this.customerCivilId = customerCivilId;
        this.userDefinedField = userDefinedField;
        this.customerAddress = customerAddress;
        this.expiryDate = expiryDate;
        this.invoiceItems = invoiceItems;
        this.suppliers = suppliers;
    }


    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getNotificationOption() {
        return notificationOption;
    }

    public void setNotificationOption(String notificationOption) {
        this.notificationOption = notificationOption;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public Double getInvoiceValue() {
        return invoiceValue;
    }

    public void setInvoiceValue(Double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public String getDisplayCurrencyIso() {
        return displayCurrencyIso;
    }

    public void setDisplayCurrencyIso(String displayCurrencyIso) {
        this.displayCurrencyIso = displayCurrencyIso;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public String getCustomerCivilId() {
        return customerCivilId;
    }

    public void setCustomerCivilId(String customerCivilId) {
        this.customerCivilId = customerCivilId;
    }

    public String getUserDefinedField() {
        return userDefinedField;
    }

    public void setUserDefinedField(String userDefinedField) {
        this.userDefinedField = userDefinedField;
    }

    public CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(CustomerAddress customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Returns the stored list itself, so edits made through it change what gets serialized.
     */
    public List<InvoiceItem> getInvoiceItems() {
        return invoiceItems;
    }

    public void setInvoiceItems(List<InvoiceItem> invoiceItems) {
        this.invoiceItems = invoiceItems;
    }

    @Deprecated
    public Integer getSupplierCode() {
        return supplierCode;
    }

    @Deprecated
    public void setSupplierCode(Integer supplierCode) {
        this.supplierCode = supplierCode;
    }

    @Deprecated
    public Double getSupplierValue() {
        return supplierValue;
    }

    @Deprecated
    public void setSupplierValue(Double supplierValue) {
        this.supplierValue = supplierValue;
    }

    /**
     * May return null when no suppliers were set.
     */
    public List<Supplier> getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(List<Supplier> suppliers) {
        this.suppliers = suppliers;
    }

}
