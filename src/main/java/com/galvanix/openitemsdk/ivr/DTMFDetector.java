package com.galvanix.openitemsdk.ivr;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.pitch.DTMF;
import be.tarsos.dsp.pitch.Goertzel;

/**
 * Detects DTMF keys in the recorded call with TarsosDSP's Goertzel filter over the eight DTMF
 * frequencies. A key is heard when the strongest low and the strongest high tone each hold at
 * least threshold of their group's power; the same key is reported again only after stepSize ms.
 */
public class DTMFDetector implements AudioProcessor {
    private final Goertzel goertzel;
    private final double threshold;
    private final int stepSize;
    private final DTMFInterface.DTMFListener listener;
    private final DTMFInterface.DTMFErrorListener errorListener;
    /**
     * 0 is no key, so the first key heard is always reported.
     */
    private char lastChar = 0;
    private double lastTime = -1;

    public DTMFDetector(int sampleRate, double threshold, int stepSize, DTMFInterface.DTMFListener listener, DTMFInterface.DTMFErrorListener errorListener) {
        this.threshold = threshold;
        this.stepSize = stepSize;
        this.listener = listener;
        this.errorListener = errorListener;
        // Every block's powers reach handleDetectedFrequencies, where the checks decide whether a
        // key is heard.
        this.goertzel = new Goertzel(sampleRate, 0, DTMF.DTMF_FREQUENCIES, this::handleDetectedFrequencies);
    }

    private void handleDetectedFrequencies(double time, double[] frequencies, double[] powers, double[] allFrequencies, double[] allPowers) {
        try {
            // Assumes DTMF_FREQUENCIES lists the four low tones first, then the four high; high -
            // 4 maps back to a column.
            int low = strongest(allPowers, 0);
            int high = strongest(allPowers, 4);
            if (low < 0 || high < 0)
                return;
            char key = DTMF.DTMF_CHARACTERS[low][high - 4];
            // time is in seconds and stepSize in ms. A held "5" seen at 1.00 s and 1.05 s with
            // stepSize 100 is reported once, while a different key is reported at once.
            if (key == lastChar && (time - lastTime) * 1000 < stepSize)
                return;
            lastChar = key;
            lastTime = time;
            listener.onDTMFCharDetected(String.valueOf(key));
        } catch (Exception e) {
            // Listener exceptions land here too; with no error listener they are dropped.
            if (errorListener != null)
                errorListener.onError(e);
        }
    }

    /**
     * Index of the dominant tone among the four powers (in dB) from start, or -1 when none holds
     * threshold of the group's linear power.
     */
    private int strongest(double[] powersDb, int start) {
        double total = 0;
        double best = 0;
        int bestIndex = -1;
        for (int i = start; i < start + 4; i++) {
            // dB to linear power: -10 dB gives 0.1, so a 3 dB lead about doubles the power.
            double p = Math.pow(10, powersDb[i] / 10);
            total += p;
            if (p > best) {
                best = p;
                bestIndex = i;
            }
        }
        return total > 0 && best / total >= threshold ? bestIndex : -1;
    }

    @Override
    public boolean process(AudioEvent audioEvent) {
        return goertzel.process(audioEvent);
    }

    @Override
    public void processingFinished() {
        goertzel.processingFinished();
    }
}
