package com.renvolin.audiomixer;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * One audio source for AudioMixer (Uri or path) with optional start/end offsets in microseconds.
 */
public class GeneralAudioInput {

    final Context context;
    final Uri uri;
    final Map<String, String> headers;
    final String path;
    boolean mainInput;
    long startOffsetUs;
    long endOffsetUs;

    public GeneralAudioInput(Context context, Uri uri, Map<String, String> headers) {
        this.context = context;
        this.uri = uri;
        this.headers = headers;
        this.path = null;
    }

    public GeneralAudioInput(String path) {
        this.context = null;
        this.uri = null;
        this.headers = null;
        this.path = path;
    }

    public void setMainInput(boolean mainInput) {
        this.mainInput = mainInput;
    }

    public void setStartOffsetUs(long startOffsetUs) {
        this.startOffsetUs = startOffsetUs;
    }

    public void setEndOffsetUs(long endOffsetUs) {
        this.endOffsetUs = endOffsetUs;
    }
}
