/*
 * Provides two static paths for call audio. startRecordingFromAudioSource starts an AudioRecord
 * and wraps it in a private stream adapter that a TarsosDSP AudioDispatcher pulls samples from;
 * the caller holds the dispatcher and through it the recorder. convertWavToAmr feeds a WAV file's
 * PCM through a MediaCodec AMR-NB encoder and writes the encoded frames after an AMR file header.
 */
package com.galvanix.openitemsdk.ivr;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Audio plumbing for call recording: 16-bit mono PCM from an AudioRecord source into a TarsosDSP
 * dispatcher, and the recorded WAV files re-encoded as AMR-NB (a tenth of the size) for upload.
 */
public class AudioProcessHelper {
    /**
     * Wait in microseconds for each codec buffer; a timed-out dequeue returns a negative index and
     * the loop tries again.
     */
    private static final long CODEC_TIMEOUT_US = 10000;

    public static int getMinAudioBufferSize(int sampleRate) {
        return AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public static AudioDispatcher startRecordingFromAudioSource(int audioSource, int sampleRate, int audioBufferSize, int bufferOverlap) {
        int minAudioBufferSize = getMinAudioBufferSize(sampleRate);
        // The recorder buffer is in bytes (2 per sample) and may not be smaller than the minimum.
        int recordBufferSize = Math.max(minAudioBufferSize, audioBufferSize * 2);
        // Example: audioBufferSize 1024 samples asks for 2048 bytes, raised to the device minimum
        // if that is larger.
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, recordBufferSize);
        // 16-bit, one channel, signed, little-endian, matching the recorder's ENCODING_PCM_16BIT.
        TarsosDSPAudioFormat format = new TarsosDSPAudioFormat(sampleRate, 16, 1, true, false);
        // Recording starts here, before any read, so reads through the stream return captured
        // audio.
        audioRecord.startRecording();
        return new AudioDispatcher(new AudioRecordInputStream(audioRecord, format), audioBufferSize, bufferOverlap);
    }

    /**
     * Encodes a 16-bit mono 8 kHz WAV file as AMR-NB next to it (same name, .amr) and returns the
     * new path.
     */
    public static String convertWavToAmr(String wavFilePath) throws IOException {
        // Example: call.WAV becomes call.amr; a name without .wav, such as call.pcm, becomes
        // call.pcm.amr.
        String amrFilePath = wavFilePath.replaceAll("(?i)\\.wav$", "") + ".amr";
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AMR_NB);
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AMR_NB, 8000, 1);
        // 12200 bit/s is the highest AMR-NB mode.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 12200);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // The codec is started before the try, so the finally stops and releases it even when a
        // file cannot be opened.
        codec.start();
        try (InputStream in = new FileInputStream(wavFilePath); OutputStream out = new FileOutputStream(amrFilePath)) {
            // Skip the 44-byte RIFF header written by the recorder.
            if (in.skip(44) != 44)
                throw new IOException("Not a WAV file: " + wavFilePath);
            out.write("#!AMR\n".getBytes());
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // 320 bytes is 160 samples, 20 ms at 8000 Hz, one AMR-NB frame's worth of input.
            byte[] chunk = new byte[320];
            boolean inputDone = false;
            boolean outputDone = false;
            long presentationUs = 0;
            // Input and output are handled in one loop, so output is drained while input is still
            // being fed; the loop ends only when an output buffer carries the end-of-stream flag.
            while (!outputDone) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(CODEC_TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(inIndex);
                        buffer.clear();
                        int read = in.read(chunk, 0, Math.min(chunk.length, buffer.remaining()));
                        // At end of file, an empty buffer flagged end-of-stream tells the encoder
                        // to flush, and the encoder later marks its last output buffer.
                        if (read <= 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            buffer.put(chunk, 0, read);
                            codec.queueInputBuffer(inIndex, 0, read, presentationUs, 0);
                            // Time advances by bytes over 16000 bytes per second; a full 320-byte
                            // chunk adds 20000 µs.
                            presentationUs += read * 1000000L / (8000 * 2);
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, CODEC_TIMEOUT_US);
                if (outIndex >= 0) {
                    ByteBuffer encoded = codec.getOutputBuffer(outIndex);
                    byte[] frame = new byte[info.size];
                    // The frame is copied out before releaseOutputBuffer, after which the codec
                    // may reuse the buffer.
                    encoded.position(info.offset);
                    encoded.get(frame);
                    out.write(frame);
                    codec.releaseOutputBuffer(outIndex, false);
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
        } finally {
            codec.stop();
            codec.release();
        }
        return amrFilePath;
    }

    /**
     * Reads the recorder's PCM bytes as a TarsosDSP stream; closing it stops and frees the
     * recorder.
     */
    private static class AudioRecordInputStream implements TarsosDSPAudioInputStream {
        private final AudioRecord audioRecord;
        private final TarsosDSPAudioFormat format;

        AudioRecordInputStream(AudioRecord audioRecord, TarsosDSPAudioFormat format) {
            this.audioRecord = audioRecord;
            this.format = format;
        }

        @Override
        public long skip(long bytesToSkip) throws IOException {
            // A live recorder cannot skip ahead.
            throw new IOException("Can not skip in audio stream");
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return audioRecord.read(b, off, len);
        }

        @Override
        public void close() throws IOException {
            audioRecord.stop();
            audioRecord.release();
        }

        @Override
        public TarsosDSPAudioFormat getFormat() {
            return format;
        }

        @Override
        public long getFrameLength() {
            // -1 marks an unknown length, since the stream lasts until it is closed.
            return -1;
        }
    }
}
