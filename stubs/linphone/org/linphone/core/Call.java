// Stand-in for the Linphone SDK (org.linphone, not served here): an outgoing call to the far end
// the run describes (see Core). Recording writes the call's audio to the record file as a WAV;
// with no audio path here the file holds no samples.
package org.linphone.core;

import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Call {
    public enum State {
        Idle,
        OutgoingInit,
        OutgoingProgress,
        OutgoingRinging,
        Connected,
        StreamsRunning,
        Referred,
        Error,
        End,
        Released
    }

    private final Core core;
    private final CallParams params;
    private final Player player = new Player();
    private State state = State.Idle;
    private Reason reason = Reason.None;
    private long connectedAt;
    private boolean recording;

    Call(Core core, CallParams params) {
        this.core = core;
        this.params = params;
    }

    void dial(String answer, String keys) {
        change(State.OutgoingInit, "Starting outgoing call");
        core.post(() -> change(State.OutgoingProgress, "Outgoing call in progress"));
        core.post(() -> change(State.OutgoingRinging, "Remote ringing"));
        Reason refusal = "busy".equalsIgnoreCase(answer) ? Reason.Busy
                : "decline".equalsIgnoreCase(answer) ? Reason.Declined
                : "notfound".equalsIgnoreCase(answer) ? Reason.NotFound : null;
        if (refusal != null) {
            core.post(() -> {
                if (state != State.OutgoingRinging) return;
                reason = refusal;
                change(State.Error, "Call failed: " + refusal);
                change(State.Released, "Call released");
            });
            return;
        }
        core.post(() -> {
            if (state != State.OutgoingRinging) return;
            connectedAt = SystemClock.elapsedRealtime();
            change(State.Connected, "Connected");
            change(State.StreamsRunning, "Streams running");
        });
        for (char key : keys.toCharArray()) {
            core.post(() -> {
                if (state == State.StreamsRunning) core.dtmf(this, key);
            });
        }
    }

    private void change(State newState, String message) {
        state = newState;
        core.callState(this, newState, message);
    }

    public State getState() {
        return state;
    }

    public CallParams getCurrentParams() {
        return params;
    }

    public ErrorInfo getErrorInfo() {
        return new ErrorInfo(reason);
    }

    public int getDuration() {
        return connectedAt == 0 ? 0 : (int) ((SystemClock.elapsedRealtime() - connectedAt) / 1000);
    }

    public String getRemoteUserAgent() {
        // Fixed value in this stub: any connected call reports "Linphone", where the real Call
        // gives the far end's user-agent string.
        return connectedAt == 0 ? null : "Linphone";
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * This stub sends no tone and ignores the key, unlike Linphone, which transmits it; it only
     * returns 0 while streams run, else -1.
     */
    public int sendDtmf(char dtmf) {
        return state == State.StreamsRunning ? 0 : -1;
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecording() {
        if (params.getRecordFile() != null && connectedAt != 0) recording = true;
    }

    public void stopRecording() {
        if (!recording) return;
        recording = false;
        writeEmptyWav(params.getRecordFile());
    }

    public int terminate() {
        if (state == State.End || state == State.Released || state == State.Error) return -1;
        stopRecording();
        change(State.End, "Call ended");
        change(State.Released, "Call released");
        return 0;
    }

    private static void writeEmptyWav(String path) {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        le(h, 4, 36, 4);
        put(h, 8, "WAVEfmt ");
        le(h, 16, 16, 4);
        le(h, 20, 1, 2);
        le(h, 22, 1, 2);
        le(h, 24, 8000, 4);
        le(h, 28, 16000, 4);
        le(h, 32, 2, 2);
        le(h, 34, 16, 2);
        put(h, 36, "data");
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(h);
        } catch (IOException e) {
            org.linphone.core.tools.Log.e(e);
        }
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void le(byte[] b, int at, int value, int size) {
        for (int i = 0; i < size; i++) b[at + i] = (byte) (value >> (8 * i));
    }
}
