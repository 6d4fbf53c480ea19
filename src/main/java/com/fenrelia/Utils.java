/*
 * Helpers for the platform: the text of the app's bundled config files, and the main thread.
 */
package com.fenrelia;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Utils {

    /**
     * The whole text of the named file in the app's assets, as it is; "" when it cannot be read.
     */
    public static String getTxt(String name) {
        try (InputStream in = KYPlatform.platform._app.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static void runOnMain(Handler.Callback callback) {
        new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(0);
    }
}
