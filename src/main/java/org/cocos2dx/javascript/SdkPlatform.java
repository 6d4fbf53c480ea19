/*
 * Adapts the shared XQSDKPlatform base to this game: it supplies the SDK id from a bundled config
 * file and starts Bugly crash reporting once the base creation step has run.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.fenrelia.Utils;
import com.fenrelia.XQSDKPlatform;
import com.tencent.bugly.crashreport.CrashReport;

public class SdkPlatform extends XQSDKPlatform{
    int _kyid = 0;
    int _sdkid = 0;

    @Override
    public int getFenreliaId(){

        return _kyid;
    }

    @Override
    public int getSDKId(){
        // The config file is read again on every call, and parseInt throws NumberFormatException
        // if its text is not a plain decimal integer, for example "12\n".
        _sdkid = Integer.parseInt(Utils.getTxt("sdkidConfig.txt"));

        return _sdkid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The false flag turns off Bugly's debug mode.
        CrashReport.initCrashReport(_app, "YOUR_BUGLY_APP_ID", false);
    }
}
