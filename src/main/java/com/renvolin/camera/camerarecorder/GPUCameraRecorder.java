/*
 * Shows a preview from the legacy Camera API through a GLSurfaceView and records it with
 * MediaRecorder. The constructor picks the camera and its orientations, starts a handler thread
 * and installs a renderer. Once the GL surface exists, the renderer creates an external texture
 * and a SurfaceTexture, then posts openCamera to that thread, which starts the preview into it.
 * Each new camera frame requests one render, and onDrawFrame draws that frame to the view. start
 * and stop lend the camera to MediaRecorder and take it back, and release closes the camera on its
 * own thread before notifying the listener on the main thread.
 */
package com.renvolin.camera.camerarecorder;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Camera preview in a GLSurfaceView (camera on its own thread) recorded with MediaRecorder.
 */
public class GPUCameraRecorder {

    /**
     * Passes positions through unchanged and applies the SurfaceTexture's transform matrix to the
     * texture coordinates.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTexCoord;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTexCoord = (uTexMatrix * aTexCoord).xy;\n" +
            "}\n";
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTexCoord);\n" +
            "}\n";
    /**
     * Four vertices given as x, y, u, v: the clip-space corners -1..1 paired with the texture
     * corners 0..1, drawn as a triangle strip that covers the whole view.
     */
    private static final float[] VERTICES = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};

    private final GLSurfaceView glSurfaceView;
    private final CameraRecordListener listener;
    private final boolean mute;
    /**
     * Opening and releasing the camera run on this thread, through cameraHandler.
     */
    private final HandlerThread cameraThread = new HandlerThread("CameraThread");
    private final Handler cameraHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final float[] texMatrix = new float[16];
    private final FloatBuffer vertices = ByteBuffer.allocateDirect(VERTICES.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer().put(VERTICES);
    private int cameraId;
    private int orientation;
    private int displayOrientation;
    private boolean mirror;
    /**
     * Volatile because openCamera sets it on the camera thread, while start, stop, setZoom and the
     * focus method read it on the caller's thread.
     */
    private volatile Camera camera;
    private SurfaceTexture surfaceTexture;
    private MediaRecorder mediaRecorder;
    private int program;
    private int textureId;

    GPUCameraRecorder(Activity activity, GLSurfaceView glSurfaceView, CameraRecordListener listener,
                      LensFacing lensFacing, boolean mute) {
        this.glSurfaceView = glSurfaceView;
        this.listener = listener;
        this.mute = mute;
        // If no camera has the wanted facing, cameraId keeps its default of 0.
        int facing = lensFacing == LensFacing.FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        Camera.getCameraInfo(cameraId, info);
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        mirror = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // orientation is the recording hint and displayOrientation the preview rotation. A front
        // camera adds the display rotation and mirrors: a sensor at 270 with the display at 90
        // gives 0 for both. A back camera subtracts it: a sensor at 90 with the display at 270
        // gives 180 for both.
        orientation = mirror ? (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360;
        displayOrientation = mirror ? (360 - (info.orientation + degrees) % 360) % 360 : (info.orientation - degrees + 360) % 360;

        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                // The texture is bound as GL_TEXTURE_EXTERNAL_OES, the target that SurfaceTexture
                // fills with camera frames.
                textureId = textures[0];
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                program = GLES20.glCreateProgram();
                GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
                GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
                GLES20.glLinkProgram(program);
                // Created on the GL thread, so updateTexImage in onDrawFrame runs with the same GL
                // context.
                surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture st) {
                        // With RENDERMODE_WHEN_DIRTY set below, each camera frame triggers one
                        // draw.
                        GPUCameraRecorder.this.glSurfaceView.requestRender();
                    }
                });
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The camera opens only after surfaceTexture exists, because openCamera
                        // sets it as the preview target.
                        openCamera();
                    }
                });
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                GLES20.glViewport(0, 0, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                // Latches the newest camera frame into the texture and fetches the coordinate
                // transform that goes with it.
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(texMatrix);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                GLES20.glUseProgram(program);
                GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
                int position = GLES20.glGetAttribLocation(program, "aPosition");
                int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
                // Both attributes read the same buffer with a 16-byte stride, positions from float
                // 0 and texture coordinates from float 2.
                vertices.position(0);
                GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, vertices);
                GLES20.glEnableVertexAttribArray(position);
                vertices.position(2);
                GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, vertices);
                GLES20.glEnableVertexAttribArray(texCoord);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            }
        });
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private void openCamera() {
        // Runs on the camera thread. camera is assigned only after the preview starts, so other
        // methods see either null or a camera that is previewing.
        Camera opened = null;
        try {
            opened = Camera.open(cameraId);
            opened.setDisplayOrientation(displayOrientation);
            Camera.Parameters parameters = opened.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                opened.setParameters(parameters);
            }
            opened.setPreviewTexture(surfaceTexture);
            opened.startPreview();
            camera = opened;
            listener.onGetFlashSupport(parameters.getSupportedFlashModes() != null);
            // Zoom ratios are in hundredths, so 400 at the highest index is reported as 4.0; a
            // camera without zoom reports 1.
            listener.onCameraMaxZoom(parameters.isZoomSupported() ? parameters.getZoomRatios().get(parameters.getMaxZoom()) / 100f : 1f);
            listener.onCameraBrightness(parameters.getMinExposureCompensation(), parameters.getMaxExposureCompensation(),
                    parameters.getExposureCompensationStep());
        } catch (Exception e) {
            // A camera that was opened but not yet stored is released here; once it is stored,
            // release() frees it. The listener calls in this method run on the camera thread.
            if (opened != null && camera != opened) {
                opened.release();
            }
            listener.onError(e);
        }
    }

    public void start(String filePath) {
        try {
            // The QUALITY_HIGH profile of the selected camera supplies the frame rate, size and
            // bit rates.
            CamcorderProfile profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
            // Unlocked so MediaRecorder can take the camera; stop and the failure path below lock
            // it again.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            // When muted, neither an audio source nor an audio encoder is set, so the file holds
            // video only.
            if (!mute) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            }
            // MediaRecorder needs its sources set before the output format and its encoders after
            // it, and this order follows that.
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoFrameRate(profile.videoFrameRate);
            mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
            mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (!mute) {
                mediaRecorder.setAudioEncodingBitRate(profile.audioBitRate);
                mediaRecorder.setAudioChannels(profile.audioChannels);
                mediaRecorder.setAudioSamplingRate(profile.audioSampleRate);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.setOrientationHint(orientation);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            listener.onRecordStart();
        } catch (Exception e) {
            // Frees a partly set-up recorder and takes the camera back for this process.
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
                camera.lock();
            }
            listener.onError(e);
        }
    }

    public void stop() {
        if (mediaRecorder == null) return;
        boolean recorded = true;
        try {
            // MediaRecorder.stop throws when no valid data was recorded, for example when stop
            // follows start at once; onError then fires and the completion callbacks do not.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
            listener.onError(e);
        }
        // The recorder is freed and the camera relocked whether or not stop succeeded.
        mediaRecorder.release();
        mediaRecorder = null;
        camera.lock();
        if (recorded) {
            listener.onRecordComplete();
            listener.onVideoFileReady();
        }
    }

    public void release() {
        // The camera is shut down on its own thread. quitSafely below still lets this queued task
        // run before the looper ends, and onCameraThreadFinish reaches the listener on the main
        // thread.
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCameraThreadFinish();
                    }
                });
            }
        });
        cameraThread.quitSafely();
    }

    public void setZoom(float zoom) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        List<Integer> ratios = parameters.getZoomRatios();
        int index = 0;
        // zoom is a multiplier, compared in hundredths, and the loop picks the largest index whose
        // ratio does not exceed the request. Ratios 100, 150, 200 and 300 with a zoom of 2.5 give
        // index 2, which is 2x.
        while (index < parameters.getMaxZoom() && ratios.get(index + 1) <= zoom * 100) {
            index++;
        }
        parameters.setZoom(index);
        camera.setParameters(parameters);
    }

    public void changeManualFocusPoint(float eventX, float eventY, int viewWidth, int viewHeight) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() == 0) return;
        // Builds the map from camera area coordinates (-1000..1000 on both axes) to view pixels:
        // mirror for the front camera, rotate by the preview rotation, scale 2000 units to the
        // view size and move the origin to the view centre. Its inverse carries the touch back
        // into camera coordinates.
        Matrix matrix = new Matrix();
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
        matrix.invert(matrix);
        float[] point = {eventX, eventY};
        matrix.mapPoints(point);
        // Clamped to ±900 so the 200-unit box around the point stays inside -1000..1000; a tap at
        // the view centre gives the box -100..100.
        int x = Math.max(-900, Math.min(900, (int) point[0]));
        int y = Math.max(-900, Math.min(900, (int) point[1]));
        parameters.setFocusAreas(Collections.singletonList(new Camera.Area(new Rect(x - 100, y - 100, x + 100, y + 100), 1000)));
        // Auto focus mode together with autoFocus starts one focus scan on the new area, and the
        // null callback ignores its result.
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(parameters);
        camera.autoFocus(null);
    }
}
