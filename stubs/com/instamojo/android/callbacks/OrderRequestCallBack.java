/*
 * Stand-in for the Instamojo SDK's callback of an order creation request.
 */
package com.instamojo.android.callbacks;

import com.instamojo.android.models.Order;

public interface OrderRequestCallBack {

    /**
     * @param order the order, with its id when it was created
     * @param error null on success, else why the order was not created
     */
    void onFinish(Order order, Exception error);
}
