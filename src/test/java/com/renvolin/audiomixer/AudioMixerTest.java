/*
 * Mixes two PCM tracks served by Robolectric's shadow extractor and checks the output file byte
 * for byte. The main input sets the output rate and length, and the effect input is limited to a
 * start and end window. The test registers both inputs, calls start() and then processAsync(), and
 * waits for the listener's onEnd before it reads the file.
 */
package com.renvolin.audiomixer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AudioMixerTest {

    @Test
    public void playsAnInputOnceInItsWindowAtTheMainRateAndClips() throws Exception {
        // Robolectric's own codecs pass samples through, so PCM tracks come out of the muxer as mixed.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("main.mp4"), format(8000), pcm(8000, 1000));
        // The effect is 400 samples at 4000 Hz, which is 0.1 s of sound and much shorter than its
        // 0.5 s window.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("effect.mp3"), format(4000), pcm(400, 32000));
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mixed.m4a");
        AudioMixer mixer = new AudioMixer(out.getPath());
        GeneralAudioInput main = new GeneralAudioInput("main.mp4");
        main.setMainInput(true);
        mixer.addDataSource(main);
        GeneralAudioInput effect = new GeneralAudioInput("effect.mp3");
        // The window runs from 0.25 s to 0.75 s, so at the 8000 Hz main rate the effect starts at
        // sample 2000.
        effect.setStartOffsetUs(250000);
        effect.setEndOffsetUs(750000);
        mixer.addDataSource(effect);
        CountDownLatch done = new CountDownLatch(1);
        mixer.setProcessingListener(new AudioMixer.ProcessingListener() {
            @Override
            public void onProgress(double progress) {
            }

            @Override
            public void onEnd() {
                done.countDown();
            }
        });
        mixer.start();
        mixer.processAsync();
        // onEnd counts the latch down; if that has not happened within 10 seconds, the assertion
        // fails.
        assertTrue(done.await(10, TimeUnit.SECONDS));

        ByteBuffer expected = ByteBuffer.wrap(pcm(8000, 1000)).order(ByteOrder.nativeOrder());
        // Resampled to 8000 Hz, the effect is 800 samples long and plays once instead of repeating
        // to fill its window, so only samples 2000 to 2799 change. There 1000 + 32000 = 33000
        // exceeds the 16-bit maximum and clips to 32767.
        for (int i = 2000; i < 2800; i++) {
            expected.putShort(i * 2, Short.MAX_VALUE);
        }
        assertArrayEquals(expected.array(), Files.readAllBytes(out.toPath()));
    }

    private static MediaFormat format(int rate) {
        return MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, 1);
    }

    /**
     * Builds a constant mono signal of the given length in native byte order, the same order the
     * expected buffer is built with.
     */
    private static byte[] pcm(int samples, int value) {
        ByteBuffer buffer = ByteBuffer.allocate(samples * 2).order(ByteOrder.nativeOrder());
        for (int i = 0; i < samples; i++) {
            buffer.putShort((short) value);
        }
        return buffer.array();
    }
}
