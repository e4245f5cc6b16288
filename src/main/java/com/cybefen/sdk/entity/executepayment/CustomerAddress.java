/*
 * Holds a customer's address parts as strings for JSON via Gson, each field mapped to a
 * capitalised key such as Block or HouseBuildingNo by @SerializedName. MFExecutePaymentRequest
 * carries one instance under its CustomerAddress key. Nothing here checks or formats the values,
 * and any field left unset stays null.
 */
package com.cybefen.sdk.entity.executepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerAddress {

    @SerializedName("Block")
    @Expose
    private String block;

    @SerializedName("Street")
    @Expose
    private String street;

    @SerializedName("HouseBuildingNo")
    @Expose
    private String houseBuildingNo;

    @SerializedName("Address")
    @Expose
    private String address;

    /**
     * Free-text notes stored next to the address, under the AddressInstructions key.
     */
    @SerializedName("AddressInstructions")
    @Expose
    private String addressInstructions;

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseBuildingNo() {
        return houseBuildingNo;
    }

    public void setHouseBuildingNo(String houseBuildingNo) {
        this.houseBuildingNo = houseBuildingNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressInstructions() {
        return addressInstructions;
    }

    public void setAddressInstructions(String addressInstructions) {
        this.addressInstructions = addressInstructions;
    }

}
