/*
 * Callbacks that report an FFmpeg job: not available, failure, success with output file and
 * command type, progress text, and finish.
 */
package com.renvolin.interfaces;

import java.io.File;

public interface FFMpegCallback {

    void onNotAvailable(Exception error);

    void onFailure(Exception error);

    void onSuccess(File outputFile, String commandType);

    void onProgress(String message);

    void onFinish();

}
