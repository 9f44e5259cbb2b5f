package com.renvolin.utils;

import android.os.Environment;

import java.io.File;

/**
 * Paths for captured media: type 2 a video in Movies/Renvolin, otherwise a picture in Pictures/Renvolin.
 */
public class CameraHelper {

    public static String getOutputMediaFilePath(String name, int type, boolean createDirectory) {
        boolean video = type == 2;
        File directory = new File(Environment.getExternalStoragePublicDirectory(
                video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), "Renvolin");
        if (createDirectory) {
            directory.mkdirs();
        }
        return new File(directory, name + (video ? ".mp4" : ".jpg")).getAbsolutePath();
    }
}
