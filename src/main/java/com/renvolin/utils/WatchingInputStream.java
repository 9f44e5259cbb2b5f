/*
 * Wraps another input stream and counts the bytes read through it as a percentage of a size given
 * at construction. Each read updates GlobalValues.videoUploadPercentageUpdateCounts and logs the
 * value, while the optional listener hears only of gains of ten points or more; other stream
 * operations pass straight through.
 */
package com.renvolin.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class WatchingInputStream extends InputStream {

    public interface OnProgressListener {

        void onProgress(int progress, Object tag);

    }

    private final InputStream wrappedInputStream;
    private final long size;
    private final Object tag;
    private long counter;
    private OnProgressListener listener;
    private long lastPercent;
    Context context;

    public WatchingInputStream(InputStream aWrappedInputStream, long aSize, Object aTag) {
        this.wrappedInputStream = aWrappedInputStream;
        this.size = aSize;
        this.tag = aTag;
    }

    public void setOnProgressListener(OnProgressListener l) {
        listener = l;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public int read() throws IOException {
        // The byte is counted before delegating, so this call's progress already includes it.
        counter++;
        check();
        return wrappedInputStream.read();
    }

    @Override
    public int read(byte[] b) throws IOException {
        int res = wrappedInputStream.read(b);
        // End of stream (-1) or zero leaves the counter unchanged.
        if (res > 0) {
            counter += res;
        }
        check();
        return res;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int res = wrappedInputStream.read(b, off, len);
        if (res > 0) {
            counter += res;
        }
        check();
        return res;
    }

    // Publishes the upload percentage and notifies the listener every 10 percent.
    private void check() {
        // A zero size reports 100 rather than dividing by zero; for size 1000 and counter 250 the
        // result is 25.
        int currentPercent = size == 0 ? 100 : (int) ((counter * 100) / size);

        Log.e("BlobManager","    percent: "+currentPercent);

        GlobalValues.videoUploadPercentageUpdateCounts = currentPercent;

        // Steps count from the last reported value: from 0, reaching 25 notifies and stores 25, so
        // the next notice needs 35.
        if (currentPercent - lastPercent >= 10 ) {
            lastPercent = currentPercent;
            if (listener != null) {
                listener.onProgress(currentPercent, tag);
            }
        }
    }

    @Override
    public void close() throws IOException {
        wrappedInputStream.close();
    }

    @Override
    public int available() throws IOException {
        return wrappedInputStream.available();
    }

    @Override
    public void mark(int readlimit) {
        wrappedInputStream.mark(readlimit);
    }

    @Override
    public synchronized void reset() throws IOException {
        wrappedInputStream.reset();
    }

    @Override
    public boolean markSupported() {
        return wrappedInputStream.markSupported();
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipped bytes are not counted and do not move the percentage.
        return wrappedInputStream.skip(n);
    }

}
