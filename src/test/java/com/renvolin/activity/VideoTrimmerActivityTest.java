/*
 * Trims a 10 s fake video with VideoTrimmerActivity and checks that the saved file holds exactly
 * the chosen samples. DeviceExtractor makes ShadowMediaExtractor act like a device's extractor:
 * fixed-size samples 100 ms apart, a buffer limited to the sample read, and seeking by time. The
 * test fills each 1000-byte sample with its own index so any cut is easy to check.
 * VoiceOverActivityTest reuses the same shadow.
 */
package com.renvolin.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Looper;
import android.widget.TextView;

import com.renvolin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.renvolin.TestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/**
 * Installs DeviceExtractor in place of the plain MediaExtractor shadow for every test in the
 * class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoTrimmerActivityTest.DeviceExtractor.class)
public class VideoTrimmerActivityTest {

    @Test
    public void savesTheSelectedRangeAsAShorterFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // 100 samples of 1000 bytes; each byte holds its sample's index, so sample 20 is all 20s.
        byte[] clip = new byte[100 * 1000];
        for (int i = 0; i < clip.length; i++) {
            clip[i] = (byte) (i / 1000);
        }
        File file = new File(context.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(clip);
        }
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 320, 240);
        // The shadow's sample size is read from this key, so each sample is 1000 bytes and lasts
        // 100 ms, giving a 10 s clip.
        video.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1000);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), video, clip);

        VideoTrimmerActivity activity = Robolectric.buildActivity(VideoTrimmerActivity.class, new Intent().putExtra("path", file.getPath())).setup().get();
        // One second of main-looper time lets the activity finish loading the clip and its
        // thumbnails before a range is chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // What the trimmer view reports once its handles are dragged to 2 s and 5 s.
        activity.onSelectRangeStart();
        activity.onSelectRangeEnd(2000, 5000);
        // 2000 ms to 5000 ms is shown as 3 seconds.
        assertEquals("3 seconds selected", ((TextView) activity.findViewById(R.id.durationView)).getText().toString());
        activity.findViewById(R.id.ivSave).performClick();
        TestSupport.idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        byte[] trimmed = Files.readAllBytes(new File(shadowOf(activity).getResultIntent().getStringExtra("data")).toPath());
        // Samples 20 through 50, times 2.0 s to 5.0 s with both ends included, are kept: 31
        // samples, bytes 20000 to 50999.
        assertArrayEquals(Arrays.copyOfRange(clip, 20 * 1000, 51 * 1000), trimmed);
    }

    /**
     * The device's extractor as far as trimming and merging use it, on ShadowMediaExtractor's tracks: each sample is
     * KEY_MAX_INPUT_SIZE bytes and lasts 100 ms, the buffer holds just the sample read, and seekTo moves to a sample.
     */
    @Implements(MediaExtractor.class)
    public static class DeviceExtractor extends ShadowMediaExtractor {

        @Override
        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) {
            // Reads one whole sample into a scratch buffer, then copies it into the caller's
            // buffer at offset with position and limit around just that sample, as a device leaves
            // them.
            ByteBuffer sample = ByteBuffer.allocate(sampleSize());
            int size = super.readSampleData(sample, 0);
            // A size of 0 or less means no sample was read, and the caller's buffer is left as it
            // was.
            if (size > 0) {
                buffer.clear();
                buffer.position(offset);
                buffer.put(sample.array(), 0, size);
                buffer.limit(offset + size).position(offset);
            }
            return size;
        }

        @Implementation
        protected long getSampleTime() {
            // Turns the read position in bytes into microseconds: byte 20000 with 1000-byte
            // samples is sample 20, at 2,000,000 µs.
            return positions()[getSampleTrackIndex()] / sampleSize() * 100000L;
        }

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            // Rounds down to a whole sample: 2,050,000 µs gives sample 20 and read position 20000;
            // the mode argument is not used.
            positions()[getSampleTrackIndex()] = (int) (timeUs / 100000) * sampleSize();
        }

        private int sampleSize() {
            return getTrackFormat(getSampleTrackIndex()).getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
        }

        /**
         * The shadow's per-track read offsets in bytes, reached by reflection so seekTo can set
         * them and getSampleTime can read them.
         */
        private int[] positions() {
            return ReflectionHelpers.getField(this, "trackSampleReadPositions");
        }
    }
}
