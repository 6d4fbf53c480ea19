/* Stand-in for the Cocos2d-x engine's bridge to the game's scripts: it logs each script it gets. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String value) {
        Log.d(TAG, value);
        return 0;
    }
}
