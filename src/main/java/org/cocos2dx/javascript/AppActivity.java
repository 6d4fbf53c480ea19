/*
 * The start: the launcher activity. It creates the game's platform, hands it this activity and
 * to KYPlatform, forwards the activity's lifecycle, new intents, results and keys to it, and
 * starts the voice recogniser.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fenrelia.KYPlatform;
import com.fenrelia.voice.VoiceXFUtils;

public class AppActivity extends Activity {
    /**
     * Created with the activity, so it exists before onCreate runs; this same object is what
     * KYPlatform.init stores for the game's calls, and AppActivity never replaces it.
     */
    private SdkPlatform platform = new SdkPlatform();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before platform.onCreate: it sets the platform's _app, which getVersionName,
        // getImei and Utils.getTxt read through, and it makes KYPlatform.call reach this platform
        // rather than an earlier one.
        KYPlatform.init(this, platform);
        platform.onCreate(savedInstanceState);
        VoiceXFUtils.initRecognizer(this, "YOUR_XF_APP_ID");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        platform.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        platform.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        platform.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        platform.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        platform.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        platform.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        platform.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes pass through unchanged; KYPlatformTest expects request 7 with RESULT_OK to reach
        // the SDK's log as "onActivityResult 7 -1 null".
        platform.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, so any key handling, back included, is whatever the
        // platform's onKeyDown does, and its return value alone decides whether the event counts
        // as handled.
        return platform.onKeyDown(keyCode, event);
    }
}
