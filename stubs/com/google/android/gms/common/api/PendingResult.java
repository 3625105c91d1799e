/*
 * Stand-in for Play services' PendingResult: the result of an API call, handed to a callback on
 * the main thread.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(@NonNull final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
