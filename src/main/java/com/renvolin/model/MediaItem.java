/*
 * Describes one picked media file by path, MIME type and pixel size, all fixed at construction;
 * only duration can change, and it stays 0 until setDuration is called.
 */
package com.renvolin.model;

/**
 * One picked media file from MediaStore; duration in milliseconds.
 */
public class MediaItem {

    private final String path;
    private final String mime;
    private final int width;
    private final int height;
    private int duration;

    public MediaItem(String path, String mime, int width, int height) {
        this.path = path;
        this.mime = mime;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
