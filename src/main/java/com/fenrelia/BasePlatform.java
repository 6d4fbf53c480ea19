/*
 * The platform interface that the game calls with string arrays through KYPlatform. Entry 0 of
 * each array names the method and the rest are its arguments. Each call answers "" here; a channel
 * platform such as XQSDKPlatform overrides what its SDK does, and the start forwards the
 * activity's lifecycle to it.
 */
package com.fenrelia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

public class BasePlatform {
    protected Activity _app;
    /**
     * Kept from entry 3 of a setPlayerInfo array; showPayPage passes it on as the server name.
     */
    protected String serverName = "";

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onRestart() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public String initSDK(String[] datas) {
        return "";
    }

    public String getValue(String[] datas) {
        return "";
    }

    public String sendData(String[] datas) {
        if (datas.length > 3 && datas[1].equals("setPlayerInfo")) {
            serverName = datas[3];
        }
        return "";
    }

    public String showLogin(String[] datas) {
        return "";
    }

    public String showPayPage(String[] datas) {
        return "";
    }

    public String loginOut(String[] datas) {
        return "";
    }

    public String enterUserCenter(String[] datas) {
        return "";
    }

    public void pressback(String[] datas) {
    }

    public Boolean isDebug() {
        return false;
    }

    public void print(String msg) {
        if (isDebug()) {
            Log.d(KYPlatform.TAG, msg);
        }
    }

    /**
     * The versionName of the app's manifest.
     */
    public String getVersionName() {
        try {
            return _app.getPackageManager().getPackageInfo(_app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device id, where the system gives it to this app; otherwise "".
     */
    public String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) _app.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public int getFenreliaId() {
        return 0;
    }
}
