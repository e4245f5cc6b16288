/*
 * Models the body of an execute-payment request as a Gson-mapped object whose JSON keys are set by
 * @SerializedName, such as PaymentMethodId or InvoiceValue. A caller picks one of three
 * constructors, from the invoice value alone up to every customer and invoice detail, then fills
 * the rest through setters before the object is serialized. The callback and error URLs are read
 * from Const when the object is constructed and cannot be changed afterwards. Nested
 * CustomerAddress, InvoiceItem, Supplier and RecurringModel objects are serialized under their own
 * keys.
 */
package com.cybefen.sdk.entity.executepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cybefen.sdk.utils.Const;

import java.util.List;

public class MFExecutePaymentRequest {

    /**
     * Boxed Integer so it can stay null when the one-argument constructor is used.
     */
    @SerializedName("PaymentMethodId")
    @Expose
    private Integer paymentMethodId;

    @SerializedName("CustomerName")
    @Expose
    private String customerName;

    @SerializedName("DisplayCurrencyIso")
    @Expose
    private String displayCurrencyIso;

    @SerializedName("MobileCountryCode")
    @Expose
    private String mobileCountryCode;

    @SerializedName("CustomerMobile")
    @Expose
    private String customerMobile;

    @SerializedName("CustomerEmail")
    @Expose
    private String customerEmail;

    /**
     * Boxed; a null passed to a constructor or setter is stored as null.
     */
    @SerializedName("InvoiceValue")
    @Expose
    private Double invoiceValue;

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
     * Kept as a plain string; this class does no date parsing or format check.
     */
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;

    /**
     * Final and initialised from Const on each construction, with no setter, so every request
     * carries the URLs Const returns at that moment.
     */
    @SerializedName("CallBackUrl")
    @Expose
    private final String callBackUrl = Const.INSTANCE.getCALL_BACK_URL();

    @SerializedName("ErrorUrl")
    @Expose
    private final String errorUrl = Const.INSTANCE.getERROR_URL();

    /**
     * Starts null; the full constructor or setInvoiceItems assigns the caller's list itself, not a
     * copy, so later edits to that list show in the request.
     */
    @SerializedName("InvoiceItems")
    @Expose
    private List<InvoiceItem> invoiceItems = null;

    @SerializedName("SupplierCode")
    @Deprecated
    @Expose
    private Integer supplierCode;

    @SerializedName("SupplierValue")
    @Deprecated
    @Expose
    private Double supplierValue;

    /**
     * SourceInfo and SessionId are reached only through their setters; no constructor assigns
     * them.
     */
    @SerializedName("SourceInfo")
    @Expose
    private String sourceInfo;

    @SerializedName("Suppliers")
    @Expose
    private List<Supplier> suppliers = null;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    /**
     * Null unless set through setRecurringModel; no constructor takes it.
     */
    @SerializedName("RecurringModel")
    @Expose
    private RecurringModel recurringModel = null;

    /**
     * Every other field except the two URLs stays null, so paymentMethodId and the customer
     * details must be set through setters if needed.
     */
    public MFExecutePaymentRequest(Double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public MFExecutePaymentRequest(Integer paymentMethodId, Double invoiceValue) {
        this.paymentMethodId = paymentMethodId;
        this.invoiceValue = invoiceValue;
    }

    /**
     * Assigns fifteen fields in order; sourceInfo, sessionId, recurringModel and the deprecated
     * supplier fields are left null, and null arguments are stored as null.
     */
    public MFExecutePaymentRequest(Integer paymentMethodId, String customerName, String displayCurrencyIso, String mobileCountryCode, String customerMobile, String customerEmail, Double invoiceValue, String language, String customerReference, String customerCivilId, String userDefinedField, CustomerAddress customerAddress, String expiryDate, List<InvoiceItem> invoiceItems, List<Supplier> suppliers) {
        this.paymentMethodId = paymentMethodId;
        this.customerName = customerName;
        this.displayCurrencyIso = displayCurrencyIso;
        this.mobileCountryCode = mobileCountryCode;
        this.customerMobile = customerMobile;
        this.customerEmail = customerEmail;
        this.invoiceValue = invoiceValue;
        this.language = language;
        this.customerReference = customerReference;
        this.customerCivilId = customerCivilId;
        this.userDefinedField = userDefinedField;
        this.customerAddress = customerAddress;
        this.expiryDate = expiryDate;
        this.invoiceItems = invoiceItems;
        this.suppliers = suppliers;
    }

    public Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDisplayCurrencyIso() {
        return displayCurrencyIso;
    }

    public void setDisplayCurrencyIso(String displayCurrencyIso) {
        this.displayCurrencyIso = displayCurrencyIso;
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

    /**
     * Returns the value exactly as stored; no rounding or currency handling happens here.
     */
    public Double getInvoiceValue() {
        return invoiceValue;
    }

    public void setInvoiceValue(Double invoiceValue) {
        this.invoiceValue = invoiceValue;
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

    public List<InvoiceItem> getInvoiceItems() {
        return invoiceItems;
    }

    public void setInvoiceItems(List<InvoiceItem> invoiceItems) {
        this.invoiceItems = invoiceItems;
    }

    /**
     * Returns the deprecated single supplier code, null unless setSupplierCode was called.
     */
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

    public String getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    /**
     * Returns the stored list reference itself, so callers can change the request's suppliers
     * through it.
     */
    public List<Supplier> getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(List<Supplier> suppliers) {
        this.suppliers = suppliers;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public RecurringModel getRecurringModel() {
        return recurringModel;
    }

    public void setRecurringModel(RecurringModel recurringModel) {
        this.recurringModel = recurringModel;
    }
}
