/*
 * Wraps a MediaExtractor and a MediaCodec decoder for one audio source, opened from a path or from
 * a Context, Uri and headers. open selects the first audio track and starts the decoder. decode
 * then drains the whole track into an interleaved short array and releases both, so each open
 * allows one decode. AudioMixer reads the package-private fields directly.
 */
package com.renvolin.audiomixer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

/**
 * One audio source for AudioMixer (Uri or path) with optional start/end offsets in microseconds.
 */
public class GeneralAudioInput {

    final Context context;
    final Uri uri;
    final Map<String, String> headers;
    /**
     * Non-null only with the path constructor; open uses the path when it is set, and otherwise
     * the Uri.
     */
    final String path;
    boolean mainInput;
    long startOffsetUs;
    /**
     * 0 means no end offset, and AudioMixer then mixes up to the main input's length.
     */
    long endOffsetUs;
    /**
     * Set from the track format in open, and overwritten in decode when the decoder reports its
     * output format.
     */
    int sampleRate;
    int channels;
    private MediaExtractor extractor;
    private MediaCodec decoder;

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

    /** Selects the first audio track and starts its decoder. */
    void open() throws IOException {
        extractor = new MediaExtractor();
        if (path != null) {
            extractor.setDataSource(path);
        } else {
            extractor.setDataSource(context, uri, headers);
        }
        // Only the first track whose MIME type starts with "audio/" is selected; any later audio
        // tracks are ignored.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                decoder = MediaCodec.createDecoderByType(mime);
                decoder.configure(format, null, null, 0);
                decoder.start();
                return;
            }
        }
        // Reached when no track is audio; no decoder is created in that case.
        throw new IOException("No audio track in " + (path != null ? path : uri));
    }

    /** Decodes the whole track to interleaved 16-bit PCM at sampleRate with channels channels. */
    short[] decode() {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        while (true) {
            if (!inputDone) {
                int in = decoder.dequeueInputBuffer(10000);
                if (in >= 0) {
                    int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                    // readSampleData returns a negative size at the end of input, and that buffer
                    // is queued empty with the end-of-stream flag.
                    inputDone = size < 0;
                    decoder.queueInputBuffer(in, 0, Math.max(size, 0), inputDone ? 0 : extractor.getSampleTime(),
                            inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    extractor.advance();
                }
            }
            int out = decoder.dequeueOutputBuffer(info, 10000);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The decoder's output rate and channel count can differ from the container's, and
                // the PCM follows the decoder's values.
                sampleRate = decoder.getOutputFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE);
                channels = decoder.getOutputFormat().getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            } else if (out >= 0) {
                byte[] chunk = new byte[info.size];
                ByteBuffer buffer = decoder.getOutputBuffer(out);
                // Copies info.size bytes starting at info.offset, the valid part of the output
                // buffer.
                buffer.position(info.offset);
                buffer.get(chunk);
                pcm.write(chunk, 0, chunk.length);
                decoder.releaseOutputBuffer(out, false);
                // The loop ends only when the decoder emits its end-of-stream buffer.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
        // The decoder and extractor are freed here, so decode cannot run again without another
        // open.
        release();
        // Bytes become native-order shorts, and an odd trailing byte is dropped: 4097 bytes give
        // 2048 samples.
        short[] samples = new short[pcm.size() / 2];
        ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.nativeOrder()).asShortBuffer().get(samples);
        return samples;
    }

    void release() {
        if (decoder != null) {
            decoder.release();
            decoder = null;
        }
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
    }
}
