// Stand-in for the Linphone SDK (org.linphone, not served here): the settings of a call.
package org.linphone.core;

public class CallParams {
    private String recordFile;
    private PayloadType usedAudioPayloadType;

    CallParams() {
    }

    public void enableVideo(boolean enabled) {
        // Audio-only: there is no video path here.
    }

    public void setRecordFile(String path) {
        recordFile = path;
    }

    public String getRecordFile() {
        return recordFile;
    }

    public PayloadType getUsedAudioPayloadType() {
        return usedAudioPayloadType;
    }

    void setUsedAudioPayloadType(PayloadType payloadType) {
        usedAudioPayloadType = payloadType;
    }
}
