/* Stand-in for the speech service's set-up (the cloud service is not rebuilt): it logs the app id. */
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechUtility {
    public static void createUtility(Context context, String params) {
        Log.d("SpeechUtility", "createUtility " + params);
    }
}
