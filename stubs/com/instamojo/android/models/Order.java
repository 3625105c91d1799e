/*
 * Stand-in for the Instamojo SDK's Order: what the buyer pays for, and the id the order gets once
 * it is created.
 */
package com.instamojo.android.models;

import java.io.Serializable;

public class Order implements Serializable {

    private final String authToken;
    private final String transactionID;
    private final String buyerName;
    private final String buyerEmail;
    private final String buyerPhone;
    private final String amount;
    private final String description;
    private String webhook;
    private String id;

    public Order(String authToken, String transactionID, String buyerName, String buyerEmail,
                 String buyerPhone, String amount, String description) {
        this.authToken = authToken;
        this.transactionID = transactionID;
        this.buyerName = buyerName;
        this.buyerEmail = buyerEmail;
        this.buyerPhone = buyerPhone;
        this.amount = amount;
        this.description = description;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public void setWebhook(String webhook) {
        this.webhook = webhook;
    }

    /**
     * The order id, null until the order is created.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
