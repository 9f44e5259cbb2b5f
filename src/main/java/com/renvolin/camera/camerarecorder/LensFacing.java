package com.renvolin.camera.camerarecorder;

/**
 * Which camera the recorder opens.
 */
public enum LensFacing {
    FRONT,
    BACK
}
