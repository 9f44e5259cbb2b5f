// Stand-in for PRDownloader (not served here): HTTP downloads to a file on a background thread.
package com.downloader;

import android.content.Context;
import android.os.Handler;

import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {

    public static Handler mainHandler;

    public static void initialize(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
