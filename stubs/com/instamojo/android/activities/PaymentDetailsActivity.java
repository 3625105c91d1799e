/*
 * Stand-in for the Instamojo SDK's payment screen. The billing service is not rebuilt, so it
 * always answers unpaid: it finishes at once with RESULT_CANCELED and an Intent holding the
 * order id under "orderId" and no "transactionID" or "paymentID".
 */
package com.instamojo.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.instamojo.android.models.Order;

public class PaymentDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Order order = (Order) getIntent().getSerializableExtra("order");
        Intent data = new Intent();
        if (order != null) {
            data.putExtra("orderId", order.getId());
        }
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
