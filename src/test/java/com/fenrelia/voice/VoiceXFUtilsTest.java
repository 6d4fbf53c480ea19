/*
 * The voice job from the start: the game's calls to VoiceXFUtils, the recogniser's results parsed
 * by JsonParser, and callback 175 with the text.
 */
package com.fenrelia.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class VoiceXFUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private String amr;

    @After
    public void clearSpeech() {
        // The spoken words are a JVM-wide property, so each test clears them.
        System.clearProperty("xf.speech");
    }

    /** Records into a folder whose name holds "am". */
    private String record() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The recording goes to game/v1.amr; the tests look for the recogniser's WAV beside it as
        // game/v1.wav.
        amr = folder.newFolder("game") + "/v1.amr";
        VoiceXFUtils.StartXFVoiceWithPath(amr);
        VoiceXFUtils.StopXFVoic();
        List<ShadowLog.LogItem> callbacks = ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG);
        // Exactly one callback for the whole recording, however many results the recogniser gives.
        assertEquals(1, callbacks.size());
        return callbacks.get(0).msg;
    }

    @Test
    public void recordingSendsTheWordsAndConvertsTheFile() throws Exception {
        // The device's AMR encoder; Robolectric's codec passes the samples through.
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AMR_NB);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("amrnb").setIsEncoder(true)
                .setCapabilities(CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                        .build()).build());
        // Three words give three results, and their text is joined with no spaces into 今天天气好.
        System.setProperty("xf.speech", "今天 天气 好");
        assertEquals("KYPlatform.callback(175,\"今天天气好\")", record());
        byte[] wav = Files.readAllBytes(new File(folder.getRoot(), "game/v1.wav").toPath());
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // The AMR file must equal this 6-byte header followed by every byte of the WAV, its
        // 44-byte header included.
        expected.write("#!AMR\n".getBytes());
        expected.write(wav);
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(new File(amr).toPath()));
    }

    @Test
    public void nothingSaidSendsEmptyTextAndAFailedConversionLeavesNoAmr() throws Exception {
        // With no words said the recogniser reports an error and the game still gets 175 with
        // empty text; this test registers no AMR encoder, so the WAV exists but no AMR is written.
        assertEquals("KYPlatform.callback(175,\"\")", record());
        assertTrue(new File(folder.getRoot(), "game/v1.wav").exists());
        assertFalse(new File(amr).exists());
    }

    @Test
    public void parserJoinsTheFirstCandidateOfEachWord() {
        // Only the first candidate of each word counts: 金天 is ignored.
        assertEquals("今天天气", JsonParser.parseIatResult("{\"sn\":1,\"ls\":false,\"ws\":["
                + "{\"cw\":[{\"w\":\"今天\"},{\"w\":\"金天\"}]},{\"cw\":[{\"w\":\"天气\"}]}]}"));
        // Text that is not JSON, and JSON without ws, both give empty text.
        assertEquals("", JsonParser.parseIatResult("not json"));
        assertEquals("", JsonParser.parseIatResult("{\"sn\":1}"));
    }
}
