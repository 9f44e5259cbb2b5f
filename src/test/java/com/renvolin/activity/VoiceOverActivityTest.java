/*
 * Tests VoiceOverActivity mixing a sound effect into a video's own audio and merging the result
 * back onto the video. Pass-through codecs stand in for AAC, so the mixed 16-bit samples reach the
 * output unchanged and can be compared. Because the mixer runs in an AsyncTask, its executor is
 * captured so the test can register the mixer's output with the extractor before letting the merge
 * run. A second test gives a video with no audio track and expects the progress dialog closed and
 * a failure toast.
 */
package com.renvolin.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.backend.Backend;
import com.renvolin.utils.Constant;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.VideoEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoTrimmerActivityTest.DeviceExtractor.class)
public class VoiceOverActivityTest {

    @Test
    public void mixesTheChosenEffectOverTheVideosSound() throws Exception {
        Backend backend = TestSupport.backend();
        TestSupport.signInAnonymously();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper preferences = PreferenceHelper.getInstance(context);
        // Set the same way in both tests before the activity starts.
        preferences.setCount(1);
        preferences.putString(GlobalValues.constBaseUrlLive, "127.0.0.1:" + backend.httpsPort() + "/");
        preferences.putString(GlobalValues.constLiveMetimeAudio, "audios/");
        preferences.putString(GlobalValues.constLiveMetimeAudioIcon, "icons/");
        Constant.init(context);
        // PCM stands in for AAC: the codecs pass samples through, so the mixed samples reach the file as they are.
        ShadowMediaCodec.CodecConfig pcm = new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in));
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC, pcm);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, pcm);
        // A 2 s clip: 20 video samples and 2 s of its own sound at 1000; the effect is 0.5 s at 2000.
        byte[] frames = new byte[20 * 1000];
        Arrays.fill(frames, (byte) 7);
        File file = new File(context.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(frames);
        }
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 320, 240);
        video.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1000);
        video.setLong(MediaFormat.KEY_DURATION, 2000000);
        // Registers the same tracks under the plain path and the file URI, since the activity may
        // open the clip either way.
        for (DataSource source : List.of(DataSource.toDataSource(file.getPath()), DataSource.toDataSource(context, Uri.fromFile(file)))) {
            ShadowMediaExtractor.addTrack(source, video, frames);
            // 16000 samples at 8000 Hz mono is 2 s, each sample holding 1000.
            ShadowMediaExtractor.addTrack(source, audio(), pcm(16000, 1000));
        }
        // The duration is also given to the metadata retriever, which reports it in milliseconds.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        List<Runnable> background = new CopyOnWriteArrayList<>();
        // AsyncTasks are queued in background instead of running, so the test chooses when the
        // merge starts.
        ShadowPausedAsyncTask.overrideExecutor(background::add);

        VoiceOverActivity activity = Robolectric.buildActivity(VoiceOverActivity.class, new Intent().putExtra("path", file.getPath())).setup().get();
        RecyclerView effects = activity.findViewById(R.id.recyclerView);
        TestSupport.idleUntil(() -> effects.findViewHolderForAdapterPosition(0) != null);
        // The effect's file path is known only once the effect list has loaded; its track is 4000
        // samples (0.5 s at 8000 Hz), each 2000.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(activity.data.get(0).getCompletePath()), audio(), pcm(4000, 2000));
        effects.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.btnDone).performClick();
        // Done has mixed and queued the merge task; nothing merges until the queued runnable is
        // run.
        TestSupport.idleUntil(() -> !background.isEmpty());
        // The device's extractor would read the mixer's file; the shadow one is handed its bytes.
        String mixed = VideoEditor.getStorageDirectory(activity).getAbsolutePath() + "/audio_mixer_output.mp3";
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(mixed), audio(), Files.readAllBytes(new File(mixed).toPath()));
        // Runs the first queued task, the merge, with the mixed audio now readable by the shadow
        // extractor.
        background.get(0).run();
        TestSupport.idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        byte[] merged = Files.readAllBytes(new File(shadowOf(activity).getResultIntent().getStringExtra("data")).toPath());
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(frames);
        // The expected file is the unchanged video bytes followed by 16000 samples of 3000, so the
        // effect's 2000 must be added to the sound's 1000 across the whole 2 s.
        expected.write(pcm(16000, 3000));
        // Compares only the prefix of that length, so any bytes the merge writes after it are not
        // checked.
        assertArrayEquals(expected.toByteArray(), Arrays.copyOf(merged, expected.size()));
    }

    @Test
    public void aVideoWithoutSoundEndsTheMixingWithAMessage() throws Exception {
        Backend backend = TestSupport.backend();
        TestSupport.signInAnonymously();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper preferences = PreferenceHelper.getInstance(context);
        preferences.setCount(1);
        preferences.putString(GlobalValues.constBaseUrlLive, "127.0.0.1:" + backend.httpsPort() + "/");
        Constant.init(context);
        File file = new File(context.getCacheDir(), "silent.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1000]);
        }
        // Only a video track is registered, so the mixer finds no sound to mix with.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, Uri.fromFile(file)), MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[1000]);

        VoiceOverActivity activity = Robolectric.buildActivity(VoiceOverActivity.class, new Intent().putExtra("path", file.getPath())).setup().get();
        RecyclerView effects = activity.findViewById(R.id.recyclerView);
        TestSupport.idleUntil(() -> effects.findViewHolderForAdapterPosition(0) != null);
        effects.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.btnDone).performClick();

        // The progress dialog shown for mixing must already be dismissed when the failure is
        // reported.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Unable to start audio mixing", ShadowToast.getTextOfLatestToast());
    }

    private static MediaFormat audio() {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1);
        // Gives the shadow 1600-byte samples: 800 two-byte values, 100 ms at 8000 Hz mono.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1600);
        return format;
    }

    private static byte[] pcm(int samples, int value) {
        // Two bytes per sample in native byte order, each sample set to value.
        ByteBuffer buffer = ByteBuffer.allocate(samples * 2).order(ByteOrder.nativeOrder());
        for (int i = 0; i < samples; i++) {
            buffer.putShort((short) value);
        }
        return buffer.array();
    }
}
