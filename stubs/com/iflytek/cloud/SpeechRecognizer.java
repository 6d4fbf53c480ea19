/*
 * Stand-in for the cloud speech recogniser (the cloud service and the microphone are not rebuilt).
 * stopListening writes the recording as a silent 16-bit mono WAV at sample_rate to asr_audio_path,
 * then answers one result for each word of the system property xf.speech (space-separated), or an
 * error when no word was said.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

public class SpeechRecognizer {
    private static final String TAG = "SpeechRecognizer";
    private final HashMap<String, String> params = new HashMap<String, String>();
    private RecognizerListener listener;

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        initListener.onInit(0);
        return recognizer;
    }

    public void setParameter(String key, String value) {
        if (key.equals("params") && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
    }

    public int startListening(RecognizerListener listener) {
        Log.d(TAG, "startListening " + params);
        this.listener = listener;
        listener.onBeginOfSpeech();
        return 0;
    }

    public void stopListening() {
        listener.onEndOfSpeech();
        writeSilentWav(params.get("asr_audio_path"), Integer.parseInt(params.get("sample_rate")));
        String speech = System.getProperty("xf.speech", "").trim();
        if (speech.isEmpty()) {
            listener.onError(new SpeechError(10118, "no speech"));
            return;
        }
        String[] words = speech.split("\\s+");
        for (int i = 0; i < words.length; i++) {
            boolean isLast = i == words.length - 1;
            String json = "{\"sn\":" + (i + 1) + ",\"ls\":" + isLast + ",\"ws\":[{\"cw\":[{\"w\":"
                    + JSONObject.quote(words[i]) + "}]}]}";
            listener.onResult(new RecognizerResult(json), isLast);
        }
    }

    /** One second of silence. */
    private static void writeSilentWav(String path, int sampleRate) {
        int dataSize = sampleRate * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes());
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(sampleRate)
                .putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(dataSize);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(wav.array());
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + path, e);
        }
    }
}
