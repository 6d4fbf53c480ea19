/*
 * Records speech through the static recognizer and turns the result into text and an AMR file.
 * initRecognizer must run first, because every other entry point uses mIat without checking it.
 * StartXFVoiceWithPath sets the recognizer to save the audio as a WAV file next to the requested
 * AMR path, then starts listening. mRecognizerListener builds up partial results in mIatResults
 * and xfString. When the last result or an error arrives, it converts the WAV file to AMR and
 * reports the text through KYPlatform.callback(175, ...).
 */
package com.fenrelia.voice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.fenrelia.KYPlatform;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceXFUtils {

  private static String mEngineType = "cloud"; // 设置默认识别模式
  private static SharedPreferences mSharedPreferences;// 缓存
  /**
   * Keyed by each result's sn field, so results join in arrival order and a repeated sn replaces
   * its text in place.
   */
  private static HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
  private static SpeechRecognizer mIat; // 语音识别对象
  private static final byte header[] = { 0x23, 0x21, 0x41, 0x4d, 0x52, 0x0A }; // AMR文件头 "#!AMR\n"
  private static int ret = 0; // 函数调用返回值

  public static void StartXFVoiceWithPath(String Voicepath) {

    // The AMR path is kept in a static field, so a second call before the first finishes changes
    // where the first conversion writes.
    xfPathAmr = Voicepath;
    mIatResults.clear();
    xfString = "";

    // Keeps everything before the first ".am"; for example, "/sdcard/v1.amr" becomes "/sdcard/v1",
    // and then "/sdcard/v1.wav".
    String pPath = Voicepath.split("\\.am")[0];
    xfPath = pPath + ".wav";
    Log.d(KYPlatform.TAG, "录音文件路径为：" + xfPath);

    setParam(xfPath);
    // A non-zero ret means listening did not start, so no callback will follow for this call.
    ret = mIat.startListening(mRecognizerListener);
    if (ret != 0) {

      Log.d(KYPlatform.TAG, "听写失败,错误码："+ret);
    } else {

      Log.d(KYPlatform.TAG,"听写中");
    }
  }

  public  static Boolean StopXFVoic() {
    mIat.stopListening();
    return true;
  }

  private static SharedPreferences getSharedPreferences(String name, int mode) {
    return null;
  }

  public static void initRecognizer(Context context,String XFID) {

    String appid = "appid=" + XFID;

    SpeechUtility.createUtility(context, appid);

    // The init result arrives later through mInitListener, which only logs it.
    mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
    mSharedPreferences = getSharedPreferences("com.iflytek.setting", Context.MODE_PRIVATE);
  }

  private static InitListener mInitListener = new InitListener() {

    @Override
    public void onInit(int code) {

      Log.d(KYPlatform.TAG, "SpeechRecognizer init() code = " + code);
      if (code != 0) {

        Log.d(KYPlatform.TAG, "初始化失败，错误码：" + code);
      }
    }
  };

  private static RecognizerListener mRecognizerListener = new RecognizerListener() {

    @Override
    public void onBeginOfSpeech() {

      Log.d(KYPlatform.TAG, "开始说话");
      // Clears only the combined text; mIatResults is cleared in StartXFVoiceWithPath.
      xfString = "";
    }

    @Override
    public void onError(SpeechError error) {

      Log.d(KYPlatform.TAG, error.getPlainDescription(true));

      // On an error, the WAV file is still converted and whatever text has built up so far is
      // reported, possibly empty.
      systemWav2Amr(xfPath, xfPathAmr);
      KYPlatform.callback(175, xfString);
    }

    @Override
    public void onEndOfSpeech() {

      Log.d(KYPlatform.TAG, "结束说话");
    }

    @Override
    public void onResult(RecognizerResult results, boolean isLast) {

      collectResult(results);

      // Partial results only update xfString; conversion and the callback wait for the last one.
      if (isLast) {
        // 最后的结果
        systemWav2Amr(xfPath, xfPathAmr);
        KYPlatform.callback(175, xfString);

      }
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {

      Log.d(KYPlatform.TAG, "当前正在说话，音量大小：" + volume);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {}
  };

  private static String xfString = "";
  private static String xfPath = "";
  private static String xfPathAmr = "";

  /**
   * 参数设置
   * 
   * @param pPath 录音文件保存路径
   */
  public static void setParam(String pPath) {

    // Passing null clears earlier parameters before the new ones are set.
    mIat.setParameter("params", null);

    mIat.setParameter("engine_type", mEngineType);

    mIat.setParameter("result_type", "json");


    mIat.setParameter("sample_rate", "8000");

    mIat.setParameter("language", "zh_cn");

    mIat.setParameter("audio_format", "wav");


    // Sets where the recognizer saves the WAV file that systemWav2Amr reads later.
    mIat.setParameter("asr_audio_path", pPath);
    Log.d(KYPlatform.TAG, "###xunfeipath" + pPath);
  }

  private static void collectResult(RecognizerResult results) {

    String text = JsonParser.parseIatResult(results.getResultString());

    String sn = null;
    // 读取json结果中的sn字段
    try {
      JSONObject resultJson = new JSONObject(results.getResultString());
      // optString gives an empty string when sn is missing; if parsing fails, sn stays null and
      // becomes the map key.
      sn = resultJson.optString("sn");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    mIatResults.put(sn, text);

    StringBuffer resultBuffer = new StringBuffer();
    // Rebuilds the whole text on every result, so xfString always holds every segment so far.
    for (String key : mIatResults.keySet()) {
      resultBuffer.append(mIatResults.get(key));
    }

    xfString = resultBuffer.toString();
  }

  public static void systemWav2Amr(String wavFile, String amrFile) {

    try (FileInputStream fis = new FileInputStream(wavFile);
        FileOutputStream fos = new FileOutputStream(amrFile)) {
      // Reached by reflection because AmrInputStream is not in the public API; it encodes the WAV
      // stream as it is read.
      Class AmrInputStream = Class.forName("android.media.AmrInputStream"); // hide类引用
      Method[] methods = AmrInputStream.getMethods(); // 相应方法
      fos.write(header); // 写入AMR文件头
      Constructor con = AmrInputStream.getConstructor(InputStream.class); // AmrInputStream构造方法
      Object obj = con.newInstance(fis); // 实例化AmrInputStream
      for (Method m : methods) {
        Class paramTypes[] = m.getParameterTypes(); // 取得方法的参数类型
        // Uses the first read overload that takes three arguments, and copies 1024-byte chunks
        // until it returns -1; it returns 0 while the encoder has no output ready.
        if ("read".equals(m.getName()) && paramTypes.length == 3) {
          byte buffer[] = new byte[1024];
          int len = 0;
          while ((len = (Integer) m.invoke(obj, buffer, 0, buffer.length)) >= 0) { // 调用read
            fos.write(buffer, 0, len);
          }
          break;
        }
      }
      for (Method m : methods) { // 关闭文件
        if ("close".equals(m.getName())) {
          m.invoke(obj);
          break;
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      // No partial or earlier AMR file is left at the path when the conversion fails.
      new File(amrFile).delete();
    }

  }

}
