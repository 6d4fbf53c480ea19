/*
 * Stand-in for the channel SDK's core (the sign-in and pay service is not rebuilt). init answers
 * the listener with result code 1 on the main thread; the lifecycle calls are logged.
 */
package com.usdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.u8.sdk.IU8SDKListener;

public class USDK {
    static final String TAG = "USDK";
    private static final USDK instance = new USDK();
    IU8SDKListener listener;
    Activity activity;

    public static USDK getInstance() {
        return instance;
    }

    public void setSDKListener(IU8SDKListener listener) {
        this.listener = listener;
    }

    public void init(Activity activity) {
        Log.d(TAG, "init");
        this.activity = activity;
        runOnMainThread(() -> listener.onResult(1, "init success"));
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void onCreate() { Log.d(TAG, "onCreate"); }
    public void onRestart() { Log.d(TAG, "onRestart"); }
    public void onStart() { Log.d(TAG, "onStart"); }
    public void onResume() { Log.d(TAG, "onResume"); }
    public void onPause() { Log.d(TAG, "onPause"); }
    public void onStop() { Log.d(TAG, "onStop"); }
    public void onDestroy() { Log.d(TAG, "onDestroy"); }
    public void onBackPressed() { Log.d(TAG, "onBackPressed"); }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
