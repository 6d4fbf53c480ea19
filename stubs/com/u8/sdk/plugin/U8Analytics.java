/* Stand-in for the channel SDK's analytics plug-in: it logs what it gets. */
package com.u8.sdk.plugin;

import android.util.Log;

public class U8Analytics {
    private static final U8Analytics instance = new U8Analytics();

    public static U8Analytics getInstance() {
        return instance;
    }

    public void logout() {
        Log.d("U8Analytics", "logout");
    }
}
