/*
 * Stand-in for the Instamojo SDK's order creation request. The billing service is not rebuilt:
 * the order is checked here and, when complete, gets a fresh id; it is never paid.
 */
package com.instamojo.android.network;

import android.text.TextUtils;

import com.instamojo.android.callbacks.OrderRequestCallBack;
import com.instamojo.android.models.Errors;
import com.instamojo.android.models.Order;

import java.util.UUID;

public class Request {

    private final Order order;
    private final OrderRequestCallBack callBack;

    public Request(Order order, OrderRequestCallBack callBack) {
        this.order = order;
        this.callBack = callBack;
    }

    /**
     * Creates the order and answers the callback on the calling thread.
     */
    public void execute() {
        if (TextUtils.isEmpty(order.getAuthToken())) {
            callBack.onFinish(order, new Errors.AuthenticationError("Access token is missing"));
            return;
        }
        if (TextUtils.isEmpty(order.getTransactionID()) || TextUtils.isEmpty(order.getBuyerName())
                || TextUtils.isEmpty(order.getBuyerEmail()) || TextUtils.isEmpty(order.getBuyerPhone())
                || TextUtils.isEmpty(order.getDescription())) {
            callBack.onFinish(order, new IllegalArgumentException("Order details are incomplete"));
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(order.getAmount());
        } catch (NumberFormatException | NullPointerException e) {
            amount = 0;
        }
        if (!(amount > 0)) {
            callBack.onFinish(order, new IllegalArgumentException("Invalid amount " + order.getAmount()));
            return;
        }
        order.setId(UUID.randomUUID().toString());
        callBack.onFinish(order, null);
    }
}
