/*
 * Reports camera setup: success, or failure with an error message.
 */
package com.renvolin.lenses;

public interface CameraGrabberListener {
    void onCameraInitialized();

    void onCameraError(String errorMessage);
}
