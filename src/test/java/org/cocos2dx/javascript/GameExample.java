/*
 * The example: plays the game's scripts against the start. Under Robolectric it starts AppActivity,
 * then reads the file that -Dcalls names, one call a line as "CLASS METHOD [ARGUMENT]", calls that
 * static method as jsb.reflection.callStaticMethod would, prints what it returns and runs the main
 * looper. At the end it pauses, stops and destroys the activity. Run only when named:
 * mvn -q test -Dtest=GameExample -Dcalls=example/calls.txt
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line);
            String[] call = line.trim().split(" ", 3);
            Class<?> type = Class.forName(call[0]);
            Object ret = call.length < 3 ? type.getMethod(call[1]).invoke(null)
                    : type.getMethod(call[1], String.class).invoke(null, call[2]);
            System.out.println("< " + ret);
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.pause().stop().destroy();
    }
}
