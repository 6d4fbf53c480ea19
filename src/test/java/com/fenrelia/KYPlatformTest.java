/*
 * The platform's jobs from the start: AppActivity under Robolectric, the game's calls through
 * KYPlatform.call, the game's callbacks and the SDK's calls read from the log.
 */
package com.fenrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.u8.sdk.IU8SDKListener;
import com.usdk.USDK;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KYPlatformTest {
    /**
     * The login callback's text; %s takes comsdk_token, which changes with each sign-in, so tests
     * fill it from getValue after signing in.
     */
    static final String LOGIN = "game_id=127&uid=42&comsdk_name=alice&comsdk_token=%s"
            + "&sdk_id=0&gcid=100&sh_ver=1.0&ky_id=0&ky_code=";

    @After
    public void clearAccount() {
        // System properties are JVM-wide, so clearing them after each test keeps one test's
        // account or exit support from reaching the next.
        System.clearProperty("usdk.account");
        System.clearProperty("usdk.support");
    }

    static ActivityController<AppActivity> start() {
        // setup takes the activity through create, start and resume, so the platform has had its
        // lifecycle calls before the test calls anything.
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    static String call(String... datas) {
        // Encodes the arguments as a JSON array of strings, as the game sends them, and keeps the
        // answer that call gave synchronously.
        String ret = KYPlatform.call(new JSONArray(Arrays.asList(datas)).toString());
        // Runs work posted to the main looper, such as the SDK's answers and callbacks, so
        // assertions see it.
        shadowOf(Looper.getMainLooper()).idle();
        return ret;
    }

    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static List<String> callbacks() {
        // Each script handed to the engine is read back as a log message under the bridge's tag,
        // e.g. KYPlatform.callback(149,"").
        return log(Cocos2dxJavascriptJavaBridge.TAG);
    }

    static List<String> submitted() {
        List<String> messages = log("USDK");
        // Keeps only submitted role data and payments, dropping the SDK's lifecycle lines such as
        // "onResume".
        messages.removeIf(m -> !m.startsWith("submitExtraData") && !m.startsWith("pay "));
        return messages;
    }

    /** Starts the app, signs in 42:alice and answers the new token. */
    static String signIn() {
        start();
        // The account is uid:name; 42:alice gives uid=42 and comsdk_name=alice in the login
        // fields.
        System.setProperty("usdk.account", "42:alice");
        call("showLogin");
        return call("getValue", "comsdk_token");
    }

    @Test
    public void startInitialisesTheSdkAndThePlatformAnswers() {
        start();
        // Init is logged before the lifecycle, but its answer comes after onResume, because
        // USDK.init posts it to the main looper, which runs only once setup has finished.
        assertEquals(Arrays.asList("init", "onCreate", "onStart", "onResume", "onResult:init success"),
                log("USDK"));
        assertEquals("true", call("hasLoginOut"));
    }

    @Test
    public void initCallbackWaitsForTheSdkAndTheGameInEitherOrder() {
        start();
        // Starting alone sends no 141; the init callback needs the game's initSDK as well as the
        // SDK's init.
        assertEquals(List.of(), callbacks());
        call("initSDK");
        assertEquals(List.of("KYPlatform.callback(141,\"\")"), callbacks());

        ShadowLog.reset();
        // create only, with no idle, so the SDK's posted init answer has not run when the game
        // calls initSDK; KYPlatform.call is used directly because the helper call would idle.
        Robolectric.buildActivity(AppActivity.class).create();
        KYPlatform.call("[\"initSDK\"]");
        assertEquals(List.of(), callbacks());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("KYPlatform.callback(141,\"\")"), callbacks());
    }

    @Test
    public void loginSendsTheQueryStringAndARefusalKeepsTheUser() {
        String token = signIn();
        assertEquals(List.of("KYPlatform.callback(143,\"" + String.format(LOGIN, token) + "\")"),
                callbacks());

        // An empty account is a refusal: a toast shows, no 143 is sent, and uid still answers 42
        // from the earlier sign-in.
        System.setProperty("usdk.account", "");
        call("showLogin");
        assertEquals("获取Token失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, callbacks().size());
        assertEquals("42", call("getValue", "uid"));

        System.setProperty("usdk.account", "42:alice");
        // enterUserCenter signs in again, sending a second 143 with a new token.
        call("enterUserCenter");
        assertEquals(2, callbacks().size());
        assertNotEquals(token, call("getValue", "comsdk_token"));
    }

    @Test
    public void getValueAnswersTheLoginFieldsByName() {
        String token = signIn();
        List<String> values = new ArrayList<>();
        // Names in LOGIN's order, so joining name=value with & rebuilds the login text exactly.
        for (String name : "game_id uid comsdk_name comsdk_token sdk_id gcid sh_ver ky_id ky_code".split(" ")) {
            values.add(name + "=" + call("getValue", name));
        }
        assertEquals(String.format(LOGIN, token), String.join("&", values));
        assertEquals("", call("getValue"));
        assertEquals("", call("getValue", "other"));
    }

    @Test
    public void sendDataSubmitsRoleEventsAndKeepsVipAndServerForPay() {
        start();
        // Entry 3, S1 Dragon, becomes the pay's serverName, and entry 9, 3, becomes its vip.
        call("sendData", "setPlayerInfo", "10001", "S1 Dragon", "alice", "12", "", "", "", "3");
        // With setPlayerInfo these are seven sendData calls, yet the expected list holds four
        // submissions, so not every event submits.
        for (String event : "enterGameServer createRole levelChange setAccessToken rechargeReturn xuanfu".split(" ")) {
            call("sendData", event);
        }
        // serverId, roleId, roleName, roleLevel, price, productName and productDesc, extension and
        // productId come from entries 1, 2, 4, 5, 7, 8, 10 and 15.
        call("showPayPage", "1", "10001", "", "alice", "12", "", "600", "60 diamonds", "9", "order-1",
                "", "", "", "", "diamond_60");
        assertEquals(Arrays.asList("submitExtraData dataType=0", "submitExtraData dataType=3",
                "submitExtraData dataType=2", "submitExtraData dataType=4",
                "pay buyNum=1 coinNum=0 extension=order-1 price=600 productId=diamond_60"
                        + " productDesc=60 diamonds productName=60 diamonds roleId=10001 roleLevel=12"
                        + " roleName=alice serverId=1 serverName=S1 Dragon vip=3"), submitted());
    }

    @Test
    public void payNeedsANumericPrice() {
        start();
        KYPlatform.call("[\"showPayPage\",\"1\",\"10001\",\"\",\"alice\",\"12\",\"\",\"six\",\"gem\",\"1\","
                + "\"order-2\",\"\",\"\",\"\",\"\",\"gem\"]");
        // The price six fails to parse only in work posted to the main looper, so the exception
        // comes out of idle, not out of call, and nothing reaches pay.
        assertThrows(NumberFormatException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(List.of(), submitted());
    }

    @Test
    public void loginOutAndTheSdksOwnLogoutSend149() throws Exception {
        start();
        call("loginOut");
        assertEquals(List.of("KYPlatform.callback(149,\"\")"), callbacks());

        // The SDK keeps its listener in a package-private field; reflection reaches it to play the
        // SDK's own logout, code 8.
        Field listener = USDK.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((IU8SDKListener) listener.get(USDK.getInstance())).onResult(8, "logout");
        shadowOf(Looper.getMainLooper()).idle();
        // Both logouts send 149; across the two, one dataType 5 submission and one analytics
        // logout are logged.
        assertEquals(List.of("KYPlatform.callback(149,\"\")", "KYPlatform.callback(149,\"\")"), callbacks());
        assertEquals(List.of("submitExtraData dataType=5"), submitted());
        assertEquals(List.of("logout"), log("U8Analytics"));
    }

    @Test
    public void capabilityQueriesAnswerAsWritten() {
        start();
        assertEquals("false", call("hasUserCenter"));
        assertEquals("true", call("hasLoginOut"));
        assertEquals("ml", call("getSdkSuffix"));
        XQSDKPlatform platform = (XQSDKPlatform) KYPlatform.platform;
        assertEquals(0, platform.getSDKId());
        assertEquals(0, platform.getFenreliaId());
    }

    @Test
    public void backAndPressbackExitThroughTheSdkWhereItSupportsExit() {
        // With exit in the support list, both the back key and pressback end in finishing the
        // activity.
        System.setProperty("usdk.support", "login,exit");
        Activity activity = start().get();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // A fresh activity, because the first is already finishing.
        activity = start().get();
        call("pressback");
        assertTrue(activity.isFinishing());
        assertTrue(log("USDK").contains("onBackPressed"));
    }

    @Test
    public void exitWithoutSdkSupportAsksAndOkOnlyCloses() {
        // Without usdk.support, exit asks in a dialog; pressing OK closes the dialog but leaves
        // the activity running.
        Activity activity = start().get();
        ((XQSDKPlatform) KYPlatform.platform).exit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出确认", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        ActivityController<AppActivity> controller = start();
        // Drops the start's log lines so only the forwarded lifecycle is compared.
        ShadowLog.reset();
        controller.pause().stop().restart().resume().newIntent(new Intent("next"));
        Intent request = new Intent("pick");
        controller.get().startActivityForResult(request, 7);
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        // -1 is Activity.RESULT_OK, and the result arrives with a null Intent.
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume",
                "onNewIntent Intent { act=next }", "onActivityResult 7 -1 null", "onPause", "onStop", "onDestroy"), log("USDK"));
    }
}
