/*
 * Holds one invoice line, which Gson writes under the names ItemName, Quantity and UnitPrice as an
 * element of a request's InvoiceItems list; the constructor sets all three fields.
 */
package com.cybefen.sdk.entity.executepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of an invoice, sent in the InvoiceItems list of an execute-payment or send-payment
 * request.
 */
public class InvoiceItem {

    @SerializedName("ItemName")
    @Expose
    private String itemName;

    /**
     * Quantity and UnitPrice are boxed, so an item built with a null quantity or price keeps that
     * null.
     */
    @SerializedName("Quantity")
    @Expose
    private Integer quantity;

    @SerializedName("UnitPrice")
    @Expose
    private Double unitPrice;

    public InvoiceItem(String itemName, Integer quantity, Double unitPrice) {
        this.itemName = itemName;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
