package com.renvolin.camera.camerarecorder;

/**
 * Events of GPUCameraRecorder: camera capabilities, recording start/end and camera release.
 */
public interface CameraRecordListener {

    void onGetFlashSupport(boolean flashSupport);

    void onRecordComplete();

    void onRecordStart();

    void onError(Exception exception);

    void onCameraThreadFinish();

    void onCameraBrightness(float minBrightness, float maxBrightness, float brightnessStep);

    void onVideoFileReady();

    void onCameraMaxZoom(float maxZoom);
}
