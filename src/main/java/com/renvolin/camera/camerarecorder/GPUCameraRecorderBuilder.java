/*
 * Gathers the options for a GPUCameraRecorder and hands them to its constructor in build(). The
 * activity and GLSurfaceView are fixed when the builder is created. Each setter overwrites one
 * field and returns the same builder so calls can be chained. Without setters the recorder gets
 * the back lens, unmuted audio and no listener.
 */
package com.renvolin.camera.camerarecorder;

import android.app.Activity;
import android.opengl.GLSurfaceView;

/**
 * Collects the settings of a GPUCameraRecorder; each setter returns this so calls can be chained.
 */
public class GPUCameraRecorderBuilder {

    private final Activity activity;
    private final GLSurfaceView glSurfaceView;
    private CameraRecordListener cameraRecordListener;
    /**
     * Back camera unless lensFacing is called.
     */
    private LensFacing lensFacing = LensFacing.BACK;
    private boolean mute = false;

    public GPUCameraRecorderBuilder(Activity activity, GLSurfaceView glSurfaceView) {
        this.activity = activity;
        this.glSurfaceView = glSurfaceView;
    }

    public GPUCameraRecorderBuilder cameraRecordListener(CameraRecordListener cameraRecordListener) {
        this.cameraRecordListener = cameraRecordListener;
        return this;
    }

    public GPUCameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    public GPUCameraRecorderBuilder mute(boolean mute) {
        this.mute = mute;
        return this;
    }

    /**
     * Each call creates a new recorder from the current values, so setter calls made afterwards do
     * not reach recorders already built.
     */
    public GPUCameraRecorder build() {
        return new GPUCameraRecorder(activity, glSurfaceView, cameraRecordListener, lensFacing, mute);
    }
}
