package com.galvanix.openitemsdk.workitemlist;

/**
 * Runnable that sends the result through the activity's sendResultIfGranted.
 */
class VoiceClearanceActivity$11 implements Runnable {
    final VoiceClearanceActivity activity;

    VoiceClearanceActivity$11(VoiceClearanceActivity voiceClearanceActivity) {
        this.activity = voiceClearanceActivity;
    }

    public void run() {
        this.activity.sendResultIfGranted();
    }
}
