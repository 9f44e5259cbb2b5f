/*
 * Collects video-editing settings through chained setters on an instance made by with(context),
 * and offers static helpers that create uniquely named .mp4 files under the app's external files
 * folders. Each setter stores one value and returns the same instance, so calls can be chained in
 * any order. The kept Context is also used to copy bundled fonts out of the assets folder.
 */
package com.renvolin.utils;

import android.content.Context;

import com.renvolin.interfaces.FFMpegCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoEditor {

    public static int VIDEO_TEXT = 5;
    public static int VIDEO_COMPRESSING = 6;
    public static int AUDIO_TRIM = 3;
    public static int VIDEO_AUDIO_MERGE = 4;

    private int type = 0;
    private File videoFile = null;
    private File audioFile = null;
    private String outputFilePath = "";
    private FFMpegCallback callback = null;
    private String text = "";
    private String colorCode = "";
    private String fontName = "";
    private String fontSize = "";
    Context context;
    /**
     * Names the file from the current time in yyyyMMdd_HHmmss form followed by the caller's
     * string; createTempFile adds random digits before .mp4, so calls within the same second still
     * get distinct files.
     */
    public static File createVideoFile(Context context, String timestamp) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = timeStamp + timestamp;
        File storageDir = context.getExternalFilesDir("video");

        // getExternalFilesDir can return null when external storage is unavailable, and
        // createTempFile then falls back to the system temp directory.
        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdirs();
        }

        File file = null;
        try {
            file = File.createTempFile(imageFileName, /* prefix */ ".mp4", /* suffix */ storageDir
                    /* directory */);
        } catch (IOException e) {
            // On failure the error is only printed and null is returned, so callers must check the
            // result.
            e.printStackTrace();
        }

        return file;
    }


    /**
     * Returns the same "video" folder that createVideoFile writes into, creating it first when
     * absent.
     */
    public static File getStorageDirectory(Context context) {
        File storageDir = context.getExternalFilesDir("video");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return storageDir;
    }



    public static VideoEditor with(Context context) {
        return new VideoEditor(context);
    }

    public VideoEditor(Context context) {
        this.context = context;
    }

    public VideoEditor setCallback(FFMpegCallback callback) {
        this.callback = callback;
        return this;
    }



    private String _xDelta, _yDelta;

    /**
     * Offsets are kept as strings exactly as passed, alongside the other text settings.
     */
    public VideoEditor setPosition(String xDelta,String yDelta){
        _xDelta = xDelta;
        _yDelta = yDelta;
        return this;
    }


    public VideoEditor setFontSize(String fontSize){
        this.fontSize = fontSize;
        return this;
    }

    public VideoEditor setFontName(String fontName) {
        this.fontName = fontName;
        return this;
    }

    public VideoEditor setColorCode(String colorCode) {
        this.colorCode = colorCode;
        return this;
    }

    public VideoEditor setTexts(String text) {
        this.text = text;
        return this;
    }

    public VideoEditor setType(int type) {
        this.type = type;
        return this;
    }

    public VideoEditor setAudioFile(File audioFile) {
        this.audioFile = audioFile;
        return this;
    }

    public VideoEditor setFile(File videoFile) {
        this.videoFile = videoFile;
        return this;
    }

    public VideoEditor setOutputPath(String outputFilePath) {
        this.outputFilePath = outputFilePath;
        return this;
    }


    // Copies a bundled font asset to external storage once and returns its path, or "" on failure.
    String addFileToFolder(String name) {
        InputStream inputStream;
        try {
            // The asset is opened before the folder is touched, so an unknown font name ends in
            // the empty-string return without creating anything.
            inputStream = context.getAssets().open("font/" + name);

            File fontFolder = context.getExternalFilesDir("font");
            if (!fontFolder.exists()) {
                fontFolder.mkdirs();
            }

            File fontFile = new File(fontFolder, name);
            // An existing file with this name is reused as is, without comparing it to the asset.
            if(fontFile.exists()){
                inputStream.close();
                return fontFile.getPath();
            }else{

                OutputStream os = new FileOutputStream(fontFile);
                try {
                    byte[] buff = new byte[1024];
                    int read;
                    // read returns -1 at end of stream, which ends the loop; each chunk of up to
                    // 1024 bytes is written as it arrives.
                    while ((read = inputStream.read(buff)) > 0) {
                        os.write(buff, 0, read);
                    }
                    os.close();
                } catch (IOException e) {
                    // Removing the partial copy keeps a truncated font from passing the exists
                    // check on a later call.
                    fontFile.delete();
                    throw e;
                } finally {
                    // Runs on success and failure alike, so the asset stream is closed either way;
                    // a second close of the output stream has no effect.
                    os.close();
                    inputStream.close();
                }
                return fontFile.getPath();
            }
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Same naming as createVideoFile but in the "MeTime" folder with no caller-supplied part;
     * returns null if creation fails.
     */
    public static File createVideo(Context context) {
        String randomName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = context.getExternalFilesDir("MeTime");
        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdirs();
        }

        File createdFile = null;
        try {
            createdFile = File.createTempFile(randomName, /* prefix */ ".mp4", /* suffix */ storageDir
                    /* directory */);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return createdFile;
    }
}
