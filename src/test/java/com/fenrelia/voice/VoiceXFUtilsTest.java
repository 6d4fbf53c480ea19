/*
 * The voice job from the start: the game's calls to VoiceXFUtils, the recogniser's results parsed
 * by JsonParser, and callback 175 with the text.
 */
package com.fenrelia.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VoiceXFUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearSpeech() {
        System.clearProperty("xf.speech");
    }

    private String record() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        String amr = folder.getRoot() + "/v1.amr";
        VoiceXFUtils.StartXFVoiceWithPath(amr);
        VoiceXFUtils.StopXFVoic();
        assertTrue(new File(folder.getRoot(), "v1.wav").exists());
        byte[] start = Arrays.copyOf(Files.readAllBytes(new File(amr).toPath()), 6);
        assertArrayEquals("#!AMR\n".getBytes(), start);
        List<ShadowLog.LogItem> callbacks = ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG);
        assertEquals(1, callbacks.size());
        return callbacks.get(0).msg;
    }

    @Test
    public void recordingSendsTheWordsAndConvertsTheFile() throws Exception {
        System.setProperty("xf.speech", "今天 天气 好");
        assertEquals("KYPlatform.callback(175,\"今天天气好\")", record());
    }

    @Test
    public void nothingSaidStillConvertsAndSendsEmptyText() throws Exception {
        assertEquals("KYPlatform.callback(175,\"\")", record());
    }

    @Test
    public void parserJoinsTheFirstCandidateOfEachWord() {
        assertEquals("今天天气", JsonParser.parseIatResult("{\"sn\":1,\"ls\":false,\"ws\":["
                + "{\"cw\":[{\"w\":\"今天\"},{\"w\":\"金天\"}]},{\"cw\":[{\"w\":\"天气\"}]}]}"));
        assertEquals("", JsonParser.parseIatResult("not json"));
        assertEquals("", JsonParser.parseIatResult("{\"sn\":1}"));
    }
}
