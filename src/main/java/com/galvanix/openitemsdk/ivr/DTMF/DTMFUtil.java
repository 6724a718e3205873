package com.galvanix.openitemsdk.ivr.DTMF;

import io.reactivex.Single;

import java.util.ArrayList;

/**
 * Decodes the DTMF keys in a buffer of samples: the first channel is cut into frames of the
 * minimum tone duration, each frame is measured at the eight DTMF frequencies (Goertzel), and a
 * key is taken where one low and one high tone stand well above the others. A key held over
 * several frames is reported once.
 */
public class DTMFUtil {
    private static final double[] LOW = {697, 770, 852, 941};
    private static final double[] HIGH = {1209, 1336, 1477, 1633};
    private static final char[][] KEYS = {
            {'1', '2', '3', 'A'},
            {'4', '5', '6', 'B'},
            {'7', '8', '9', 'C'},
            {'*', '0', '#', 'D'}};
    /** Share of its group's power the strongest tone must hold. */
    private static final double DOMINANCE = 0.6;
    /** Frames quieter than this mean power per sample are silence. */
    private static final double SILENCE = 1e-4;
    /**
     * Static, so a change affects every instance, including decodes created earlier but not yet
     * subscribed, since the value is read when decode runs.
     */
    private static int minToneDuration = 40;

    private final float[] samples;
    private final int sampleRate;

    public DTMFUtil(float[] buffer, int sampleRate, int channels) throws DTMFDecoderException {
        if (buffer == null || sampleRate <= 0 || channels <= 0)
            throw new DTMFDecoderException("Invalid audio buffer");
        this.sampleRate = sampleRate;
        // Input is interleaved and only channel 0 is kept. A trailing partial group is dropped: 7
        // values with 2 channels give 3 samples.
        this.samples = new float[buffer.length / channels];
        for (int i = 0; i < samples.length; i++)
            samples[i] = buffer[i * channels];
    }

    public static void setMinToneDuration(int milliseconds) {
        minToneDuration = milliseconds;
    }

    public Single<String[]> decode() {
        // Lazy: nothing is computed until subscription, and the work runs on the subscriber's
        // scheduler.
        return Single.fromCallable(() -> {
            ArrayList<String> keys = new ArrayList<>();
            // 8000 Hz and 40 ms give 320 samples per frame. The floor of 1 keeps the loop
            // advancing when the product is under 1000.
            int frame = Math.max(1, sampleRate * minToneDuration / 1000);
            char last = 0;
            // Samples after the last whole frame are not examined.
            for (int start = 0; start + frame <= samples.length; start += frame) {
                char key = detect(start, frame);
                if (key != 0 && key != last)
                    keys.add(String.valueOf(key));
                // Silence or an unclear frame also resets this, so "1", gap, "1" yields two keys
                // while a held "1" yields one.
                last = key;
            }
            return keys.toArray(new String[0]);
        });
    }

    private char detect(int start, int length) {
        double energy = 0;
        for (int i = start; i < start + length; i++)
            energy += samples[i] * samples[i];
        // Mean power per sample, so the threshold does not depend on frame length.
        if (energy / length < SILENCE)
            return 0;
        int row = dominant(LOW, start, length);
        int col = dominant(HIGH, start, length);
        return row < 0 || col < 0 ? 0 : KEYS[row][col];
    }

    private int dominant(double[] frequencies, int start, int length) {
        double total = 0;
        double best = 0;
        int bestIndex = -1;
        for (int f = 0; f < frequencies.length; f++) {
            double power = goertzel(frequencies[f], start, length);
            total += power;
            if (power > best) {
                best = power;
                bestIndex = f;
            }
        }
        // Powers 6, 2, 1, 1 give a share of 0.6 and pass; all zeros give -1.
        return total > 0 && best / total >= DOMINANCE ? bestIndex : -1;
    }

    private double goertzel(double frequency, int start, int length) {
        // For 697 Hz at 8000 Hz, coeff = 2·cos(0.547) ≈ 1.71.
        double coeff = 2 * Math.cos(2 * Math.PI * frequency / sampleRate);
        double s1 = 0, s2 = 0;
        for (int i = start; i < start + length; i++) {
            double s0 = samples[i] + coeff * s1 - s2;
            s2 = s1;
            s1 = s0;
        }
        // Squared magnitude at the frequency, unnormalised; only ratios within a group are used.
        return s1 * s1 + s2 * s2 - coeff * s1 * s2;
    }
}
