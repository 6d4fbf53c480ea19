/*
 * Stand-in for the channel SDK's user service (sign-in is not rebuilt). login signs in the account
 * that the system property usdk.account names as uid:name, with a new token each time, and refuses
 * when it is unset or empty. isSupport answers for the names in usdk.support (comma-separated).
 */
package com.usdk;

import android.util.Log;

import com.u8.sdk.UserExtraData;
import com.u8.sdk.verify.UToken;

import java.util.Arrays;
import java.util.UUID;

public class UUser {
    private static final UUser instance = new UUser();

    public static UUser getInstance() {
        return instance;
    }

    public void login() {
        String account = System.getProperty("usdk.account", "");
        Log.d(USDK.TAG, "login " + account);
        if (account.isEmpty()) {
            USDK.getInstance().listener.onAuthResult(new UToken(false, "", "", ""));
            return;
        }
        String[] parts = account.split(":", 2);
        USDK.getInstance().listener.onAuthResult(new UToken(true, parts[0],
                parts[parts.length - 1], UUID.randomUUID().toString()));
    }

    public void submitExtraData(UserExtraData data) {
        Log.d(USDK.TAG, "submitExtraData " + data);
    }

    public boolean isSupport(String name) {
        return Arrays.asList(System.getProperty("usdk.support", "").split(",")).contains(name);
    }

    public void exit() {
        Log.d(USDK.TAG, "exit");
        USDK.getInstance().activity.finish();
    }
}
