/*
 * Stand-in for the channel SDK's pay service (billing is not rebuilt): it logs what it got and
 * always answers unpaid, through the listener's onResult with a failure code.
 */
package com.usdk;

import android.app.Activity;
import android.util.Log;

import com.u8.sdk.PayParams;

public class UPay {
    static final int PAY_FAILED = 11;
    private static final UPay instance = new UPay();

    public static UPay getInstance() {
        return instance;
    }

    public void pay(Activity activity, PayParams params) {
        Log.d(USDK.TAG, "pay " + params);
        USDK.getInstance().listener.onResult(PAY_FAILED, "unpaid");
    }
}
