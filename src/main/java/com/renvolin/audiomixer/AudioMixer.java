/*
 * Decodes each input in full to 16-bit PCM, sums the inputs sample by sample into one buffer
 * shaped like the main input, then AAC-encodes that buffer into an MPEG-4 file. Callers add
 * inputs, call start to open them and create the codec and muxer, and then call processAsync. That
 * runs the mix on a new thread and reports progress and a final onEnd from there. Inputs are
 * resampled to the main input's rate by rounding the index down, mono is copied to every channel,
 * looping wraps an input to its start, and sums are clipped to the short range.
 */
package com.renvolin.audiomixer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Mixes the audio of several GeneralAudioInputs into one AAC file at outputPath. The main input sets
 * the length, rate and channels; each input plays from its start offset to its end offset (0: the
 * end), from its own beginning, looping when looping is enabled.
 */
public class AudioMixer {

    public enum MixingType {
        PARALLEL
    }

    public interface ProcessingListener {
        void onProgress(double progress);

        void onEnd();
    }

    private final String outputPath;
    /**
     * Each entry is opened by start, then released and removed by release, so the mixer keeps no
     * inputs after a run.
     */
    private final List<GeneralAudioInput> inputs = new ArrayList<>();
    private boolean loopingEnabled;
    private MixingType mixingType = MixingType.PARALLEL;
    private ProcessingListener processingListener;
    private MediaMuxer muxer;
    private MediaCodec encoder;

    public AudioMixer(String outputPath) {
        this.outputPath = outputPath;
    }

    public void addDataSource(GeneralAudioInput input) {
        inputs.add(input);
    }

    public void setLoopingEnabled(boolean loopingEnabled) {
        this.loopingEnabled = loopingEnabled;
    }

    public void setMixingType(MixingType mixingType) {
        this.mixingType = mixingType;
    }

    public void setProcessingListener(ProcessingListener processingListener) {
        this.processingListener = processingListener;
    }

    /**
     * Opens inputs in the order they were added; an IOException from any input or codec reaches
     * the caller of start.
     */
    public void start() throws IOException {
        for (GeneralAudioInput input : inputs) {
            input.open();
        }
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
    }

    public void processAsync() {
        // onProgress and onEnd are called on this new thread, not on the caller's thread.
        new Thread(this::process, "AudioMixer").start();
    }

    private void process() {
        try {
        // The first input is the default main input; the loop below replaces it with the last
        // input flagged mainInput.
        GeneralAudioInput main = inputs.get(0);
        short[][] pcm = new short[inputs.size()][];
        for (int n = 0; n < inputs.size(); n++) {
            pcm[n] = inputs.get(n).decode();
            if (inputs.get(n).mainInput) {
                main = inputs.get(n);
            }
        }
        int rate = main.sampleRate, channels = main.channels;
        // Rounds the main input down to whole frames: 1001 stereo samples give 1000 slots, which
        // is 500 frames.
        int[] mix = new int[pcm[inputs.indexOf(main)].length / channels * channels];
        int frames = mix.length / channels;
        for (int n = 0; n < inputs.size(); n++) {
            GeneralAudioInput input = inputs.get(n);
            int length = pcm[n].length / input.channels;
            // Offsets become frames at the mix rate: a start of 500000 microseconds at 44100 Hz is
            // frame 22050, and an end of 0 runs to the last frame.
            long from = input.startOffsetUs * rate / 1000000;
            long to = input.endOffsetUs > 0 ? Math.min(frames, input.endOffsetUs * rate / 1000000) : frames;
            for (long i = from; i < to; i++) {
                // Maps a mix frame to an input frame by the ratio of the rates, rounding down, and
                // counts from the input's own beginning. A 22050 Hz input in a 44100 Hz mix uses
                // each of its frames twice.
                long j = (i - from) * input.sampleRate / rate;
                // An empty input stops at once, which also keeps j % length from dividing by zero.
                // Otherwise an input stops at its end, or wraps to its start through j % length
                // when looping is enabled.
                if (j >= length && !loopingEnabled || length == 0) {
                    break;
                }
                for (int c = 0; c < channels; c++) {
                    // Math.min picks the input's last channel when it has fewer channels, so a
                    // mono input fills both sides of a stereo mix, and a stereo input in a mono
                    // mix adds only its first channel.
                    mix[(int) i * channels + c] += pcm[n][(int) (j % length) * input.channels + Math.min(c, input.channels - 1)];
                }
            }
        }
        ByteBuffer out = ByteBuffer.allocate(mix.length * 2).order(ByteOrder.nativeOrder());
        for (int value : mix) {
            // Sums stay in int and are clamped here, so 30000 + 10000 writes 32767; bytes go in
            // native order.
            out.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value)));
        }
        encode(out.array(), rate, channels);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Reached after success or a runtime exception alike, so the codecs are freed and
            // onEnd is called either way.
            release();
            processingListener.onEnd();
        }
    }

    private void encode(byte[] pcm, int rate, int channels) {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, channels);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // frameBytes is 2 bytes per sample times channels, offset counts the PCM bytes already
        // queued, and track stays -1 until the muxer has a track.
        int frameBytes = 2 * channels, offset = 0, track = -1;
        boolean inputDone = false;
        while (true) {
            if (!inputDone) {
                int in = encoder.dequeueInputBuffer(10000);
                if (in >= 0) {
                    ByteBuffer buffer = encoder.getInputBuffer(in);
                    // Copies whole frames only: with 4-byte stereo frames and 8191 bytes free,
                    // 8188 bytes are copied.
                    int size = Math.min(buffer.remaining() / frameBytes * frameBytes, pcm.length - offset);
                    buffer.put(pcm, offset, size);
                    // Once all the PCM is queued, the next buffer has size 0 and carries the
                    // end-of-stream flag.
                    inputDone = size == 0;
                    // The timestamp is the frames queued so far over the rate: 176400 bytes of
                    // stereo at 44100 Hz is 44100 frames, or 1000000 microseconds.
                    encoder.queueInputBuffer(in, 0, size, (long) (offset / frameBytes) * 1000000 / rate,
                            inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    offset += size;
                    processingListener.onProgress((double) offset / pcm.length);
                }
            }
            int out = encoder.dequeueOutputBuffer(info, 10000);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The track is added and the muxer started when the encoder reports its output
                // format, which comes before its first encoded sample.
                track = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
            } else if (out >= 0) {
                // Codec-config buffers and empty buffers are released without being written as
                // samples.
                if (info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    muxer.writeSampleData(track, encoder.getOutputBuffer(out), info);
                }
                encoder.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
        // muxer.stop finalises the file. The release below frees the inputs, encoder and muxer, so
        // the later release in process finds nothing left to free.
        muxer.stop();
        encoder.stop();
        release();
    }

    public void release() {
        for (GeneralAudioInput input : inputs) {
            input.release();
        }
        inputs.clear();
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
        if (muxer != null) {
            muxer.release();
            muxer = null;
        }
    }
}
