/*
 * Exercises VideoRecordActivity on a simulated device with one front camera, a 1280 by 720
 * camcorder profile and all needed permissions granted. Two tests record through the GPU camera
 * recorder, taking over the renderer's surface creation that the GL thread would do: a full tap,
 * record, tap cycle must hand an .mp4 path to AddVideoActivity, and closing mid-recording must
 * open nothing. A third test backs MediaStore with an SQLite table to check the gallery sheet
 * lists videos only, newest first, and passes the chosen path on.
 */
package com.renvolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renvolin.R;
import com.renvolin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoRecordActivityTest {

    /**
     * Runs before every test, since the activity opens the camera and checks permissions in
     * onCreate.
     */
    @Before
    public void device() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // A high-quality profile for camera 0 at 1280 by 720 and 30 fps; without one the recorder
        // has no profile to read for the camera.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_HIGH, 2, 2, 30, 1280, 720, 2, 2, 128000, 1, 44100));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void recordsAClipAndHandsItToThePostScreen() throws Exception {
        VideoRecordActivity activity = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        // Robolectric has no EGL surface, so the GL thread never starts the renderer: play its part.
        FrameLayout wrap = activity.findViewById(R.id.wrap_view);
        // The recorder's GLSurfaceView is the first child of wrap_view; its renderer is taken by
        // reflection because the view exposes no getter.
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(wrap.getChildAt(0), "mRenderer");
        renderer.onSurfaceCreated(null, null);
        // The recorder opens the camera off the main thread once the surface exists, so the test
        // waits until its camera field is set.
        TestSupport.idleUntil(() -> ReflectionHelpers.getField(activity.getGpuCameraRecorder(), "camera") != null);

        View button = activity.findViewById(R.id.recordingButton);
        // The record button reacts to touch events rather than clicks, so tap sends a real down
        // and up pair.
        tap(button);
        assertEquals(View.GONE, activity.findViewById(R.id.video_property).getVisibility());
        // 2.5 s of main-looper time drives the progress updates that recording posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Only a lower bound of 240 is asserted, so the exact rate at which the bar grows can
        // vary.
        assertTrue(((ProgressBar) activity.findViewById(R.id.progressTopLine)).getProgress() >= 240);
        // A second tap stops recording, which must start AddVideoActivity with the saved clip's
        // path.
        tap(button);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddVideoActivity.class.getName(), next.getComponent().getClassName());
        File clip = new File(next.getStringExtra("path"));
        assertTrue(clip.getName().endsWith(".mp4"));
        // The file need not exist yet, but the folder it is written into must.
        assertTrue(clip.getParentFile().isDirectory());
        // The property panel hidden at the start of recording must be shown again once it stops.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_property).getVisibility());
    }

    @Test
    public void closingDuringARecordingOpensNoPostScreen() throws Exception {
        ActivityController<VideoRecordActivity> controller = Robolectric.buildActivity(VideoRecordActivity.class).setup();
        VideoRecordActivity activity = controller.get();
        FrameLayout wrap = activity.findViewById(R.id.wrap_view);
        ReflectionHelpers.<GLSurfaceView.Renderer>getField(wrap.getChildAt(0), "mRenderer").onSurfaceCreated(null, null);
        TestSupport.idleUntil(() -> ReflectionHelpers.getField(activity.getGpuCameraRecorder(), "camera") != null);
        tap(activity.findViewById(R.id.recordingButton));

        // Closing while recording, then pausing and stopping, must discard the clip; if stopping
        // recording still finished the file, a post screen would start.
        activity.findViewById(R.id.close_compose).performClick();
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void picksTheNewestVideoFromTheGallery() throws Exception {
        MediaStoreFiles files = new MediaStoreFiles();
        // Three rows with date_added 100, 300 and 200: the image has the newest date but must be
        // left out, and newer.mp4 must come before older.mp4.
        files.add("/sdcard/DCIM/older.mp4", "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 100);
        files.add("/sdcard/DCIM/photo.jpg", "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 300);
        files.add("/sdcard/DCIM/newer.mp4", "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 200);
        // Registered before the activity is built so the gallery's first query reaches this
        // provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, files);
        VideoRecordActivity activity = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();

        activity.findViewById(R.id.btn_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the gallery expands the bottom sheet in frame_container.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.findViewById(R.id.frame_container)).getState());
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Two items means the image row was filtered out.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.media_image).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/newer.mp4", next.getStringExtra("path"));
        shadowOf(Looper.getMainLooper()).idle();
        // After a pick the sheet is hidden once the main looper has run the posted change.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(activity.findViewById(R.id.frame_container)).getState());
    }

    /**
     * Both events share one down time and the up comes 50 ms later, which reads as a short tap at
     * (10, 10), not a long press.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** MediaStore's files table as far as the gallery reads it, in SQLite. */
    private static class MediaStoreFiles extends ContentProvider {
        /**
         * An in-memory database, since create is given a null factory and no path; it lives as
         * long as the provider.
         */
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        MediaStoreFiles() {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, width INTEGER, height INTEGER,"
                    + " duration INTEGER, media_type INTEGER, date_added INTEGER)");
        }

        /**
         * Fills width, height and duration with fixed values for every row so only path, type,
         * media type and date differ.
         */
        void add(String path, String mime, int mediaType, long dateAdded) {
            ContentValues row = new ContentValues();
            row.put("_data", path);
            row.put("mime_type", mime);
            row.put("width", 720);
            row.put("height", 1280);
            row.put("duration", 15000);
            row.put("media_type", mediaType);
            row.put("date_added", dateAdded);
            db.insert("files", null, row);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String id = uri.getLastPathSegment();
            // A URI ending in a number is treated as a lookup of one row by _id; any other URI
            // runs the caller's selection and sort order on the whole table.
            return id.matches("\\d+") ? db.query("files", projection, "_id = ?", new String[]{id}, null, null, null)
                    : db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
