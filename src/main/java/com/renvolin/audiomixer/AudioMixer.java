package com.renvolin.audiomixer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Mixes the audio of several GeneralAudioInputs into one AAC file at outputPath.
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
    private final List<GeneralAudioInput> inputs = new ArrayList<>();
    private boolean loopingEnabled;
    private MixingType mixingType = MixingType.PARALLEL;
    private ProcessingListener processingListener;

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

    public void start() throws IOException {
        throw new UnsupportedOperationException("issue 13: open decoders, encoder and muxer for " + outputPath);
    }

    public void processAsync() {
        throw new UnsupportedOperationException("issue 13: decode-mix-encode the inputs on a worker thread");
    }

    public void release() {
        inputs.clear();
    }
}
