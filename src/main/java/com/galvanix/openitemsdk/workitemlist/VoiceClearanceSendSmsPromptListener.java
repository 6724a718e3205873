/*
 * Answers a yes/no dialog for VoiceClearanceActivity. Yes passes the text in the visitor number
 * field, read at click time, to sendSmsViaServer. No calls the activity's call-termination method,
 * then finishWithOK, in that order.
 */
package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.openitemsdk.helpers.DialogHelper;

class VoiceClearanceSendSmsPromptListener implements DialogHelper.yesNoDialogListener {
    final VoiceClearanceActivity activity;

    VoiceClearanceSendSmsPromptListener(VoiceClearanceActivity voiceClearanceActivity) {
        this.activity = voiceClearanceActivity;
    }

    public void yesButtonClicked() {
        this.activity.sendSmsViaServer(this.activity.etVisitorNumber.getText().toString());
    }

    public void noButtonClicked() {
        this.activity.safelyTerminateCall();
        this.activity.finishWithOK();
    }
}
