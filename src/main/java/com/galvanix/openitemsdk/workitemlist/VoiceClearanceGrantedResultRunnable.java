/*
 * Runnable that calls sendResultIfGranted on the VoiceClearanceActivity it was built with whenever
 * it runs.
 */
package com.galvanix.openitemsdk.workitemlist;

class VoiceClearanceGrantedResultRunnable implements Runnable {
    final VoiceClearanceActivity activity;

    VoiceClearanceGrantedResultRunnable(VoiceClearanceActivity voiceClearanceActivity) {
        this.activity = voiceClearanceActivity;
    }

    public void run() {
        this.activity.sendResultIfGranted();
    }
}
