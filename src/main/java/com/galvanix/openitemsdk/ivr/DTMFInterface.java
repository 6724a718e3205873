package com.galvanix.openitemsdk.ivr;

/**
 * Callbacks of the DTMF detectors: a detected key ("0"-"9", "*", "#", "A"-"D") or a failure.
 */
public class DTMFInterface {

    public interface DTMFListener {
        /**
         * One call per detected key, as a one-character string.
         */
        void onDTMFCharDetected(String dtmfChar);
    }

    public interface DTMFErrorListener {
        void onError(Exception e);
    }
}
