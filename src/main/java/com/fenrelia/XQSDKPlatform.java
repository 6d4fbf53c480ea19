/*
 * Adapts a game SDK built from USDK, UUser and UPay to the BasePlatform interface, which the game
 * calls with string arrays. onCreate registers a single listener and moves its callbacks onto the
 * UI or main thread. A successful login builds a query string from the token and two text files
 * and passes it to KYPlatform.callback. Init success is reported only once both the SDK's result
 * code 1 and the game's initSDK call have arrived; two shared Boolean flags track this and
 * chkComplete checks them. Login, payment, role data, exit and every lifecycle call are forwarded
 * to the SDK.
 */
package com.fenrelia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.InitResult;
import com.u8.sdk.PayParams;
import com.u8.sdk.PayResult;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Analytics;
import com.u8.sdk.verify.UToken;
import com.usdk.UPay;
import com.usdk.USDK;
import com.usdk.UUser;

/**
 * SDK适配层
 *
 */
@SuppressLint("ShowToast")
public class XQSDKPlatform extends BasePlatform {
    private static final String TAG = null;
    /**
     * Set by callInit when the SDK reports result code 1; together with _needInited it gates the
     * init callback in chkComplete.
     */
    private Boolean _initComplete = false;
    private Boolean _initFailed = false;
    /**
     * Set only by initSDK, so the game hears about init only after it has asked for it.
     */
    private Boolean _needInited = false;
    String CommonSDK_AppID = "";
    String CommonSDK_AppKey = "";

    /**
     * Starts at "1" and is replaced by datas[9] from setPlayerInfo; showPayPage sends this value,
     * not the vip entry of its own array.
     */
    private String viplevel = "1";
    //具体参数
    private String sdkUid = "";//UID
    private String sdkUname = "";//昵称
    private String sdk_time = "";
    private String sdk_token = "";
    /**
     * These defaults are overwritten on each successful login; getValue returns them until then.
     */
    private String sdk_channelId = "100";//渠道ID
    private String sdk_gameid = "127";

    /**
     * showPayPage parses this with Integer.valueOf, so it must stay numeric text.
     */
    private String nowDiamond = "0";
    private String AllChongZhi = "0";
    private String AllXiaoFei = "0";

    /**
     * 设置sdk回调
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        USDK.getInstance().setSDKListener(new IU8SDKListener() {
            public void onAuthResult(UToken authResult) {
                // Moved to the UI thread because it shows a Toast and calls into KYPlatform.
                _app.runOnUiThread(new Runnable() {
                    public void run() {
                        // On failure only a toast is shown, and the uid, token and name fields
                        // keep their previous values.
                        if (authResult.isSuc()) {
                            sdkUid = String.valueOf(authResult.getUserID());
                            sdk_token = authResult.getToken();
                            sdkUname = authResult.getSdkUsername();

                            // Both ids are re-read from text files via Utils.getTxt on every
                            // login, replacing the "127" and "100" defaults.
                            sdk_gameid = Utils.getTxt("sdkgameId.txt");
                            sdk_channelId = Utils.getTxt("sdkchannelId.txt");

                            // Example: with game id 127, uid 42, name a, token t, sdk id 0 and
                            // channel 100, the message starts
                            // "game_id=127&uid=42&comsdk_name=a&comsdk_token=t&sdk_id=0&gcid=100".
                            // Values are inserted as they are, without encoding.
                            String message = String.format(
                                    "game_id=%s&uid=%s&comsdk_name=%s&comsdk_token=%s&sdk_id=%s&gcid=%s&sh_ver=%s&ky_id=%s&ky_code=%s",
                                    sdk_gameid, sdkUid, sdkUname, sdk_token,
                                    getSDKId(), sdk_channelId, getVersionName(),
                                    getFenreliaId(), getImei());

                            print("###login:" + message);
                            // 登录成功
                            KYPlatform.callback(143, message);
                        } else {
                            Toast.makeText(_app, "获取Token失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }

            public void onCustomData(String data) {

            }

            public void onInitResult(InitResult result) {

            }

            public void onLoginResult(String result) {

            }

            public void onSwitchAccount(String result) {
                _app.runOnUiThread(new Runnable() {
                    public void run() {
                        print("###onSwitchAccount result");
                    }
                });
            }

            public void onSwitchAccount() {
                _app.runOnUiThread(new Runnable() {
                    public void run() {
                        print("###onSwitchAccount");
                    }
                });
            }

            public void onLogout() {
                _app.runOnUiThread(new Runnable() {
                    public void run() {
                        print("###onLogout");
                    }
                });
            }

            @Override
            public void onPayResult(PayResult result) {

            }

            @Override
            public void onResult(final int code, final String message) {
                USDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        UserExtraData data;
                        Log.d("USDK", "onResult:" + message);
                        // Codes 2, 5, 23 and 24 are ignored on purpose; any code not listed is
                        // only logged.
                        switch (code) {
                            case 1: // 初始化成功
                                // Fires 141 only if initSDK has already run; otherwise initSDK's
                                // own chkComplete call completes the pair.
                                callInit();
                                chkComplete();
                                break;
                            case 2:
                            case 5:
                            case 23:
                            case 24:
                                break;
                            case 8: // 注销
                                data = new UserExtraData();
                                data.setDataType(5);
                                UUser.getInstance().submitExtraData(data);
                                U8Analytics.getInstance().logout();
                                KYPlatform.callback(149, "");
                                break;
                            default:
                                Log.d("usdk", "message:" + message);
                                break;
                        }
                    }

                });
            }
        });

        // init must come before onCreate; both run after the listener is set.
        USDK.getInstance().init(_app);
        USDK.getInstance().onCreate();
    }

    /**
     * Also rerun on the main thread from initSDK whenever _initFailed is true.
     */
    private void callInit() {
        _initFailed = false;
        _initComplete = true;
    }

    /**
     * Either of the two callers may run first; whichever runs second sees both flags true and
     * sends 141. Every later call while both are true sends it again.
     */
    private void chkComplete() {
        print("#chkComplete" + _initComplete.toString() + ","
                + _needInited.toString());
        // 两次初始化都完成后才通知初始化成功
        if (_initComplete && _needInited) {
            print("###初始化成功");
            KYPlatform.callback(141, "");
        }
    }

    /* 初始化 */
    @Override
    public String initSDK(String[] datas) {
        // Set before chkComplete, so that if the SDK has already reported code 1, this call sends
        // the init callback.
        _needInited = true;
        chkComplete();
        if (_initFailed) {
            Utils.runOnMain(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    callInit();
                    return false;
                }
            });
        }
        return super.initSDK(datas);
    }

    @Override
    public Boolean isDebug() {
        return true;
    }

    @Override
    public String getValue(String[] datas) {
        // 登录成功时会获取数据
        String ret = "";
        // datas[0] is never read; with fewer than two entries the result is an empty string.
        if (datas.length < 2)
            return ret;
        String name = datas[1];

        // The keys match the field names of the login message built in onAuthResult.
        if (name.equals("game_id")) {
            ret = sdk_gameid;
		} else if (name.equals("uid")) {
			ret = sdkUid;
        } else if (name.equals("comsdk_name")) {
            ret = sdkUname;
        } else if (name.equals("comsdk_token")) {
            ret = sdk_token;
        } else if (name.equals("sdk_id")) {
            ret = getSDKId() + "";
        } else if (name.equals("gcid")) {
            ret = sdk_channelId;
        } else if (name.equals("sh_ver")) {
            ret = getVersionName();
        } else if (name.equals("ky_id")) {
            ret = getFenreliaId() + "";
        } else if (name.equals("ky_code")) {
            ret = getImei();
        } else
            ret = super.getValue(datas);
        return ret;
    }

    public String sendData(String[] datas) {
        super.sendData(datas);
        // datas[1] names the game event; arrays without it are only passed to super.
        if (datas.length > 1) {
            final String callFunc = datas[1];

            // The handler runs later on the main thread and reads datas at that point, not at call
            // time.
            Utils.runOnMain(new Handler.Callback() {

                @Override
                public boolean handleMessage(Message msg) {
                    boolean needSubmit = false;
                    UserExtraData data = new UserExtraData();
                    // setPlayerInfo submits data without setting a data type and needs at least
                    // ten entries, because it reads index 9.
                    if (callFunc.equals("setPlayerInfo")) {
                        needSubmit = true;
                        if (datas[9] != null) {
                            viplevel = datas[9];
                        }
                    } else if (callFunc.equals("enterGameServer")) {
                        needSubmit = true;
                        data.setDataType(3);
                    } else if (callFunc.equals("createRole")) {
                        needSubmit = true;
                        data.setDataType(2);
                    } else if (callFunc.equals("levelChange")) {
                        needSubmit = true;
                        data.setDataType(4);
                    } else if (callFunc.equals("setAccessToken")) {

                    } else if (callFunc.equals("rechargeReturn")) {

                    } else if (callFunc.equals("xuanfu")) {
                        data.setDataType(1);
                    }
                    // Only setPlayerInfo, enterGameServer, createRole and levelChange set
                    // needSubmit, so the other names never reach submitExtraData.
                    if (needSubmit) {
                        UUser.getInstance().submitExtraData(data);
                    }
                    return false;
                }
            });

		}
		return "";
	}

    /**
     * sdk登录
     *
     * @param datas 参数
     * @return 返回数据
     */
    @Override
    public String showLogin(String[] datas) {
        // The login result does not come back here; it arrives asynchronously through
        // onAuthResult.
        USDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                UUser.getInstance().login();
            }
        });
        return super.showLogin(datas);
    }

    /**
     * 支付
     *
     * @param datas 参数
     * @return 返回数据
     */
    public String showPayPage(String[] datas) {
        // Index layout: 1 server, 2 role uid, 4 role name, 5 level, 7 price, 8 product name, 9
        // vip, 10 order id, 15 product id. The array needs at least 16 entries.
        final String orderId = datas[10];
        final String roleUid = datas[2];
        final String roleName = datas[4];
        final String serverId = datas[1];
        final String roleLevel = datas[5];
        final String productName = datas[8];
        final String productId = datas[15];

        USDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PayParams params = new PayParams();
                params.setBuyNum(1); //购买商品数量
                // Coins, price and role level are parsed from strings, so non-numeric text throws
                // inside this main-thread task and no pay call is made.
                params.setCoinNum(Integer.valueOf(nowDiamond)); //游戏币数量
                // The extension field carries the game's own order id through the pay call.
                params.setExtension(orderId); //游戏自身订单号
                params.setPrice(Integer.parseInt(datas[7])); //商品价格
                params.setProductId(productId);//商品ID
                params.setProductDesc(productName);//商品描述
                params.setProductName(productName);//商品名称
                params.setRoleId(roleUid);//角色id
                params.setRoleLevel(Integer.valueOf(roleLevel));//角色等级
                params.setRoleName(roleName);//角色名称
                params.setServerId(serverId);//游戏里的区服id
                params.setServerName(serverName);//区服名称
                params.setVip(viplevel);//角色vip等级

                UPay.getInstance().pay(_app, params);
            }
        });
        return super.showPayPage(datas);
    }

    @Override
    public void onRestart() {

        // Every lifecycle method forwards to USDK first and then to the superclass.
        USDK.getInstance().onRestart();

        super.onRestart();
    }

    @Override
    public void onStart() {

        USDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    public void onResume() {

        USDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {

        USDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onStop() {

        USDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {

        USDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {

        USDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        USDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取sdk id
     *
     * @return sdk id
     */
    public int getSDKId() {
        // Always 0; it appears as sdk_id in the login message and in getValue.
        return 0;
    }

    /**
     * 获取sdk后缀
     *
     * @return sdk后缀
     */
    public String getSdkSuffix(String[] args) {
        return "ml";
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Log.d("USDK", "OnKeyDown:" + keyCode);
        // Exits through the SDK when it supports "exit"; otherwise it finishes the activity and
        // ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (UUser.getInstance().isSupport("exit")) {
                UUser.getInstance().exit();
            } else {
                _app.finish();
                System.exit(0);
            }
        }
        // Returns true for every key, so all key events are consumed here, not only back.
        return true;
    }

    public String hasUserCenter(String[] datas) {
        return "false";
    }

    public String hasLoginOut(String[] datas) {
        return "true";
    }

    /**
     * sdk登出
     *
     * @param datas 参数
     * @return 返回数据
     */
    public String loginOut(String[] datas) {
        print("###loginOut");

        // Tells the game about logout with code 149 and an empty message; no SDK logout call is
        // made here.
        KYPlatform.callback(149, "");

        return super.loginOut(datas);
    }


    @Override
    public String enterUserCenter(String[] datas) {
        // The user center path reopens the SDK login.
        return showLogin(datas);
    }

    /**
     * 退出游戏
     */
    @Override
    public void pressback(String[] datas) {
        Log.d("USDK", "OnBackPressed.");
        // USDK is notified before the exit decision, which then follows the same rule as
        // onKeyDown.
        USDK.getInstance().onBackPressed();
        if (UUser.getInstance().isSupport("exit")) {
            UUser.getInstance().exit();
        } else {
            _app.finish();
            System.exit(0);
        }
    }

    /**
     * Shows the SDK's exit flow when it is supported, and this class's own confirmation dialog
     * when it is not.
     */
    public void exit() {
        if (UUser.getInstance().isSupport("exit")) {
            USDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    UUser.getInstance().exit();
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(_app);

            builder.setTitle("退出确认");
            builder.setMessage("主公，现在还早，要不要再玩一会？");
            // Cancelable, so back or an outside tap closes the dialog without exiting.
            builder.setCancelable(true);

            builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
                // The positive button only dismisses the dialog; leaving the game is the neutral
                // button.
                public void onClick(DialogInterface dialog, int id) {
                    ;
                }
            });

            builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    _app.finish();
                    System.exit(0);
                }
            });

            builder.show();
        }
    }
}
