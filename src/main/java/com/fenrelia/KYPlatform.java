/*
 * The bridge between the game's scripts and the platform. The scripts call call() with a JSON
 * array of strings, whose entry 0 names a public String[] method of the platform; that method gets
 * the whole array. The platform answers the game asynchronously through callback(), which hands a
 * script to the engine's JavaScript bridge.
 */
package com.fenrelia;

import android.app.Activity;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;

public class KYPlatform {
    public static final String TAG = "KYPlatform";
    static BasePlatform platform;

    /**
     * Keeps the platform that the start creates, and hands it the activity.
     */
    public static void init(Activity app, BasePlatform p) {
        p._app = app;
        platform = p;
    }

    public static String call(String json) {
        try {
            JSONArray array = new JSONArray(json);
            String[] datas = new String[array.length()];
            for (int i = 0; i < datas.length; i++) {
                datas[i] = array.getString(i);
            }
            Object ret = platform.getClass().getMethod(datas[0], String[].class)
                    .invoke(platform, (Object) datas);
            return ret == null ? "" : ret.toString();
        } catch (Exception e) {
            Log.e(TAG, "call " + json, e);
            return "";
        }
    }

    public static void callback(int code, String message) {
        Cocos2dxJavascriptJavaBridge.evalString(
                "KYPlatform.callback(" + code + "," + JSONObject.quote(message) + ")");
    }
}
